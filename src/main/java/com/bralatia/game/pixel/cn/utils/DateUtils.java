/*
 * Counts whole days from a millisecond time to a Date. The long division truncates toward zero, so
 * a date earlier than time gives zero or a negative count.
 */
package com.bralatia.game.pixel.cn.utils;

import java.util.Date;

public class DateUtils {

    /**
     * Whole days from the time in ms to the date; 0 within the first 24 hours.
     */
    public static int daysBetween(long time, Date date) {
        return (int) ((date.getTime() - time) / (24L * 60 * 60 * 1000));
    }
}
