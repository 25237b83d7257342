/*
 * A read-only banner record holding an image address and click parameters; with no setters, its
 * fields can only be filled reflectively.
 */
package com.teldedor.zhuguanyaoshi.network.entity;

/**
 * 轮播图
 */
public class BannerBean {
  // 图片地址
  private String imageUrl;
  // 点击参数：课程（KeMuCourseBean）的json字符串
  private String params;

  public String getImageUrl() {
    return imageUrl;
  }

  public String getParams() {
    return params;
  }
}
