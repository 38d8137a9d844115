package cn.zenrevik.commercialization;

/**
 * Free mode: not offered (HIDDEN), free time running (OPEN), or offered with no time left (CLOSE).
 */
public enum FreeModeType {
    HIDDEN,
    OPEN,
    CLOSE
}
