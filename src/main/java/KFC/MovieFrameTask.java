/*
 * A Runnable whose native run gets a Movie, an ImageView and a Context, all final and set once in
 * the constructor. Natives are bound under index 10 when the class loads.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

import android.content.Context;
import android.graphics.Movie;
import android.widget.ImageView;

public final class MovieFrameTask implements Runnable {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(10, MovieFrameTask.class);
        Hidden0.special_clinit_10_20(MovieFrameTask.class);
    }

    @Override
    public final native void run();

    public final Movie movie;

    public final ImageView view;

    public final Context context;

    public MovieFrameTask(Movie movie, ImageView view, Context context) {
        this.movie = movie;
        this.view = view;
        this.context = context;
    }
}
