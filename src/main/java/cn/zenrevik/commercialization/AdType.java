package cn.zenrevik.commercialization;

import java.util.concurrent.TimeUnit;

/**
 * Where an ad is shown. Each type has its own banner view type; cached ads are kept in seconds.
 */
public enum AdType {
    HOME_BANNER,
    VIP_BANNER,
    BILLBOARD_BANNER,
    SEARCH_AD,
    SEARCH_ALBUM_BANNER,
    SEARCH_MUSIC_AD,
    LIB_VER_BANNER,
    RECOMMAND_VER_BANNER;

    public int getViewType() {
        return ordinal();
    }

    public TimeUnit getCacheType() {
        return TimeUnit.SECONDS;
    }
}
