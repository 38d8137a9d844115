/*
 * A static-only set of native builders for dialogs, layouts, buttons, text views, drawables,
 * colors and typefaces. Natives are bound under index 13 at class load, and the private
 * constructor prevents instances. Public _̓ takes the full set of text, color, layout and mask
 * settings plus three Runnables. The private _̖ takes the same settings without mask and returns a
 * LinearLayout. The four access$ methods take the same argument types as the fields of
 * RunnableClickListener, MovieFrameTask, ImageLoadTask and UrlImageTask.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class UiFactory {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(13, UiFactory.class);
        Hidden0.special_clinit_13_00(UiFactory.class);
    }

    private static native int _̎(int a, float r, float g, float b);

    private static native int _̐(int base, float opacity);

    private static native LinearLayout _̒(Context context, int width, int height, int textSize, int color, Runnable positive, Runnable negative, Runnable neutral);

    public static native Dialog _̓(Context context, int textSize, int color, int backgroundColor, int mode, int gravity, int alpha, int textAlpha, int buttonBgColor, int maxLines, int advanced, int mask, Runnable positive, Runnable negative, Runnable neutral);

    private static native Button _̔(Context context, String text, int textSize, int textColor, int bgColor, Runnable action);

    private static native Drawable _̕(int color, int radius, Context context);

    private static native LinearLayout _̖(Context context, int textSize, int color, int backgroundColor, int mode, int gravity, int alpha, int textAlpha, int buttonBgColor, int maxLines, int advanced, Runnable positive, Runnable negative, Runnable neutral);

    private static native TextView _̗(Context context, String text, float size, boolean bold, int color, int gravity, int padding, int minHeight, int maxLines, int mode);

    private static native int _̘(Context context, int id);

    private static native String _̙();

    private static native boolean _̚(int value);

    private static native boolean _̜(Context context);

    /**
     * Same argument shape as RunnableClickListener: a Runnable plus the clicked View.
     */
    static native void access$2000(Runnable runnable, View view);

    /**
     * Same fields as MovieFrameTask: Movie, ImageView and Context.
     */
    static native void access$2100(Movie movie, ImageView view, Context context);

    static native void access$2200(Context context, ImageView view);

    /**
     * Same fields as UrlImageTask: url, ImageView and Context.
     */
    static native void access$2300(String url, ImageView view, Context context);

    private static native void _̡(Context context, ImageView view, String url);

    private static native void _̢(Context context, ImageView view, String url);

    private static native Typeface _̩(Context context, String name);

    private static native void _̪(Dialog dialog, Context context);

    private UiFactory() {
    }

    /**
     * Public, static and not final, so it starts null and any caller can reassign it.
     */
    public static String defaultTitle;
}
