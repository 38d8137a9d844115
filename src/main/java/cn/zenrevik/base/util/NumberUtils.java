package cn.zenrevik.base.util;

public class NumberUtils {

    /** Float division a / b. */
    public static float divide(float a, float b) {
        return a / b;
    }
}
