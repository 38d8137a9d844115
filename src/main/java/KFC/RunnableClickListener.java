/*
 * A click listener that keeps one final Runnable for its native onClick, bound under index 9 when
 * the class loads.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(9, RunnableClickListener.class);
        Hidden0.special_clinit_9_20(RunnableClickListener.class);
    }

    @Override
    public final native void onClick(View v);

    public final Runnable runnable;

    public RunnableClickListener(Runnable runnable) {
        this.runnable = runnable;
    }
}
