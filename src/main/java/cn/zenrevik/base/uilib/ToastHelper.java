/*
 * Shows short, centred toasts with a custom text layout, reusing one Toast that is built on the
 * first call. Later calls only replace the text and show it again.
 */
package cn.zenrevik.base.uilib;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.util.ToastUtils;

public class ToastHelper {

    private static ToastHelper instance;
    private static TextView textView;
    private Toast toast;

    private ToastHelper(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_text_index, null);
        textView = view.findViewById(com.airbnb.lottie.R.id.content);

        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * The context is used only on the first call, to build the shared instance.
     */
    public static ToastHelper show(Context context, CharSequence content) {
        if (instance == null) {
            instance = new ToastHelper(context);
        }
        // textView is static and set by the constructor, so it is the view of the single shared
        // toast.
        textView.setText(content);
        instance.toast.show();
        return instance;
    }

    public void cancel() {
        if (toast != null) ToastUtils.cancel(toast);
    }
}
