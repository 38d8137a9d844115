/*
 * A Runnable that holds one final DialogState for its native run; natives are bound under index 5
 * at class load.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

public final class OwnerTaskThree implements Runnable {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(5, OwnerTaskThree.class);
        Hidden0.special_clinit_5_20(OwnerTaskThree.class);
    }

    @Override
    public final native void run();

    public final DialogState owner;

    public OwnerTaskThree(DialogState owner) {
        this.owner = owner;
    }
}
