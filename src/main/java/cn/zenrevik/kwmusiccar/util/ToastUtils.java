/*
 * Shows short toasts on the application context, so any caller can use it.
 */
package cn.zenrevik.kwmusiccar.util;

import android.widget.Toast;

import cn.zenrevik.kwmusiccar.KwApp;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(KwApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void cancel(Toast toast) {
        toast.cancel();
    }
}
