/*
 * A dialog dismiss listener with a native onDismiss and no state of its own, bound under index 7
 * at class load.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(7, DismissListener.class);
        Hidden0.special_clinit_7_20(DismissListener.class);
    }

    @Override
    public final native void onDismiss(DialogInterface dialog);
}
