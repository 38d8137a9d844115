/*
 * Converts density-independent pixels to device pixels, rounding dp times the app's display
 * density.
 */
package unit;

import cn.zenrevik.kwmusiccar.KwApp;

public class UnitUtils {

    public static final UnitUtils INSTANCE = new UnitUtils();

    public int dp2px(float dp) {
        return Math.round(dp * KwApp.getInstance().getResources().getDisplayMetrics().density);
    }
}
