/*
 * Declares fourteen static native methods that each take a Class and return nothing, so their
 * whole effect happens inside native code. None has a Java body: the JVM links each one to a
 * native symbol the first time it is called, and throws UnsatisfiedLinkError at that call if the
 * library that supplies it has not been loaded.
 */
package BRINERO.hidden;

import java.lang.invoke.LambdaForm$Hidden;

import jdk.internal.vm.annotation.Hidden;

/**
 * Native declarations of the class initialisers that the KFC classes call; their bodies live in
 * the BRINERO native library, which the project does not hold.
 */
public class Hidden0 {

    /**
     * Like every method below, it must be given a Class object; any checks on that Class happen in
     * native code.
     */
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_0_00(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_1_100(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_2_20(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_3_20(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_4_20(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_5_20(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_6_20(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_7_20(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_8_170(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_9_20(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_10_20(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_11_20(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_12_20(Class<?> cls);

    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_13_00(Class<?> cls);
}
