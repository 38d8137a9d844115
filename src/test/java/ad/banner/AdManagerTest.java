/*
 * Robolectric tests for AdManager's free-mode state, page configuration, focus banner and ad
 * dialog. Before each test the user is signed out, the fake FreeModeRequest is cleared and
 * AdManager's static fields are reset. An observer is registered that records each FREE_MODE state
 * and counts token-status callbacks, and it is detached after the test. Replies, observer calls
 * and toasts are checked only after the main looper is drained. The stats log, toast and dialog
 * shadows are compared with what each action is expected to emit.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import admodel.AdInfo;
import cache.CacheManager;
import cn.zenrevik.commercialization.AdType;
import cn.zenrevik.commercialization.BannerRecyclerView;
import cn.zenrevik.commercialization.FreeModeType;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.ad.AdOpenActivity;
import cn.zenrevik.kwmusiccar.KwApp;
import cn.zenrevik.mod.userinfo.UserInfoHelper;
import config.AdConfig;
import msg.MessageManager;
import msgtype.MessageType;
import request.FreeModeRequest;
import stats.StatsLogger;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final List<FreeModeType> states = new ArrayList<>();
    private int tokenCalls;
    private final FreeModeObserver observer = new FreeModeObserver() {
        @Override
        public void onFreeModeChanged(FreeModeType type, long remainingSeconds) {
            states.add(type);
        }

        @Override
        public void onFreeModeTokenStatus() {
            tokenCalls++;
        }
    };

    @Before
    public void setUp() {
        UserInfoHelper.setLogin(false);
        UserInfoHelper.setVip(false);
        FreeModeRequest.grantFreeTime(0, 0);
        FreeModeRequest.setInterval(0);
        FreeModeRequest.setTokenStatus(0);
        AdManager.freeMode = FreeModeType.HIDDEN;
        AdManager.remainingSeconds = 0;
        // 30 is the value freeModeStates expects to survive a reply whose max is 0.
        AdManager.maxFreeSeconds = 30;
        AdManager.freeModeToken = "";
        // From here on, states collects every free-mode broadcast that the test's actions cause.
        MessageManager.getInstance().attachMessage(MessageType.FREE_MODE, observer);
    }

    @After
    public void tearDown() {
        MessageManager.getInstance().detachMessage(MessageType.FREE_MODE, observer);
    }

    private static SharedPreferences prefs() {
        // Tests write the temporary uid and the free-mode switch into these preferences to steer
        // AdManager.
        return KwApp.getInstance().getSharedPreferences("kw_prefs", 0);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which is where request replies and observer
        // calls are delivered in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AdInfo ad(String pic, String skipUrl, String content) {
        AdInfo ad = new AdInfo();
        ad.pic = pic;
        ad.skipUrl = skipUrl;
        ad.content = content;
        return ad;
    }

    @Test
    public void freeModeInfoConfigTokenAndAppState() {
        UserInfoHelper.setLogin(true);
        FreeModeRequest.grantFreeTime(90, 600);
        AdManager.getInstance().fetchFreeModeInfo(true);
        idle();
        assertEquals(Arrays.asList(FreeModeType.OPEN), states);
        // The check accepts 81 to 90, which leaves room for time to pass after the grant of 90
        // seconds.
        assertTrue(AdManager.remainingSeconds > 80 && AdManager.remainingSeconds <= 90);
        assertEquals(600, AdManager.maxFreeSeconds);
        // 90 seconds shows as 2 minutes in the tip, and the tip appears only because
        // fetchFreeModeInfo was passed true.
        assertEquals("Free mode is on: 2 minutes left", ShadowToast.getTextOfLatestToast());

        FreeModeRequest.setInterval(5);
        // pageWidth and pageSpacing come from the first and last config values at once, but the
        // banner interval arrives only after the looper runs.
        AdManager.getInstance().applyConfig(new AdConfig(400, 200, 8, 4));
        assertEquals(400, AdManager.pageWidth);
        assertEquals(4, AdManager.pageSpacing);
        idle();
        assertEquals(5, AdManager.bannerInterval);

        UserInfoHelper.setLogin(false);
        FreeModeRequest.setTokenStatus(4);
        // A token fetch reaches the observer once, through onFreeModeTokenStatus.
        AdManager.getInstance().fetchFreeModeToken();
        idle();
        assertEquals(1, tokenCalls);

        // Coming to the foreground re-checks the stored token and refreshes: signed out, so CLOSE.
        AdManager.freeModeToken = "token";
        Robolectric.buildActivity(Activity.class).setup();
        idle();
        assertEquals(2, tokenCalls);
        assertEquals(FreeModeType.CLOSE, AdManager.freeMode);
    }

    @Test
    public void freeModeStates() {
        // Signed out with no temporary uid: CLOSE at once, without a request.
        AdManager.remainingSeconds = 50;
        AdManager.getInstance().fetchFreeModeInfo(true);
        assertEquals(FreeModeType.CLOSE, AdManager.freeMode);
        assertEquals(0, AdManager.remainingSeconds);

        // A stored temporary uid asks the service; a max of 0 keeps the previous one; no tips.
        prefs().edit().putInt("temporary_pay_uid", 7).apply();
        FreeModeRequest.grantFreeTime(30, 0);
        AdManager.getInstance().fetchFreeModeInfo(false);
        idle();
        assertEquals(FreeModeType.OPEN, AdManager.freeMode);
        assertEquals(30, AdManager.maxFreeSeconds);
        assertNull(ShadowToast.getTextOfLatestToast());

        UserInfoHelper.setVip(true);
        // A VIP user gets HIDDEN even though a temporary uid is stored.
        AdManager.getInstance().updateFreeModeState();
        assertEquals(FreeModeType.HIDDEN, AdManager.freeMode);
        UserInfoHelper.setVip(false);
        // Turning the free_mode_enabled preference off also gives HIDDEN.
        prefs().edit().putBoolean("free_mode_enabled", false).apply();
        AdManager.getInstance().updateFreeModeState();
        assertEquals(FreeModeType.HIDDEN, AdManager.freeMode);

        // While HIDDEN, app state changes and applyConfig request nothing.
        int told = states.size();
        Robolectric.buildActivity(Activity.class).setup();
        AdManager.getInstance().applyConfig(new AdConfig(1, 1, 1, 1));
        idle();
        assertEquals(told + 1, states.size());
    }

    @Test
    public void focusBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerRecyclerView banner = new BannerRecyclerView(activity);
        // The banner is given a fixed 400 by 200 size so that its first page is laid out.
        activity.setContentView(banner, new ViewGroup.LayoutParams(400, 200));
        int sent = StatsLogger.getSent().size();
        AdManager.getInstance().showFocusBanner(banner, activity, AdType.HOME_BANNER,
                Arrays.asList(ad("p1", "http://ad/1", null), ad("p2", null, null)));
        List<Integer> pages = new ArrayList<>();
        // The listener is attached after showFocusBanner but before idle and still records page 0,
        // so the first page selection is reported while the looper runs.
        banner.setPageChangeListener(pages::add);
        idle();
        // The show event records the first ad's pic and url in a pipe-separated form, as the first
        // entry after those already logged.
        assertEquals("AD_SHOW|pic:p1|url:http://ad/1", StatsLogger.getSent().get(sent));
        assertEquals(Arrays.asList(0), pages);
        View page = banner.getChildAt(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.adapter_banner_item_img).getVisibility());

        page.performClick();
        // Clicking a page whose ad has a skipUrl starts an activity with that url as its url
        // extra, and AdOpenActivity loads it into the WebView at the top of its content view.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("http://ad/1", intent.getStringExtra("url"));
        assertEquals("AD_CLICK|pic:p1|url:http://ad/1", StatsLogger.getSent().get(sent + 1));
        AdOpenActivity open = Robolectric.buildActivity(AdOpenActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) open.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://ad/1", shadowOf(web).getLastLoadedUrl());

        banner.scrollToPosition(1);
        idle();
        assertEquals(Arrays.asList(0, 1), pages);
        // After scrolling, the visible page belongs to the second ad, which has no skipUrl, so
        // clicking it starts nothing.
        banner.getChildAt(0).performClick();
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void adDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] calls = {0};
        DialogInterface.OnDismissListener listener = d -> calls[0]++;
        AdManager manager = AdManager.getInstance();
        // An ad with no pic, or with an empty skipUrl, is refused: the call returns false and no
        // dialog is created.
        assertFalse(manager.showAdDialog(AdType.SEARCH_AD, activity, ad(null, "http://ad/d", "c0"), listener));
        assertFalse(manager.showAdDialog(AdType.SEARCH_AD, activity, ad("p", "", "c0"), listener));
        assertNull(ShadowDialog.getLatestDialog());

        assertTrue(manager.showAdDialog(AdType.SEARCH_AD, activity, ad("p", "http://ad/d", "c1"), listener));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing a dialog stores the ad's content in AD_CACHE under the ad type's name.
        assertEquals("c1", CacheManager.getInstance().get("AD_CACHE", "SEARCH_AD"));
        dialog.cancel();
        idle();
        assertFalse(dialog.isShowing());
        // calls is a one-element array so the lambda can increment it, and cancelling must reach
        // the dismiss listener at least once.
        assertTrue(calls[0] > 0);

        assertTrue(manager.showAdDialog(AdType.SEARCH_AD, activity, ad("p", "http://ad/d", "c2"), listener));
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("c2", CacheManager.getInstance().get("AD_CACHE", "SEARCH_AD"));
        // dismissAdDialog closes the dialog shown last without being handed the Dialog.
        manager.dismissAdDialog();
        assertFalse(second.isShowing());
    }
}
