/*
 * A Runnable with a native run that carries only the Context given at construction; its natives
 * are bound under index 2 at class load.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

import android.content.Context;

public final class ContextRunnable implements Runnable {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(2, ContextRunnable.class);
        Hidden0.special_clinit_2_20(ContextRunnable.class);
    }

    @Override
    public final native void run();

    public final Context context;

    public ContextRunnable(Context context) {
        this.context = context;
    }
}
