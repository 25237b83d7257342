/*
 * A single response shape shared by the about, contact, member-option and question-bank calls, so
 * a given response may leave unrelated fields null. The class has only getters, so its fields are
 * filled reflectively, as by a JSON mapper.
 */
package com.teldedor.zhuguanyaoshi.network.entity;

import java.util.List;

/**
 * 通用配置：关于我们、联系客服、会员选项、题库更新
 */
public class CommonBean {
  // 标题
  private String title;
  // 文本内容（关于我们、客服说明、更新说明）
  private String content;
  // 客服电话
  private String phone;
  // 客服微信
  private String weChat;
  // 会员选项
  private List<VipBean> vipList;
  // 题库版本（更新时间）
  private String updateTime;
  // 题库文件下载地址
  private String downloadUrl;
  // 题库文件名
  private String fileName;

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getPhone() {
    return phone;
  }

  public String getWeChat() {
    return weChat;
  }

  public List<VipBean> getVipList() {
    return vipList;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public String getFileName() {
    return fileName;
  }
}
