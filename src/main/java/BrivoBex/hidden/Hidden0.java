/*
 * Declares one native static hook, marked hidden from stack traces, that takes a Class.
 */
package BrivoBex.hidden;

import java.lang.invoke.LambdaForm$Hidden;

import jdk.internal.vm.annotation.Hidden;

public class Hidden0 {

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_0_30(Class<?> cls);
}
