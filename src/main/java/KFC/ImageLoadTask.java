/*
 * A Runnable that pairs a Context with an ImageView for its native run, bound under index 11 at
 * class load. Both references are final, fixed at construction.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

import android.content.Context;
import android.widget.ImageView;

public final class ImageLoadTask implements Runnable {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(11, ImageLoadTask.class);
        Hidden0.special_clinit_11_20(ImageLoadTask.class);
    }

    @Override
    public final native void run();

    public final Context context;

    public final ImageView view;

    public ImageLoadTask(Context context, ImageView view) {
        this.context = context;
        this.view = view;
    }
}
