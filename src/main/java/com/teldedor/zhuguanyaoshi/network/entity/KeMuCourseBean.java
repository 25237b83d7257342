/*
 * A read-only course record, with a nested VideoTeacherDto for each teacher. Prices and total
 * length are kept as strings, while the lesson count and learner count are ints. Both classes
 * offer only getters, so their fields can only be filled reflectively, as when a response is
 * deserialized.
 */
package com.teldedor.zhuguanyaoshi.network.entity;

import java.util.List;

/**
 * 科目课程
 */
public class KeMuCourseBean {
  // 课程简称
  private String classAsName;
  // 课程名称
  private String className;
  // 课程父级id
  private String classParentId;
  // 课时数
  private int videoTotalNumber;
  // 总时长（小时）
  private String strVideoTotalLength;
  // 原价
  private String price;
  // 售价
  private String salePrice;
  // 学习人数
  private int saleNum;
  // 封面图
  private String appHomePicUrl;
  // 课程sku，下单用
  private String courseSku;
  // 课程子科目编码
  private String kemuChildCode;
  // 课程介绍（html）
  private String introduce;
  // 课程大纲（html）
  private String outline;
  // 授课老师
  private List<VideoTeacherDto> videoTeacherDtoList;

  public String getClassAsName() {
    return classAsName;
  }

  public String getClassName() {
    return className;
  }

  public String getClassParentId() {
    return classParentId;
  }

  /**
   * This int defaults to 0 when nothing sets it, unlike the String fields, which stay null.
   */
  public int getVideoTotalNumber() {
    return videoTotalNumber;
  }

  public String getStrVideoTotalLength() {
    return strVideoTotalLength;
  }

  public String getPrice() {
    return price;
  }

  public String getSalePrice() {
    return salePrice;
  }

  public int getSaleNum() {
    return saleNum;
  }

  public String getAppHomePicUrl() {
    return appHomePicUrl;
  }

  public String getCourseSku() {
    return courseSku;
  }

  public String getKemuChildCode() {
    return kemuChildCode;
  }

  public String getIntroduce() {
    return introduce;
  }

  public String getOutline() {
    return outline;
  }

  /**
   * Returns the list itself, not a copy, so changes made by the caller alter this object's state.
   */
  public List<VideoTeacherDto> getVideoTeacherDtoList() {
    return videoTeacherDtoList;
  }

  /**
   * 授课老师
   */
  public static class VideoTeacherDto {
    private String teacherName;
    private String teacherImg;
    // 老师介绍
    private String teacherDesc;

    public String getTeacherName() {
      return teacherName;
    }

    public String getTeacherImg() {
      return teacherImg;
    }

    public String getTeacherDesc() {
      return teacherDesc;
    }
  }
}
