/*
 * Keeps free-mode state and banner page sizes in static fields on a single eagerly created
 * instance, refreshes them from server requests, and broadcasts the result. The constructor
 * subscribes to app-state messages. On each change while free mode is not HIDDEN, it re-requests
 * token status (if a token string is held), remaining free time and banner interval. Each request
 * callback writes static fields and then calls updateFreeModeState, which derives OPEN, CLOSE or
 * HIDDEN and notifies FREE_MODE observers with the remaining seconds. The class also binds ad
 * lists into a banner carousel and shows one ad dialog at a time, logging impressions and clicks.
 */
package ad.banner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import admodel.AdInfo;
import admodel.FreeModeInfo;
import admodel.TokenStatus;
import adstats.AdStatsLog;
import cache.CacheManager;
import cn.zenrevik.base.bean.Response;
import cn.zenrevik.base.log.Logger;
import cn.zenrevik.base.util.AppUtils;
import cn.zenrevik.base.util.StringUtils;
import cn.zenrevik.commercialization.AdType;
import cn.zenrevik.commercialization.BannerRecyclerView;
import cn.zenrevik.commercialization.FreeModeType;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.KwApp;
import cn.zenrevik.kwmusiccar.ad.AdOpenActivity;
import cn.zenrevik.kwmusiccar.ui.dialog.DialogHelper;
import cn.zenrevik.kwmusiccar.util.AppSettings;
import cn.zenrevik.kwmusiccar.util.ToastUtils;
import cn.zenrevik.mod.userinfo.UserInfoHelper;
import cn.zenrevik.open.ResultCallback;
import config.AdConfig;
import data.AdItem;
import msg.MessageManager;
import prefs.Prefs;
import request.FreeModeRequest;
import stats.StatsLogger;

import java.util.List;

import msgtype.MessageType;

import observer.AppStateObserver;

public class AdManager {
    /**
     * Set only by updateFreeModeState. While it is HIDDEN, both the app-state observer and
     * applyConfig skip every free-mode request.
     */
    public static FreeModeType freeMode = FreeModeType.HIDDEN;
    /**
     * Seconds left, taken from the server end time when the response arrives. It is zeroed locally
     * when there is neither a login nor a positive temporary uid, and it is not counted down in
     * this class.
     */
    public static long remainingSeconds = 0;
    /**
     * Starts at 30 and is replaced only by a positive maxSeconds from the server.
     */
    public static long maxFreeSeconds = 30;
    /**
     * Overwritten from the config response with no range check.
     */
    public static int bannerInterval = 10;
    /**
     * Set by applyConfig, together with the three fields below. They stay zero until applyConfig
     * runs.
     */
    public static int pageWidth = 0;
    public static int pageHeight = 0;
    public static int pageMargin = 0;
    public static int pageSpacing = 0;
    /**
     * This class only tests it for emptiness. That test decides whether the observer asks for the
     * token status.
     */
    public static String freeModeToken = "";
    /**
     * A private constructor with eager creation means the app-state subscription is registered
     * once, when the class loads.
     */
    private static AdManager instance = new AdManager();
    /**
     * At most one ad dialog is tracked. showAdDialog dismisses the previous one before storing the
     * new one.
     */
    Dialog adDialog;

