/*
 * Holds one user's account data: id, phone, name, login token, state, membership flag and
 * membership due date. Every field is private with a getter and no setter, so values can only be
 * set by code that writes the fields directly.
 */
package com.teldedor.zhuguanyaoshi.network.entity;

/**
 * 用户信息
 */
public class UserBean {
  // 用户id（数字）
  private String userId;
  // 手机号
  private String phone;
  // 用户名
  private String userName;
  // 登录token
  private String token;
  // 用户状态
  private int userState;
  // 是否为会员
  private boolean vip;
  // 会员到期时间
  private String vipDueDate;

  public String getUserId() {
    return userId;
  }

  public String getPhone() {
    return phone;
  }

  public String getUserName() {
    return userName;
  }

  public String getToken() {
    return token;
  }

  public int getUserState() {
    return userState;
  }

  public boolean isVip() {
    return vip;
  }

  public String getVipDueDate() {
    return vipDueDate;
  }
}
