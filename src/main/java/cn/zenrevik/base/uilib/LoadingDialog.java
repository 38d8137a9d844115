/*
 * Shows a progress dialog built from a layout with a loading image and a message text, and runs
 * the image's frame animation while it is shown. show, cancel and dismiss first check whether the
 * owning context is null or a finishing Activity, and in that case do nothing to the window.
 * Exceptions thrown by the framework show, cancel and dismiss are caught. A message set before the
 * views exist is kept in a field and applied in onCreate.
 */
package cn.zenrevik.base.uilib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenrevik.base.log.Logger;
import cn.zenrevik.kwmusiccaDM.R;

public class LoadingDialog extends ProgressDialog {
    private Context context;

    private CharSequence message;

    protected ImageView loadingImage;
    protected TextView messageView;

    private AnimationDrawable animation;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Returns true when the context is null or is an Activity that is finishing; a non-null
     * context that is not an Activity counts as alive.
     */
    private boolean isActivityGone() {
        // activity销毁后页面无法再弹出对话框
        if (this.context != null && this.context instanceof Activity) {
            Activity act = (Activity) this.context;
            if (act.isFinishing()) {
                Logger.d("Dialog", "is your activity running ?");
                return true;
            }
        } else if (context == null) {
            Logger.d("Dialog", "is your activity running ?");
            return true;
        }

        return false;
    }

    private void startAnimation()
    {
        // The drawable is looked up once, on the first show, and then kept; loadingImage is only
        // assigned in onCreate, which runs during super.show().
        if (animation == null)
            animation = (AnimationDrawable)loadingImage.getDrawable();
        if (animation != null)
            animation.start();
    }
    private void stopAnimation(){
        if (animation != null && animation.isRunning())
            animation.stop();
    }

    @Override
    public void cancel() {
        // The animation is stopped before the activity check, so it halts even when the dialog
        // window is left untouched.
        stopAnimation();

        // activity销毁后页面无法再弹出对话框
        if (isActivityGone()) {
            return;
        }

        if (isShowing()) {
            try {
                super.cancel();
            } catch (Exception e) {


            }
        }

    }

    @Override
    public void dismiss() {
        stopAnimation();
        // activity销毁后页面无法再弹出对话框
        if (isActivityGone()) {
            return;
        }

        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_progress);
        if (getWindow()!=null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        loadingImage = findViewById(R.id.iv_loading);
        messageView = findViewById(R.id.tv_msg);
        // Applies a message stored by setMessage before the views existed; an empty or null
        // message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }

    }

    @Override
    public void setMessage(CharSequence message) {
        // Stored so onCreate can apply it when this is called before the view is created.
        this.message = message;
        if (messageView != null)
            messageView.setText(message);
    }

    @Override
    public void show() {
        if (isActivityGone()) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            Logger.d("KwProgressDialog", "show exception " + e.getMessage());
        }

        // Started after super.show() so that onCreate has already assigned loadingImage; it still
        // runs if show threw and the exception was only logged.
        startAnimation();
    }
}
