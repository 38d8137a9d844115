/*
 * Checks that ToastHelper.show hands back one shared helper across calls. It also checks that the
 * toast it shows is centred and carries the latest text, and that cancelling the helper cancels
 * that toast.
 */
package cn.zenrevik.base.uilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zenrevik.kwmusiccaDM.R;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {
    @Test
    public void showsCentredToastWithLatestText() {
        var context = RuntimeEnvironment.getApplication();
        ToastHelper helper = ToastHelper.show(context, "one");
        // A second show must return the very same helper, so the latest toast has to hold the
        // second text and no longer the first.
        assertSame(helper, ToastHelper.show(context, "two"));
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        assertEquals("two", ((TextView) toast.getView().findViewById(R.id.content)).getText().toString());
        helper.cancel();
        assertTrue(shadowOf(toast).isCancelled());
    }
}
