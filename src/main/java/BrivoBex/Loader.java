/*
 * Loads the native library BrivoBex once, when the class initializes, before any native
 * registration call.
 */
package BrivoBex;

public class Loader {

    public static native void registerNativesForClass(int index, Class<?> cls);

    static {
        System.loadLibrary("BrivoBex");
    }
}
