/*
 * Formats epoch milliseconds as a 24-hour date-time string in the default time zone, e.g. 0 at
 * UTC+8 gives 1970-01-01 08:00:00.
 */
package com.teldedor.zhuguanyaoshi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 毫秒转为 yyyy-MM-dd HH:mm:ss
     */
    public static String millisecondConvertFullDate(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millisecond));
    }
}
