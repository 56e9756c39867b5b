/*
 * Hashes a parameter string with MD5 and returns the 32-character lower-case hex digest. Any
 * failure returns an empty string.
 */
package com.bralatia.game.pixel.cn.utils;

import java.security.MessageDigest;

/**
 * Signs a request's ordered "key=value&..." string: the lower-case hex MD5 of its UTF-8 bytes.
 */
public class RequestSignHelper {
    private static RequestSignHelper instance;

    public static synchronized RequestSignHelper getInstance() {
        if (instance == null) {
            instance = new RequestSignHelper();
        }
        return instance;
    }

    public String sign(String params) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(params.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes each byte unsigned so it never prints as negative, and %02x keeps
                // the leading zero, so 5 becomes "05".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
