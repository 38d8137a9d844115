/*
 * A Drawable whose drawing, alpha, color filter, opacity, intrinsic size and run methods are all
 * native, with Java holding only the state they work on. The static block binds those natives
 * under index 1 before any instance can exist. The constructor stores the Movie, sets running to
 * true, and creates a main-looper Handler and an anti-aliased Paint. Only then does it call a
 * native setup method, so that method sees every field filled.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

class AnimatedGifDrawable extends Drawable implements Runnable {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(1, AnimatedGifDrawable.class);
        Hidden0.special_clinit_1_100(AnimatedGifDrawable.class);
    }

    @Override
    public native void draw(Canvas canvas);

    @Override
    public native void setAlpha(int alpha);

    @Override
    public native void setColorFilter(ColorFilter colorFilter);

    @Override
    public native int getOpacity();

    @Override
    public native int getIntrinsicWidth();

    @Override
    public native int getIntrinsicHeight();

    Movie movie;
    long frameTime;
    boolean running;
    Handler handler;
    Paint paint;

    native void _̗();

    @Override
    public native void run();

    native void _̖();

    AnimatedGifDrawable(Movie movie) {
        this.movie = movie;
        this.running = true;
        // Bound to the main looper, so anything posted through it runs on the UI thread whichever
        // thread posts it.
        this.handler = new Handler(Looper.getMainLooper());
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _̖();
    }
}
