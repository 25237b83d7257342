/*
 * Supplies app identity values and the Application to the network layer. ANetworkRequest.init
 * stores one implementation, shared by all request objects.
 */
package com.teldedor.zhuguanyaoshi.network;

import android.app.Application;

public interface INetworkRequestInfo {

  // 应用versionCode
  public String getAppVersionCode ();
  // 应用versionName
  public String getAppVersionName();
  // 应用标识，题库版为：zzgys
  public String getAppCode();
  // 是否是debug
  public boolean isDebug();
  // 客户端版本号
  public String getVersion();
  // application
  public Application getAppContext();
}
