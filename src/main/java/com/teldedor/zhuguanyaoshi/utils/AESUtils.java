/*
 * Decrypts question text that arrives as Base64-encoded AES/CBC ciphertext, using a fixed key and
 * IV that are turned into bytes as UTF-8.
 */
package com.teldedor.zhuguanyaoshi.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 题库题干解密：AES/CBC/PKCS5Padding + Base64
 */
public class AESUtils {
    private static final String KEY = "zgys@teldedor#16";
    private static final String IV = "question#bank@iv";

    public static String decode(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            byte[] result = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            //非加密内容原样返回
            return content;
        }
    }
}
