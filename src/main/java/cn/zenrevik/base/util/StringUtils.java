/*
 * Emptiness checks over TextUtils, formatting in the device's default locale, and parsing that
 * gives 0 instead of throwing.
 */
package cn.zenrevik.base.util;

import android.text.TextUtils;

import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /** Text that is not a whole number gives 0. */
    public static long toLong(String text) {
        try {
            // Null text throws NullPointerException here; it is caught along with
            // NumberFormatException, so both give 0.
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int toInt(String text) {
        // The cast wraps past int range: 4294967297 gives 1.
        return (int) toLong(text);
    }
}
