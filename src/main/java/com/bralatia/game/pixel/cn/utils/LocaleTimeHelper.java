/*
 * Reports the default locale's language and the default time zone's raw offset, and formats an
 * offset as a GMT zone name.
 */
package com.bralatia.game.pixel.cn.utils;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The device's language and time zone as the server requests carry them.
 */
public class LocaleTimeHelper {

    /** Language code, e.g. "zh". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Raw offset from UTC in milliseconds, as uploadLimited.do's "offset" (UTC+8 gives 28800000). */
    public static int getOffset() {
        // getRawOffset leaves out daylight saving, so a zone on summer time still reports its
        // standard offset.
        return TimeZone.getDefault().getRawOffset();
    }

    /** The offset as a zone name, e.g. 28800000 gives "GMT+08:00". */
    public static String getTimeZone(int offset) {
        // For -12600000, the absolute value gives 210 minutes, which is 3 hours 30 and formats as
        // "GMT-03:30".
        int minutes = Math.abs(offset) / 60000;
        return String.format(Locale.US, "GMT%s%02d:%02d", offset < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
