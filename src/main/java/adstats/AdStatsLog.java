package adstats;

import admodel.AdInfo;
import cn.zenrevik.base.util.StringUtils;

/**
 * Builds the statistics line of an ad event.
 */
public class AdStatsLog {

    /**
     * @param action 0 for an exposure, 1 for a click
     */
    public static String build(AdInfo adInfo, int action) {
        return StringUtils.format("AD_%s|pic:%s|url:%s", action == 1 ? "CLICK" : "SHOW",
                adInfo.pic, adInfo.skipUrl);
    }
}
