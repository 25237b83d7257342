/*
 * An order record that can pass between Android components as a Parcelable. CREATOR rebuilds it
 * through the protected constructor, which reads the fields in exactly the order writeToParcel
 * writes them. Besides the server fields it carries canPayment, a local flag set through
 * setCanPayment, which travels in the parcel like the rest.
 */
package com.teldedor.zhuguanyaoshi.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单；no、orderNo、orderNumber、orderId 为同一订单号
 */
public class OrderBean implements Parcelable {
  private String no;
  private String orderNo;
  private String orderNumber;
  private String orderId;
  // 订单标题、描述
  private String orderTitle;
  private String describe;
  // 订单图标
  private String orderIcon;
  // 下单时间
  private String orderDate;
  // 金额
  private String amount;
  private String totalPriceString;
  private String paidPriceString;
  // 支付方式类型
  private int paidType;
  // 订单类型
  private int type;
  // 订单种类：1 会员，3 课程
  private String orderType;
  // 状态："0" 待支付，"1" 已支付
  private String state;
  // 状态：0 待支付，1 已支付
  private int status;
  // 分类id
  private String categoryId;
  // 是否可以支付（本地）
  private transient boolean canPayment;

  public String getNo() {
    return no;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getOrderTitle() {
    return orderTitle;
  }

  public String getDescribe() {
    return describe;
  }

  public String getOrderIcon() {
    return orderIcon;
  }

  public String getOrderDate() {
    return orderDate;
  }

  public String getAmount() {
    return amount;
  }

  public String getTotalPriceString() {
    return totalPriceString;
  }

  public String getPaidPriceString() {
    return paidPriceString;
  }

  public int getPaidType() {
    return paidType;
  }

  public int getType() {
    return type;
  }

  public String getOrderType() {
    return orderType;
  }

  public String getState() {
    return state;
  }

  public int getStatus() {
    return status;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public boolean isCanPayment() {
    return canPayment;
  }

  public void setCanPayment(boolean canPayment) {
    this.canPayment = canPayment;
  }

  public OrderBean() {
  }

  /**
   * Reads must match writeToParcel field for field. Strings and ints share one unnamed stream, so
   * adding or reordering a field on one side only would shift every later value into the wrong
   * field.
   */
  protected OrderBean(Parcel in) {
    no = in.readString();
    orderNo = in.readString();
    orderNumber = in.readString();
    orderId = in.readString();
    orderTitle = in.readString();
    describe = in.readString();
    orderIcon = in.readString();
    orderDate = in.readString();
    amount = in.readString();
    totalPriceString = in.readString();
    paidPriceString = in.readString();
    paidType = in.readInt();
    type = in.readInt();
    orderType = in.readString();
    state = in.readString();
    status = in.readInt();
    categoryId = in.readString();
    // Restores canPayment from one byte, where any non-zero value reads as true, matching the 1 or
    // 0 that writeToParcel writes. The flag survives parcelling even though the field is
    // transient, because transient affects only Java serialization.
    canPayment = in.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(no);
    dest.writeString(orderNo);
    dest.writeString(orderNumber);
    dest.writeString(orderId);
    dest.writeString(orderTitle);
    dest.writeString(describe);
    dest.writeString(orderIcon);
    dest.writeString(orderDate);
    dest.writeString(amount);
    dest.writeString(totalPriceString);
    dest.writeString(paidPriceString);
    dest.writeInt(paidType);
    dest.writeInt(type);
    dest.writeString(orderType);
    dest.writeString(state);
    dest.writeInt(status);
    dest.writeString(categoryId);
    dest.writeByte((byte) (canPayment ? 1 : 0));
  }

  /**
   * No file descriptors are written, so no special content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The Parcelable contract requires this public static field named CREATOR. newArray lets the
   * platform allocate typed arrays when it unparcels several orders.
   */
  public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
    @Override
    public OrderBean createFromParcel(Parcel in) {
      return new OrderBean(in);
    }

    @Override
    public OrderBean[] newArray(int size) {
      return new OrderBean[size];
    }
  };
}
