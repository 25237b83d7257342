/*
 * An RxJava function that replaces any upstream error with the ResponseException built by
 * HandleHttpException, re-emitted as an error Observable of the same type.
 */
package com.teldedor.zhuguanyaoshi.network.exception;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * 将请求中的异常转换为 ResponseException
 */
public class HttpExceptionHandler<T> implements Function<Throwable, Observable<T>> {

  @Override
  public Observable<T> apply(Throwable throwable) {
    return Observable.error(HandleHttpException.handleException(throwable));
  }
}
