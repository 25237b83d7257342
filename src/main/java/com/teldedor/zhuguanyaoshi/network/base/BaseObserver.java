/*
 * Adapts RxJava's DisposableObserver to two callbacks. Each emitted value goes to onSuccess. Any
 * error reaches onFail as a HandleHttpException.ResponseException, passed on unchanged if it
 * already is one and converted by handleException otherwise; completion does nothing.
 */
package com.teldedor.zhuguanyaoshi.network.base;

import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * 网络请求观察者：成功交给 onSuccess，失败统一转换为 ResponseException 交给 onFail
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

  public BaseObserver() {
  }

  @Override
  public void onNext(T t) {
    onSuccess(t);
  }

  @Override
  public void onError(Throwable e) {
    if (e instanceof HandleHttpException.ResponseException) {
      onFail((HandleHttpException.ResponseException) e);
    } else {
      onFail(HandleHttpException.handleException(e));
    }
  }

  @Override
  public void onComplete() {
  }

  public abstract void onSuccess(T t);

  public abstract void onFail(HandleHttpException.ResponseException e);
}
