package cn.zenrevik.kwmusiccar.ui.homeradio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The radio part of the home page, a plain view hosted in one list row.
 */
public class HomeRadioView extends FrameLayout {

    public HomeRadioView(Context context) {
        super(context);
    }

    public HomeRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
