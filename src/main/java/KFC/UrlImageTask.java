package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

import android.content.Context;
import android.widget.ImageView;

/**
 * Runnable carrying a URL, an ImageView and a Context; the fields are final, so the URL cannot
 * change once the task is built.
 */
public final class UrlImageTask implements Runnable {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(12, UrlImageTask.class);
        Hidden0.special_clinit_12_20(UrlImageTask.class);
    }

    @Override
    public final native void run();

    public final String url;

    public final ImageView view;

    public final Context context;

    public UrlImageTask(String url, ImageView view, Context context) {
        this.url = url;
        this.view = view;
        this.context = context;
    }
}
