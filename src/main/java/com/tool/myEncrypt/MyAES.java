/*
 * AES encryption of UTF-8 text with a fixed built-in key, returning and accepting Base64. Both
 * directions build a fresh cipher on each call and turn every exception into an empty result.
 */
package com.tool.myEncrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: 与服务器约定的 AES 加密，密文为 Base64；urlSafe 时为不换行的 URL 安全 Base64，可直接放入 URL
 */
public class MyAES {

    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    public static String encrypt(String str, boolean urlSafe) {
        try {
            // Text is encoded as UTF-8 before encryption; decrypt rebuilds the string with the
            // same charset.
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, flags(urlSafe));
        } catch (Exception e) {
            // Any failure, including a key of invalid length, gives an empty string rather than an
            // exception.
            return "";
        }
    }

    // 解密失败返回 ""
    public static String decrypt(String str, boolean urlSafe) {
        try {
            // The urlSafe value must match the one used for encrypt, since the two Base64
            // alphabets differ.
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(str, flags(urlSafe)));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key string's UTF-8 bytes form the key, so they must number 16, 24 or 32 for init to
        // succeed.
        cipher.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    private static int flags(boolean urlSafe) {
        return urlSafe ? Base64.URL_SAFE | Base64.NO_WRAP : Base64.DEFAULT;
    }
}
