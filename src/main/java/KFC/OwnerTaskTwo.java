/*
 * A Runnable that holds one final DialogState for its native run; natives are bound under index 4
 * at class load.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

public final class OwnerTaskTwo implements Runnable {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(4, OwnerTaskTwo.class);
        Hidden0.special_clinit_4_20(OwnerTaskTwo.class);
    }

    @Override
    public final native void run();

    public final DialogState owner;

    public OwnerTaskTwo(DialogState owner) {
        this.owner = owner;
    }
}