    public static List<AdItem> adItems;
    public static int adCount;
    private AdManager() {
        MessageManager.getInstance().attachMessage(MessageType.APP_STATE, new AppStateObserver() {
            @Override
            public void onAppStateChanged() {
                // The observer reads the static state through getInstance, so it sees the same
                // fields that the request callbacks write.
                if (freeMode != FreeModeType.HIDDEN) {
                    if (StringUtils.isNotEmpty(freeModeToken)) {
                        getInstance().fetchFreeModeToken();
                    }
                    getInstance().refreshFreeMode();
                    getInstance().fetchFreeModeConfig();
                }
            }
        });
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Clearing the reference means a later showAdDialog has no stale dialog to dismiss.
     */
    public void dismissAdDialog() {
        DialogHelper.dismiss(adDialog);
        adDialog = null;
    }


    public void refreshFreeMode() {
        // Same refresh as fetchFreeModeInfo, but with no success toast.
        fetchFreeModeInfo(false);
    }


    public void fetchFreeModeInfo(boolean isShowTips) {
        int tempUid = Prefs.getInt("", "temporary_pay_uid", -1);
        // A temporary uid of 0 also counts as absent, because the test is <= 0. In that case no
        // request is sent, and the state is rebroadcast with zero seconds, which yields CLOSE or
        // HIDDEN.
        if (!UserInfoHelper.isLogin() && tempUid <= 0) {
            Logger.info("AdUtils", " fetchFreeModeInfo not login or mTempUid:" + tempUid);
            remainingSeconds = 0;
            updateFreeModeState();
            return;
        }
        FreeModeRequest.requestFreeModeInfo(new ResultCallback<FreeModeInfo>() {
            @Override
            public void onResult(Response<FreeModeInfo> response) {
                // A null response or null data leaves every field unchanged and sends no
                // broadcast.
                if (response != null && response.getData() != null) {
                    FreeModeInfo data = response.getData();
                    // Example: an end time 1,000,000 ms after now gives 1000 s. An end time
                    // already in the past gives a negative value, which updateFreeModeState treats
                    // like zero (CLOSE).
                    remainingSeconds = data.endTime > 0 ? (data.endTime - System.currentTimeMillis()) / 1000 : 0;
                    maxFreeSeconds = data.maxSeconds > 0 ? data.maxSeconds : maxFreeSeconds;
                    updateFreeModeState();
                    // The toast adds one to the floored minute count. For example, 90 s shows 2
                    // and 120 s shows 3.
                    if (isShowTips && remainingSeconds > 0) {
                        ToastUtils.show(StringUtils.format(
                                KwApp.getInstance().getResources().getString(R.string.tips_free_mode_success),
                                (remainingSeconds / 60 + 1) + ""));
                    }
                }
            }
        });
    }

    public void fetchFreeModeConfig() {
        FreeModeRequest.requestFreeModeConfig(new ResultCallback<FreeModeInfo>() {
            @Override
            public void onResult(Response<FreeModeInfo> response) {
                if (response != null) {
                    if (response.getData() != null) {
                        // Only interval is read from this response, and the broadcast follows only
                        // when data is present.
                        bannerInterval = response.getData().interval;
                        updateFreeModeState();
                    }
                }
            }
        });
    }

    public void fetchFreeModeToken() {
        // The token status is requested only while logged out. The callback checks login again, so
        // a login that completes during the request suppresses the notification.
        if (!UserInfoHelper.isLogin()) {
            FreeModeRequest.requestTokenStatus(new ResultCallback<TokenStatus>() {
                @Override
                public void onResult(Response<TokenStatus> response) {
                    if (response != null) {
                        if (response.getData() != null) {
                            TokenStatus bean = response.getData();
                            // Status 4 is the only value that notifies observers, and the call
                            // carries no payload.
                            if (bean.status == 4 && !UserInfoHelper.isLogin()) {
                                MessageManager.getInstance().notifyObservers(MessageType.FREE_MODE, new MessageManager.Caller<FreeModeObserver>() {
                                    @Override
                                    public void call() {
                                        ob.onFreeModeTokenStatus();
                                    }
                                });
                            }
                        }
                    }
                }
            });
        } else {
            Logger.info("AdUtils", " fetchFreeModeTokenStatus already login ");
        }
    }

    public void updateFreeModeState() {
        // Free mode must be enabled in settings and the user must not be VIP. If both hold, the
        // result is OPEN when remainingSeconds > 0 and CLOSE otherwise. If either fails, it is
        // HIDDEN.
        freeMode = (AppSettings.getInstance().isFreeModeEnabled() && !UserInfoHelper.isVip()) ?
                (remainingSeconds > 0 ? FreeModeType.OPEN : FreeModeType.CLOSE) : FreeModeType.HIDDEN;
        // The broadcast fires on every call, even when freeMode and remainingSeconds have not
        // changed.
        MessageManager.getInstance().notifyObservers(MessageType.FREE_MODE, new MessageManager.Caller<FreeModeObserver>() {
            @Override
            public void call() {
                ob.onFreeModeChanged(freeMode, remainingSeconds);
            }
        });
    }

    public void applyConfig(AdConfig config) {
        // State is derived first, so the HIDDEN check below uses current settings and VIP status
        // with the remainingSeconds from before these requests. The config must be non-null.
        updateFreeModeState();
        pageWidth = config.getPageWidth();
        pageHeight = config.getPageHeight();
        pageMargin = config.getPageMargin();
        pageSpacing = config.getPageSpacing();
        // Both requests are asynchronous, and each callback rebroadcasts on its own when it
        // arrives.
        if (freeMode != FreeModeType.HIDDEN) {
            getInstance().fetchFreeModeConfig();
            getInstance().refreshFreeMode();
            AppUtils.refresh(KwApp.getInstance());
        }
    }


    //将广告列表绑定到轮播控件中
    public void showFocusBanner(final BannerRecyclerView recyclerView, Context context, final AdType adType, final List<AdInfo> adItems) {
        recyclerView.setScrollListener(new BannerScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState, int position) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        recyclerView.setPageChangeListener(new OnBannerPageChangeListener() {
            @Override
            public void onPageChanged(int index) {
                Logger.info("kuwolog", "onPageChanged" + recyclerView + "index:" + index);
            }
        });

        Logger.info("AdUtils", StringUtils.format(" fetchFocusPicAdInfo success adInfoList:%s size:%s",
                adItems, (adItems != null ? adItems.size() : 0)));
        // A null or empty list leaves the view's pages and click listener as they were and logs no
        // impression.
        if (adItems != null && adItems.size() > 0) {
            recyclerView.setPages(new BannerAdapter(context, adItems, adType), adItems);
            recyclerView.setItemClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The clicked item is read back from the view's adapter at click time, not
                    // from the adItems parameter. Non-AdInfo items and ads without a skip URL are
                    // only logged.
                    Object item = recyclerView.getBannerAdapter().getData().get(position);
                    if (item instanceof AdInfo) {
                        AdInfo adInfo = (AdInfo) item;
                        if (StringUtils.isNotEmpty(adInfo.skipUrl)) {
                            // NEW_TASK is needed because the activity is started from the
                            // application context rather than from an Activity.
                            Intent intent = new Intent(KwApp.getInstance(), AdOpenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", adInfo.skipUrl);
                            KwApp.getInstance().startActivity(intent);
                            // Clicks are logged with code 1, while the impression logs in this
                            // class use 0.
                            StatsLogger.send(AdStatsLog.build(adInfo, 1), "");
                        } else {
                            Logger.warn("AdUtils", " AdInfo skipUrl is null");
                        }
                    } else {
                        Logger.warn("AdUtils", " unknown ad type ");
                    }
                }
            });

            // Only the first item's impression is logged when the pages are set. Later pages are
            // not logged here.
            StatsLogger.send(AdStatsLog.build(adItems.get(0), 0), "");
        } else {
            Logger.info("AdUtils", " fetchFocusPicAdInfo failed adInfoList is null");
        }
    }
