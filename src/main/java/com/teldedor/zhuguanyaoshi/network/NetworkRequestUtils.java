/*
 * Request client for a second fixed base URL. It has the same lazy shared instance, fresh Retrofit
 * per getService call, and BaseBean failure check as CommonNetworkRequestUtils. It does not
 * override relationActivity, so chained calls after it see only ANetworkRequest members.
 */
package com.teldedor.zhuguanyaoshi.network;

import androidx.annotation.NonNull;

import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.Interceptor;

public class NetworkRequestUtils extends ANetworkRequest {

  private static volatile NetworkRequestUtils instance;

  /**
   * The volatile field plus the locked second check mean concurrent first calls create one
   * instance.
   */
  public static NetworkRequestUtils getInstance() {
    if (null == instance) {
      synchronized (NetworkRequestUtils.class) {
        if (null == instance) {
          instance = new NetworkRequestUtils();
        }
      }
    }
    return instance;
  }

  private NetworkRequestUtils() {
    super("https://learn.app.example/");
  }

  /**
   * Builds an independent client for the given URL, separate from the shared instance.
   */
  public NetworkRequestUtils(String baseUrl) {
    super(baseUrl);
  }

  @NonNull
  @Override
  public <T> T getService(@NonNull Class<T> tClass) {
    return getRetrofit().create(tClass);
  }

  @Override
  public Interceptor getCustomInterceptor() {
    return super.getCustomInterceptor();
  }

  @Override
  protected <T> Function<T, T> getServerErrorHandler() {
    return
        (T t) -> {
          // A BaseBean whose getSuccess is false becomes a thrown ServerException carrying its
          // code and message. Any other item is returned as is.
          if (t instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) t;
            if (!baseBean.getSuccess()) {
              HandleHttpException.ServerException serverException =
                  new HandleHttpException.ServerException();
              serverException.code = baseBean.getCode();
              serverException.message = baseBean.getMessage();
              throw serverException;
            }
          }
          return t;
        };
  }
}
