/*
 * Stores login state, membership and the current subject and course choices in one private
 * SharedPreferences file, through a singleton created lazily. Every string getter returns an empty
 * string for a key that was never written. Every write uses apply, so this instance sees the
 * change at once while the disk write happens in the background. Some accessors share keys: the
 * login user id uses the userId key, and getVip reads the same key as isVip. The application's
 * global context is read on the first getInstance call.
 */
package com.teldedor.zhuguanyaoshi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.teldedor.zhuguanyaoshi.QuestionApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地配置（SharedPreferences）
 */
public class PreferenceUtils {

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_VIP = "vip";
    private static final String KEY_VIP_DUE_DATE = "vipDueDateStr";
    private static final String KEY_LOGIN_TOKEN = "loginToken";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_LOGIN_FLOW = "loginFlow";
    private static final String KEY_CACHE_KE_MU_CODE = "cacheKeMuCode";
    private static final String KEY_DEFAULT_TYPE_ID = "defaultTypeId";
    private static final String KEY_TYPE_ID = "typeId";
    private static final String KEY_DEFAULT_TYPE_CODE = "defaultTypeCode";
    private static final String KEY_DEFAULT_TYPE_NAME = "defaultTypeName";
    private static final String KEY_COURSE_DETAIL = "courseDetail";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PreferenceUtils instance;

    private final SharedPreferences sp;

    private PreferenceUtils() {
        sp = QuestionApplication.Companion.getGlobalContext()
                .getSharedPreferences("zzgys_preference", Context.MODE_PRIVATE);
    }

    /**
     * The first null check skips locking once the instance exists; the second, under the class
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static PreferenceUtils getInstance() {
        if (instance == null) {
            synchronized (PreferenceUtils.class) {
                if (instance == null) {
                    instance = new PreferenceUtils();
                }
            }
        }
        return instance;
    }

    private String getString(String key) {
        return sp.getString(key, "");
    }

    private void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    // 用户ID（userId 与 loginUserId 为同一个值），未获取到时为 "0"
    public String getUserId() {
        String userId = getString(KEY_USER_ID);
        // TextUtils.isEmpty covers both a missing key and a stored empty string, so either case
        // yields "0" and the result is never empty.
        return TextUtils.isEmpty(userId) ? "0" : userId;
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public String getLoginUserId() {
        return getUserId();
    }

    public void setLoginUserId(String loginUserId) {
        setUserId(loginUserId);
    }

    public boolean isLogin() {
        // Defaults to false, so a fresh install counts as logged out.
        return sp.getBoolean(KEY_IS_LOGIN, false);
    }

    public void setLogin(boolean login) {
        sp.edit().putBoolean(KEY_IS_LOGIN, login).apply();
    }

    // 是否为VIP（isVip 与 vip 为同一个值）
    public boolean isVip() {
        return sp.getBoolean(KEY_VIP, false);
    }

    public boolean getVip() {
        return isVip();
    }

    public void setVip(boolean vip) {
        sp.edit().putBoolean(KEY_VIP, vip).apply();
    }

    public String getVipDueDateStr() {
        return getString(KEY_VIP_DUE_DATE);
    }

    public void setVipDueDateStr(String vipDueDateStr) {
        putString(KEY_VIP_DUE_DATE, vipDueDateStr);
    }

    public String getLoginToken() {
        return getString(KEY_LOGIN_TOKEN);
    }

    public void setLoginToken(String loginToken) {
        putString(KEY_LOGIN_TOKEN, loginToken);
    }

    public String getUserName() {
        return getString(KEY_USER_NAME);
    }

    public void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    // 登录来源，如 "questionLogin"
    public String getLoginFlow() {
        return getString(KEY_LOGIN_FLOW);
    }

    public void setLoginFlow(String loginFlow) {
        putString(KEY_LOGIN_FLOW, loginFlow);
    }

    // 当前二级科目code
    public String getCacheKeMuCode() {
        return getString(KEY_CACHE_KE_MU_CODE);
    }

    public void setCacheKeMuCode(String cacheKeMuCode) {
        putString(KEY_CACHE_KE_MU_CODE, cacheKeMuCode);
    }

    public String getDefaultTypeId() {
        return getString(KEY_DEFAULT_TYPE_ID);
    }

    public void setDefaultTypeId(String defaultTypeId) {
        putString(KEY_DEFAULT_TYPE_ID, defaultTypeId);
    }

    // 当前专项的typeId
    public String getTypeId() {
        return getString(KEY_TYPE_ID);
    }

    public void setTypeId(String typeId) {
        putString(KEY_TYPE_ID, typeId);
    }

    public String getDefaultTypeCode() {
        return getString(KEY_DEFAULT_TYPE_CODE);
    }

    public void setDefaultTypeCode(String defaultTypeCode) {
        putString(KEY_DEFAULT_TYPE_CODE, defaultTypeCode);
    }

    public String getDefaultTypeName() {
        return getString(KEY_DEFAULT_TYPE_NAME);
    }

    public void setDefaultTypeName(String defaultTypeName) {
        putString(KEY_DEFAULT_TYPE_NAME, defaultTypeName);
    }

    // 当前选择的课程（json）
    public String getCourseDetail() {
        return getString(KEY_COURSE_DETAIL);
    }

    public void setCourseDetail(String courseDetail) {
        putString(KEY_COURSE_DETAIL, courseDetail);
    }

    // 当前选择课程的 classParentId
    public String getVideoCode() {
        try {
            // The stored course JSON is parsed on each call. An empty or malformed string throws
            // JSONException and yields "", and a missing classParentId also gives "" through
            // optString; '{"classParentId":"12"}' gives "12".
            return new JSONObject(getCourseDetail()).optString("classParentId");
        } catch (JSONException e) {
            return "";
        }
    }
}
