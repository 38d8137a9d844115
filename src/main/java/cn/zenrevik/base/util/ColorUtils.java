/*
 * Each setter writes one value to the views given and returns nothing; only setTextColor takes
 * several views.
 */
package cn.zenrevik.base.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Sets colours, texts and images on views that a layout may not have: null views are skipped.
 */
public class ColorUtils {

    public static void setTextColor(int color, TextView... views) {
        // An empty list does nothing; only the elements are null-checked, so passing a null array
        // itself throws.
        for (TextView view : views) {
            if (view != null) {
                view.setTextColor(color);
            }
        }
    }

    public static void setText(CharSequence text, TextView view) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * A null drawable is passed on as is, which clears the image.
     */
    public static void setIcon(Drawable drawable, ImageView view) {
        if (view != null) {
            view.setImageDrawable(drawable);
        }
    }

    public static void setBitmap(Bitmap bitmap, ImageView view) {
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
