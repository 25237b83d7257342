/*
 * Describes one membership option: its id, title, length in months and price, with the price kept
 * as text rather than a number. All fields are read-only through getters.
 */
package com.teldedor.zhuguanyaoshi.network.entity;

/**
 * 会员选项
 */
public class VipBean {
  // 选项id
  private String id;
  // 名称
  private String title;
  // 会员月数
  private int month;
  // 价格
  private String price;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public int getMonth() {
    return month;
  }

  public String getPrice() {
    return price;
  }
}
