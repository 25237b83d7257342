/*
 * Exposes one method per server call. Each method takes a BaseObserver typed to that call's
 * response and forwards the Observable from APIService, together with the observer, to request.
 * Two service instances are used. learnService, from NetworkRequestUtils, serves the login,
 * registration, user-info, payment and order calls. commonService, from CommonNetworkRequestUtils,
 * serves the configuration calls, each of which also passes the fixed app code. One shared
 * instance is created lazily through getInstance.
 */
package com.teldedor.zhuguanyaoshi.network;

import com.teldedor.zhuguanyaoshi.network.api.APIService;
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.entity.CommonBean;
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean;
import com.teldedor.zhuguanyaoshi.network.entity.UserBean;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 网络请求管理，请求结果交给传入的观察者
 */
public class HttpManager {

  /**
   * Sent as the appCode query parameter on every commonService call in this class.
   */
  private static final String APP_CODE = "zzgys";

  /**
   * volatile lets a thread that sees a non-null value in the unlocked first check also see a fully
   * constructed object.
   */
  private static volatile HttpManager instance;

  public static HttpManager getInstance() {
    // The outer test skips the lock once the instance exists. The inner test stops two threads
    // that both saw null from each creating an instance.
    if (null == instance) {
      synchronized (HttpManager.class) {
        if (null == instance) {
          instance = new HttpManager();
        }
      }
    }
    return instance;
  }

  /**
   * The service is fetched from the NetworkRequestUtils singleton on every call rather than kept
   * in a field here.
   */
  private APIService learnService() {
    return NetworkRequestUtils.getInstance().getService(APIService.class);
  }

  private APIService commonService() {
    return CommonNetworkRequestUtils.getInstance().getService(APIService.class);
  }

  /**
   * The observer is used to build a transformer in NetworkRequestUtils, and that transformer is
   * applied to the observable through compose.
   */
  private <T> void request(Observable<T> observable, BaseObserver<T> observer) {
    observable.compose(NetworkRequestUtils.getInstance().schedulersTransform(observer));
  }

  /**
   * 手机号+密码登录
   */
  public void doLogin(BaseObserver<BaseBean<UserBean>> observer, String phone, String password) {
    request(learnService().login(phone, password), observer);
  }

  /**
   * 注册，tag 为请求标识
   */
  public void doRegister(BaseObserver<BaseBean<UserBean>> observer, Map<String, Object> params,
      String tag) {
    request(learnService().register(params), observer);
  }

  /**
   * 游客登录
   */
  public void doVisitorLogin(BaseObserver<BaseBean<UserBean>> observer) {
    request(learnService().visitorLogin(), observer);
  }

  /**
   * 获取当前用户信息
   */
  public void getUserInfo(BaseObserver<BaseBean<UserBean>> observer) {
    request(learnService().getUserInfo(), observer);
  }

  /**
   * 支付宝下单信息
   */
  public void getAlipayOrderInfo(BaseObserver<ResponseBody> observer, String orderNo) {
    request(learnService().getAlipayOrderInfo(orderNo), observer);
  }

  /**
   * 微信下单信息
   */
  public void getWeixPayOrderInfo(BaseObserver<ResponseBody> observer, String orderNo) {
    request(learnService().getWeixPayOrderInfo(orderNo), observer);
  }

  /**
   * 生成订单，kind：vip / course
   */
  public void createOrder(BaseObserver<BaseBean<OrderBean>> observer, String kind, String itemId) {
    request(learnService().createOrder(kind, itemId), observer);
  }

  /**
   * 会员选项
   */
  public void getVipOptions(BaseObserver<BaseBean<CommonBean>> observer) {
    request(commonService().getVipOptions(APP_CODE), observer);
  }

  /**
   * 关于我们
   */
  public void getAboutUs(BaseObserver<BaseBean<CommonBean>> observer) {
    request(commonService().getAboutUs(APP_CODE), observer);
  }

  /**
   * 联系客服
   */
  public void getContactInfo(BaseObserver<BaseBean<CommonBean>> observer) {
    request(commonService().getContactInfo(APP_CODE), observer);
  }

  /**
   * 题库更新检查，updateTime 为本地题库版本
   */
  public void checkUpdateQuestionBank(BaseObserver<BaseBean<CommonBean>> observer,
      String updateTime) {
    request(commonService().checkUpdateQuestionBank(APP_CODE, updateTime), observer);
  }
}
