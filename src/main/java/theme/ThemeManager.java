/*
 * Looks up colours and drawables in the application's resources on each call, with no theme
 * attributes applied.
 */
package theme;

import android.graphics.drawable.Drawable;

import cn.zenrevik.kwmusiccar.KwApp;

/**
 * Colours and drawables of the app's current theme.
 */
public class ThemeManager {

    private static final ThemeManager instance = new ThemeManager();

    public static ThemeManager getInstance() {
        return instance;
    }

    /**
     * A null theme means the value is read without resolving theme attributes.
     */
    public int getColor(int colorId) {
        return KwApp.getInstance().getResources().getColor(colorId, null);
    }

    public Drawable getDrawable(int drawableId) {
        return KwApp.getInstance().getResources().getDrawable(drawableId, null);
    }
}
