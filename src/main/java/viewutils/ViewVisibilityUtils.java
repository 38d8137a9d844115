package viewutils;

import android.view.View;

/**
 * Shows and hides views.
 */
public class ViewVisibilityUtils {

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view and frees its space. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
