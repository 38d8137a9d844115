/*
 * Holds per-dialog state: the constructor's context, two StringBuffers and a text, a
 * SharedPreferences handle, a title, a message and a set of int settings, with all behavior
 * native. The constructor sets every final field before it calls DialogController._̎ with the same
 * context. Each OwnerTask class wraps one DialogState for its native run. Natives are bound under
 * index 8 at class load.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DialogState {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(8, DialogState.class);
        Hidden0.special_clinit_8_170(DialogState.class);
    }

    native String _̟();

    native void _̞();

    public static native void _̅(DialogState state);

    public static native void _̍(DialogState state);

    public static native void _̎(DialogState state);

    static native void _̐(DialogState state);

    static native void _̒(DialogState state);

    private native void _̔();

    private native void _̕();

    static native void access$2000(DialogInterface dialog);

    private native void _̗();

    private native void _̘();

    private native void _̙();

    private native void _̚();

    private native void _̜();

    private native void _̝();

    private final Context context;

    private final StringBuffer firstBuffer;

    private final String text;

    private final StringBuffer secondBuffer;

    private final SharedPreferences preferences;

    private String title;

    private String message;

    DialogState(Context context, StringBuffer firstBuffer, String text, StringBuffer secondBuffer) {
        this.context = context;
        this.firstBuffer = firstBuffer;
        this.text = text;
        this.secondBuffer = secondBuffer;
        // Mode 0 is Context.MODE_PRIVATE, and within one process the same file name always yields
        // the same preferences instance.
        this.preferences = context.getSharedPreferences("hhh", 0);
        DialogController._̎(context);
    }

    /**
     * These ints and the two strings start at 0 or null, since no Java code here assigns them.
     */
    private int alpha;

    private int color;

    private int gravity;

    private int textSize;

    private int offset;

    private int maxLines;

    private int result;

    private int padding;

    private int count;

    private int mode;

    private int index;
}
