/*
 * A read-only entry for one of the user's courses, exposing name, validity date, cover image and
 * subject code through getters only; effDate is kept as a plain string.
 */
package com.teldedor.zhuguanyaoshi.network.entity;

/**
 * 我的课程
 */
public class MyCourseBean {
  // 课程名称
  private String className;
  // 有效期
  private String effDate;
  // 封面图
  private String appHomePicUrl;
  // 课程科目编码
  private String kemuCode;

  public String getClassName() {
    return className;
  }

  public String getEffDate() {
    return effDate;
  }

  public String getAppHomePicUrl() {
    return appHomePicUrl;
  }

  public String getKemuCode() {
    return kemuCode;
  }
}
