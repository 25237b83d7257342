/*
 * A concrete request client with a lazily created shared instance for a fixed default base URL,
 * plus a constructor for other URLs. Each getService call builds a fresh Retrofit. Responses whose
 * BaseBean reports failure are turned into errors.
 */
package com.teldedor.zhuguanyaoshi.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.Interceptor;

public class CommonNetworkRequestUtils extends ANetworkRequest {

  private static volatile CommonNetworkRequestUtils instance;

  /**
   * Double-checked locking: the volatile field and the second null check under the lock mean
   * concurrent first calls create only one instance.
   */
  public static CommonNetworkRequestUtils getInstance() {
    if (null == instance) {
      synchronized (CommonNetworkRequestUtils.class) {
        if (null == instance) {
          instance = new CommonNetworkRequestUtils();
        }
      }
    }
    return instance;
  }

  private CommonNetworkRequestUtils() {
    super("https://appconf.app.example/");
  }

  /**
   * Each call creates a separate object with its own disposables, not the shared instance.
   */
  public CommonNetworkRequestUtils(String baseUrl) {
    super(baseUrl);
  }

  @NonNull
  @Override
  public CommonNetworkRequestUtils relationActivity(@Nullable BaseActivity<?> activity) {
    // Narrows the return type so chained calls keep this class's members.
    return (CommonNetworkRequestUtils) super.relationActivity(activity);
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
          // Only BaseBean items are checked, and other types pass through unchanged. On failure,
          // the code and message are copied into a ServerException, and throwing it inside map
          // ends the stream with that error.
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
