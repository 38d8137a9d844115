/*
 * A static-only holder for one Dialog, one Context and a ready flag, with every method native. The
 * fields are volatile, so a write on one thread is visible to reads on another. The class's Java
 * code never touches these fields itself. Natives are bound under index 0 when the class loads,
 * and the private constructor prevents instances.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

import android.app.Dialog;
import android.content.Context;

public final class DialogController {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(0, DialogController.class);
        Hidden0.special_clinit_0_00(DialogController.class);
    }

    static native Dialog _̅();

    static native boolean _̍();

    static native void _̎(Context context);

    static native void _̐(Dialog dialog);

    static native void _̒(boolean ready);

    static native boolean _̓(Context context);

    public static native String _̖(Context ctx, StringBuffer sb1, String text, StringBuffer sb2);

    public static native void _̗(Context context);

    private static volatile Dialog dialog;

    private static volatile Context context;

    private static volatile boolean ready;

    private static native boolean _̘(Context ctx);

    static native void access$2000(Context context);

    private DialogController() {
    }
}
