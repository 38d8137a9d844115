/*
 * A Runnable that holds one final DialogState for its native run; natives are bound under index 3
 * at class load.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

public final class OwnerTaskOne implements Runnable {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(3, OwnerTaskOne.class);
        Hidden0.special_clinit_3_20(OwnerTaskOne.class);
    }

    @Override
    public final native void run();

    public final DialogState owner;

    public OwnerTaskOne(DialogState owner) {
        this.owner = owner;
    }
}
