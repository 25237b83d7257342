/*
 * Turns any failure from a network call into one ResponseException that carries a numeric code and
 * a message for the user. handleException checks the throwable's type in a fixed order. A
 * server-reported error keeps its own code and message, and an HTTP error keeps its status code. A
 * JSON parse error maps to PARSE_ERROR, an I/O error to NETWORK_ERROR, and anything else to
 * UNKNOWN.
 */
package com.teldedor.zhuguanyaoshi.network.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 网络请求异常处理
 */
public class HandleHttpException {

  // 网络连接失败
  public static final int NETWORK_ERROR = 1001;
  // 数据解析错误
  public static final int PARSE_ERROR = 1002;
  // 未知错误
  public static final int UNKNOWN = 1003;

  public static ResponseException handleException(Throwable e) {
    if (e instanceof ServerException) {
      ServerException serverException = (ServerException) e;
      return new ResponseException(e, serverException.code, serverException.message);
    } else if (e instanceof HttpException) {
      HttpException httpException = (HttpException) e;
      // The HTTP status itself becomes the error code, e.g. a 500 response yields code 500 with
      // the message 网络错误(500).
      return new ResponseException(e, httpException.code(), "网络错误(" + httpException.code() + ")");
    } else if (e instanceof JsonParseException || e instanceof JSONException) {
      return new ResponseException(e, PARSE_ERROR, "数据解析错误");
    } else if (e instanceof IOException) {
      return new ResponseException(e, NETWORK_ERROR, "网络连接失败，请稍后再试");
    }
    return new ResponseException(e, UNKNOWN, "未知错误");
  }

  /**
   * 服务器返回的错误（success 为 false）
   */
  public static class ServerException extends RuntimeException {
    public int code;
    public String message;

    @Override
    public String getMessage() {
      return message;
    }
  }

  /**
   * 交给观察者 onFail 的异常
   */
  public static class ResponseException extends Exception {
    private final int code;
    private final String msg;

    public ResponseException(Throwable cause, int code, String msg) {
      super(msg, cause);
      this.code = code;
      // A null message is stored as an empty string, so getMsg, getErrorMsg and getMessage never
      // return null; the superclass still receives the original msg.
      this.msg = msg == null ? "" : msg;
    }

    public int getCode() {
      return code;
    }

    public String getMsg() {
      return msg;
    }

    public String getErrorMsg() {
      return msg;
    }

    @Override
    public String getMessage() {
      return msg;
    }
  }
}
