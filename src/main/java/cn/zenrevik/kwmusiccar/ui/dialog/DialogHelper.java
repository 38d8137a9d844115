package cn.zenrevik.kwmusiccar.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import admodel.AdInfo;
import adstats.AdStatsLog;
import cn.zenrevik.kwmusiccar.KwApp;
import cn.zenrevik.kwmusiccar.ad.AdOpenActivity;
import imageloader.ImageLoader;
import stats.StatsLogger;

/**
 * Shows and closes the app's dialogs.
 */
public class DialogHelper {

    /**
     * Shows the ad's picture in a cancelable dialog; a click on it opens the ad's page.
     */
    public static Dialog showAdDialog(Context context, AdInfo adInfo) {
        Dialog dialog = new Dialog(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(v -> {
            KwApp.getInstance().startActivity(new Intent(KwApp.getInstance(), AdOpenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("url", adInfo.skipUrl));
            StatsLogger.send(AdStatsLog.build(adInfo, 1), "");
            dialog.dismiss();
        });
        dialog.setContentView(imageView);
        ImageLoader.with(KwApp.getInstance()).load(adInfo.pic).apply(ImageLoader.newOptions()).into(imageView);
        dialog.show();
        return dialog;
    }

    /** A null or closed dialog is left as it is. */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
