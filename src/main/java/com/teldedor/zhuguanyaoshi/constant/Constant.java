/*
 * Shared constant values: a key for passing a web page address, payment result codes, a request
 * code for the unpaid-order page and two payment-way ids.
 */
package com.teldedor.zhuguanyaoshi.constant;

/**
 * 常量
 */
public class Constant {

    // 网页地址的key，与 WebViewActivity.KEY_WEB_VIEW_URL 相同
    public static final String KEY_NEED_PAGE_URL = "webViewUrl";

    // 支付结果消息
    public static final int ORDER_PAYMENT_STATUS_SUCCESS = 1;

    // 支付宝支付成功的 resultStatus
    public static final String PAYMENT_DETERMINE_RESULT_OPERATION_SUCCESS = "9000";

    // 待支付订单页面返回码
    public static final int WAITTOPAIDORDER_REQUEST_CODE = 1001;

    // 支付方式：微信 / 支付宝
    public static final int PAYMENT_WAY_WEIXIN_ORDER = 1;
    public static final int PAYMENT_WAY_ALIPAY_WEB_ORDER = 2;
}
