/*
 * A Runnable that holds one final DialogState for its native run; natives are bound under index 6
 * at class load.
 */
package KFC;

import BRINERO.Loader;
import BRINERO.hidden.Hidden0;

public final class OwnerTaskFour implements Runnable {

    // Binds the native implementations of this class.
    static {
        Loader.registerNativesForClass(6, OwnerTaskFour.class);
        Hidden0.special_clinit_6_20(OwnerTaskFour.class);
    }

    @Override
    public final native void run();

    public final DialogState owner;

    public OwnerTaskFour(DialogState owner) {
        this.owner = owner;
    }
}
