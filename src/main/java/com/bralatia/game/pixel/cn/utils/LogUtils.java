/*
 * Thin static wrappers over android.util.Log. log and info both write at info level, debug and d
 * both write at debug level, and logError writes at error level.
 */
package com.bralatia.game.pixel.cn.utils;

import android.util.Log;

/**
 * The app's one logger (LogUtil and cn.utils.Logger callers use it too). A null message is
 * logged as "null", since android.util.Log refuses one.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