//车载广告弹窗
    public boolean showAdDialog(final AdType adType, Context context, final AdInfo adInfo, final DialogInterface.OnDismissListener listener) {
        // Returns false without touching the current dialog when the ad, its picture or its skip
        // URL is missing. Note that !isNotEmpty means the value is empty.
        if (adInfo == null || !StringUtils.isNotEmpty(adInfo.pic) || !StringUtils.isNotEmpty(adInfo.skipUrl)) {
            Logger.debug("AdUtils", " showAdDialog adInfo is null");
            return false;
        }

        DialogHelper.dismiss(adDialog);
        adDialog = DialogHelper.showAdDialog(context, adInfo);
        adDialog.setOnDismissListener(listener);
        // The method reference is taken at once, so a null listener throws here. Cancel is routed
        // to the same callback as dismiss.
        adDialog.setOnCancelListener(listener::onDismiss);
        StatsLogger.send(AdStatsLog.build(adInfo, 0), "");

        // The cache entry for this ad type is deleted and then rewritten, so it holds only the
        // content of the ad just shown.
        CacheManager.getInstance().delete("AD_CACHE", adType.toString());
        CacheManager.getInstance().put("AD_CACHE", 3600, adType.getCacheType(), adType.toString(), adInfo.content);
        return true;
    }
}
