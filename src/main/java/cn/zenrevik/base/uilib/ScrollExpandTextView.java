/*
 * Displays text in a content view with a "more" label, both inflated from a layout into this
 * LinearLayout. setText flattens line breaks and tabs into spaces, then waits for layout to check
 * whether the first line is ellipsized and shows the label only in that case. Clicks on the layout
 * reach the expand listener only while the text is ellipsized. Text colours come from theme
 * colours chosen by a dark-mode flag.
 */
package cn.zenrevik.base.uilib;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zenrevik.base.util.ColorUtils;
import cn.zenrevik.kwmusiccaDM.R;
import theme.ThemeManager;

public class ScrollExpandTextView extends LinearLayout {

    private TextView contentView;

    private TextView moreView;

    private View.OnClickListener expandClickListener;

    private boolean ellipsized = false;

    private String text;

    public ScrollExpandTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollExpandTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context)
    {
        View view = View.inflate(context, R.layout.layout_textview_more, this);
        contentView = view.findViewById(R.id.tv_content);
        moreView = view.findViewById(R.id.tv_content_more);

        setOnClickListener(this::onContentClick);
    }

    private void onContentClick(View view)
    {
        // ellipsized stays false until updateEllipsis has run on a laid-out view, so clicks before
        // that are ignored.
        if (expandClickListener != null && ellipsized){
            expandClickListener.onClick(view);
        }
    }

    // Shows the "more" label only while the first line of the content is ellipsized
    private void updateEllipsis()
    {
        if (contentView == null)
            return;

        Layout layout = contentView.getLayout();
        // The layout is null before the TextView is first measured; the flag and the label then
        // keep their previous state.
        if (layout != null) {
            // getEllipsisCount(0) counts characters cut from the first line; for example, 200
            // characters cut after 40 gives 160, which is greater than 0, so the label is shown.
            ellipsized = layout.getEllipsisCount(0) > 0;
            moreView.setVisibility(ellipsized ? VISIBLE : GONE);
        }
    }

    public String getText() {
        return text;
    }

    public void setExpandClickListener(View.OnClickListener listener)
    {
        this.expandClickListener = listener;
    }

    public void setText(String text)
    {
        // Null or empty text is ignored, leaving the shown content and getText unchanged.
        if (TextUtils.isEmpty(text))
            return;

        // The unflattened text is kept for getText; for example, "a\nb" is stored as is and shown
        // as "a b".
        this.text = text;
        text = text.replaceAll("[\\n\\t\\r]", " ");
        contentView.setText(text);

        // Posted so the check runs after the TextView has laid out the new text.
        contentView.post(()->updateEllipsis());
    }

    public void applyTextColor(boolean darkMode)
    {
        if (darkMode){
            ColorUtils.setTextColor(ThemeManager.getInstance().getColor(R.color.deep_text_c3),
                    contentView, moreView);
        } else {
            ColorUtils.setTextColor(ThemeManager.getInstance().getColor(R.color.shallow_text_c3),
                    contentView, moreView);
        }
    }
}
