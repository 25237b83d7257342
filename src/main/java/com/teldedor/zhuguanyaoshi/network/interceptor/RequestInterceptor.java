/*
 * Adds common headers to each outgoing OkHttp request before passing it down the chain. It sends a
 * fixed client type, the app code and version details when request info was supplied, and the
 * saved login token when one exists. The token is read from PreferenceUtils on every request, so a
 * login or logout takes effect on the next call.
 */
package com.teldedor.zhuguanyaoshi.network.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.teldedor.zhuguanyaoshi.network.INetworkRequestInfo;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头：应用信息，已登录时带上登录token
 */
public class RequestInterceptor implements Interceptor {

  private final INetworkRequestInfo networkRequestInfo;

  public RequestInterceptor(INetworkRequestInfo networkRequestInfo) {
    this.networkRequestInfo = networkRequestInfo;
  }

  @NonNull
  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    builder.addHeader("clientType", "android");
    // When request info is null, the four app headers are skipped, but the client type and token
    // are still sent.
    if (null != networkRequestInfo) {
      builder.addHeader("appCode", networkRequestInfo.getAppCode());
      builder.addHeader("version", networkRequestInfo.getVersion());
      builder.addHeader("versionCode", networkRequestInfo.getAppVersionCode());
      builder.addHeader("versionName", networkRequestInfo.getAppVersionName());
    }
    String token = PreferenceUtils.getInstance().getLoginToken();
    if (!TextUtils.isEmpty(token)) {
      builder.addHeader("token", token);
    }
    return chain.proceed(builder.build());
  }
}
