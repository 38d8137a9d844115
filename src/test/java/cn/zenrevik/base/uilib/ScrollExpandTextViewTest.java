/*
 * Tests ScrollExpandTextView in a container 200 px wide and WRAP_CONTENT high, with native
 * graphics so that text is measured for real. The more label and the expand click listener depend
 * on whether the text is cut off. Short text hides the label and clicks reach nothing, while a
 * long line shows the label and counts a click. Going back to short text hides the label again and
 * stops the clicks.
 */
package cn.zenrevik.base.uilib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.zenrevik.kwmusiccaDM.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrollExpandTextViewTest {
    @Test
    public void moreLabelAndClicksOnlyOnceCutOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        var view = new ScrollExpandTextView(activity, null);
        activity.setContentView(view, new ViewGroup.LayoutParams(200, -2));
        TextView content = view.findViewById(R.id.tv_content);
        View more = view.findViewById(R.id.tv_content_more);
        int[] clicks = {0};
        view.setExpandClickListener(v -> clicks[0]++);

        view.setText("short\ntext");
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // Line breaks are shown as spaces, so short\ntext appears as short text.
        assertEquals("short text", content.getText().toString());
        assertEquals(View.GONE, more.getVisibility());
        assertEquals(0, clicks[0]);

        view.setText("a line of text far too long for 200 px");
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(1, clicks[0]);

        view.setText("short");
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        assertEquals(View.GONE, more.getVisibility());
        assertEquals(1, clicks[0]);

        // The flag chooses the colour: true gives deep_text_c3 and false gives shallow_text_c3.
        view.applyTextColor(true);
        assertEquals(activity.getColor(R.color.deep_text_c3), content.getCurrentTextColor());
        view.applyTextColor(false);
        assertEquals(activity.getColor(R.color.shallow_text_c3), content.getCurrentTextColor());
    }
}
