/*
 * Tests LoadingDialog's message text and its loading animation across show, dismiss and cancel.
 * The animation is the AnimationDrawable in the iv_loading ImageView, and it must run only while
 * the dialog is showing. Once its activity is finishing, a new dialog stays hidden when shown.
 */
package cn.zenrevik.base.uilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zenrevik.kwmusiccaDM.R;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private boolean animating(LoadingDialog d) {
        return ((AnimationDrawable) ((ImageView) d.findViewById(R.id.iv_loading)).getDrawable()).isRunning();
    }

    @Test
    public void showsMessageAndAnimatesUntilDismissed() {
        var dialog = new LoadingDialog(activity);
        dialog.setMessage("Wait");
        dialog.show();
        TextView msg = dialog.findViewById(R.id.tv_msg);
        assertEquals("Wait", msg.getText().toString());
        assertTrue(dialog.isShowing() && animating(dialog));
        // setMessage on a showing dialog updates the same TextView at once.
        dialog.setMessage("Soon");
        assertEquals("Soon", msg.getText().toString());
        dialog.dismiss();
        assertFalse(dialog.isShowing() || animating(dialog));
    }

    @Test
    public void cancelAndFinishingActivity() {
        var dialog = new LoadingDialog(activity);
        dialog.show();
        // The activity is finished first, to check that cancel still stops the animation and that
        // a later show is refused.
        activity.finish();
        dialog.cancel();
        assertFalse(animating(dialog));
        var late = new LoadingDialog(activity);
        late.show();
        assertFalse(late.isShowing());
    }
}
