/*
 * Declares the server endpoints as a Retrofit interface, where each method names a relative path
 * and Retrofit turns it into an Observable that performs the HTTP call. GET parameters travel as
 * query strings and form POSTs as url-encoded fields. The database upload is a multipart body,
 * with its app code, user id and file name in the query. Most responses are a BaseBean wrapping an
 * entity type. Several calls, including both payment calls, the order list and order cancel,
 * return the raw ResponseBody, so callers must read and parse the body themselves.
 */
package com.teldedor.zhuguanyaoshi.network.api;

import com.teldedor.zhuguanyaoshi.network.entity.BannerBean;
import com.teldedor.zhuguanyaoshi.network.entity.CommonBean;
import com.teldedor.zhuguanyaoshi.network.entity.KeMuCourseBean;
import com.teldedor.zhuguanyaoshi.network.entity.MyCourseBean;
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean;
import com.teldedor.zhuguanyaoshi.network.entity.UserBean;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 服务端接口
 * 配置类接口（轮播图、关于我们、客服、会员选项、题库更新、科目）走 CommonNetworkRequestUtils，
 * 其余（用户、课程、订单、支付、反馈、上传）走 NetworkRequestUtils
 */
public interface APIService {

  // 轮播图，code：zzgys_home_banner / zzgys_shangke_banner
  @GET("api/banner")
  Observable<BaseBean<List<BannerBean>>> getBanner(@Query("code") String code);

  // 关于我们
  @GET("api/config/about")
  Observable<BaseBean<CommonBean>> getAboutUs(@Query("appCode") String appCode);

  // 联系客服
  @GET("api/config/contact")
  Observable<BaseBean<CommonBean>> getContactInfo(@Query("appCode") String appCode);

  // 会员选项（CommonBean.vipList）
  @GET("api/config/vip-options")
  Observable<BaseBean<CommonBean>> getVipOptions(@Query("appCode") String appCode);

  // 题库更新检查，updateTime 为本地题库版本；有新版本时 data 带下载地址，否则 data 为空
  @GET("api/question-bank/latest")
  Observable<BaseBean<CommonBean>> checkUpdateQuestionBank(@Query("appCode") String appCode,
      @Query("updateTime") String updateTime);

  // 手机号+密码登录
  @FormUrlEncoded
  @POST("api/user/login")
  Observable<BaseBean<UserBean>> login(@Field("phone") String phone,
      @Field("password") String password);

  // 注册
  @FormUrlEncoded
  @POST("api/user/register")
  Observable<BaseBean<UserBean>> register(@FieldMap Map<String, Object> params);

  // 游客登录
  @POST("api/user/visitor")
  Observable<BaseBean<UserBean>> visitorLogin();

  // 当前登录用户信息（请求头 token）
  @GET("api/user/info")
  Observable<BaseBean<UserBean>> getUserInfo();

  // 意见反馈
  @FormUrlEncoded
  @POST("api/feedback")
  Observable<BaseBean<UserBean>> submitFeedback(@Field("chapterId") String chapterId,
      @Field("content") String content);

  // 课程列表，参数 kmCode、classType
  @GET("api/course/list")
  Observable<BaseBean<List<KeMuCourseBean>>> getCourseList(@QueryMap Map<String, String> params);

  /**
   * Takes the same kind of query map as getCourseList but returns the raw ResponseBody instead of
   * a BaseBean list. Callers must therefore parse the body themselves, and they are not tied to
   * the KeMuCourseBean shape.
   */
  @GET("api/course/list-temp")
  Observable<ResponseBody> getCourseListTemp(@QueryMap Map<String, String> params);

  // 我的课程
  @GET("api/course/mine")
  Observable<BaseBean<List<MyCourseBean>>> getMyCourses();

  // 课程信息
  @GET("api/course/info")
  Observable<BaseBean<List<KeMuCourseBean>>> getCourseInfo(@Query("kemuCode") String kemuCode);

  // 生成订单，kind：vip（itemId 为会员选项id）/ course（itemId 为课程sku）
  @FormUrlEncoded
  @POST("api/order/create")
  Observable<BaseBean<OrderBean>> createOrder(@Field("kind") String kind,
      @Field("itemId") String itemId);

  // 订单列表，返回 Base64(gzip(OrderBean 列表的json))
  @GET("api/order/list")
  Observable<ResponseBody> queryUserOrder(@Query("method") String method);

  // 取消订单
  @FormUrlEncoded
  @POST("api/order/cancel")
  Observable<ResponseBody> cancelOrder(@Field("method") String method,
      @Field("orderNumber") String orderNumber);

  // 支付宝下单信息：{"orderInfo": ...}
  @FormUrlEncoded
  @POST("api/pay/alipay")
  Observable<ResponseBody> getAlipayOrderInfo(@Field("orderNo") String orderNo);

  // 微信下单信息：{appId, partnerid, prepayid, nonceStr, packageValue, timeStamp, paySign}
  @FormUrlEncoded
  @POST("api/pay/wechat")
  Observable<ResponseBody> getWeixPayOrderInfo(@Field("orderNo") String orderNo);

  // 上传用户学习数据库
  @Multipart
  @POST("api/user/db")
  Observable<ResponseBody> uploadUserDBFile(@Query("appCode") String appCode,
      @Query("userId") String userId, @Query("fileName") String fileName,
      @Part MultipartBody.Part file);
}
