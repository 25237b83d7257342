/*
 * Supplies fixed INetworkRequestInfo values: the version code "1" built from an int, constant
 * name, app code and version strings, debug off, and no Application.
 */
package com.teldedor.zhuguanyaoshi.network;

import android.app.Application;

public class QuestionBankRequestInfo implements INetworkRequestInfo {

  public QuestionBankRequestInfo() {

  }

  @Override
  public String getAppVersionCode() {
    return String.valueOf(1);
  }

  @Override
  public String getAppVersionName() {
    return "1.0.0";
  }

  @Override
  public String getAppCode() {
    return "zzgys";
  }

  @Override
  public boolean isDebug() {
    return false;
  }

  @Override
  public String getVersion() {
    return "zzgys_v1.0.0";
  }

  @Override
  public Application getAppContext() {
    // Returns null, so code reading getAppContext from this class gets no Application.
    return null;
  }
}
