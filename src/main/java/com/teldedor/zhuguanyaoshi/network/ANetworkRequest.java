/*
 * Base for the app's HTTP clients. A subclass supplies getService and a per-item server error
 * check, and this class builds Retrofit on OkHttp with Gson conversion and RxJava 3 call adapters.
 * Calls must come in order: init stores one INetworkRequestInfo in a static field shared by every
 * instance. It must run before getRetrofit, because the request interceptor receives the value
 * when the client is built. schedulersTransform runs requests on io threads and delivers results
 * on the main thread. It also records subscribed observers in a CompositeDisposable, which is
 * cleared when an activity tied in through relationActivity reaches ON_DESTROY.
 */
package com.teldedor.zhuguanyaoshi.network;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.teldedor.zhuguanyaoshi.network.exception.HttpExceptionHandler;
import com.teldedor.zhuguanyaoshi.network.interceptor.RequestInterceptor;
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ANetworkRequest implements LifecycleObserver {

  private String baseUrl;
  private static INetworkRequestInfo networkRequestInfo;
  /**
   * Holds observers subscribed through schedulersTransform. onDestroy clears it.
   */
  private CompositeDisposable compositeDisposable;

  public ANetworkRequest(String baseUrl) {
    // 设置了系统属性 zhuguanyaoshi.server（如 http://localhost:18080/）时，请求发往该服务器
    this.baseUrl = System.getProperty("zhuguanyaoshi.server", baseUrl);
    compositeDisposable = new CompositeDisposable();
  }

  public static void init(INetworkRequestInfo info) {
    // Overwrites the value for every instance. Clients built earlier keep the value their
    // interceptor was given.
    networkRequestInfo = info;
  }

  @Nullable
  public INetworkRequestInfo getNetworkRequestInfo() {
    return networkRequestInfo;
  }

  @NonNull
  public abstract <T> T getService(@NonNull Class<T> tClass);

  @NonNull
  public ANetworkRequest relationActivity(@Nullable BaseActivity<?> activity) {
    if (null != activity) {
      activity.getLifecycle().addObserver(
          this);
    }
    return this;
  }

  @NonNull
  public Retrofit getRetrofit() {
    // Each call builds a new Retrofit and a new OkHttpClient. Nothing is cached between calls.
    Retrofit.Builder builder = new Retrofit.Builder();
    builder
        .baseUrl(baseUrl)
        .client(getOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create());
    return builder.build();
  }

  private OkHttpClient getOkHttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // The 30-second limits apply to connect, read and write separately.
    builder.connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS);
    // RequestInterceptor
    builder.addInterceptor(new RequestInterceptor(networkRequestInfo));
    // custom Interceptor
    Interceptor customInterceptor = getCustomInterceptor();
    if (null != customInterceptor) {
      builder.addInterceptor(customInterceptor);
    }
    // HttpLoggingInterceptor
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    // Added last among the application interceptors, so the BODY-level log shows the request after
    // the earlier interceptors have changed it, including full bodies.
    builder.addInterceptor(loggingInterceptor);
    return builder.build();
  }

  /**
   * Hook for subclasses. Returning null adds nothing to the chain.
   */
  public Interceptor getCustomInterceptor() {
    return null;
  }


  /**
   * map applies this to every emitted item. Throwing from it turns that item into an error, which
   * onErrorResumeNext then handles.
   */
  protected abstract <T> Function<T, T> getServerErrorHandler();

  @NonNull
  public <T> ObservableTransformer<T, T> schedulersTransform(
      @Nullable DisposableObserver<T> observer) {
    return (upstream) -> {

      // map comes after observeOn, so the error check runs on the main thread. Network errors and
      // errors thrown by the check both reach HttpExceptionHandler.
      Observable<T> apply = upstream
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .map(getServerErrorHandler())
          .onErrorResumeNext(new HttpExceptionHandler<>());

      // With an observer, the transformer subscribes it here and tracks it for disposal. With
      // null, nothing subscribes until the caller does, and that subscription is not tracked.
      if (null != observer) {
        apply.subscribe(observer);
        compositeDisposable.add(observer);
      }
      return apply;
    };
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    Log.v("onDestroy", "dispose--------------------------------");
    // clear disposes every tracked observer, including ones started for other activities this same
    // object observes. It leaves the composite usable for later requests.
    compositeDisposable.clear();
  }
}
