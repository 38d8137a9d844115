/*
 * Hosts one externally built HomeRadioView inside a RecyclerView as a list with exactly one item.
 * onCreateViewHolder inflates the portrait or landscape tab layout. In landscape it can force the
 * container frame to the width given to the constructor, then it puts the shared content view
 * inside that frame. There is no backing data, so getItem yields null and getItemCount is fixed at
 * one.
 */
package app.home.radio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.zenrevik.base.util.ScreenUtils;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.KwApp;
import cn.zenrevik.kwmusiccar.ui.homeradio.HomeRadioView;

import adapter.BaseRecyclerAdapter;

public class RadioTabAdapter extends BaseRecyclerAdapter {

    private HomeRadioView contentView;
    /**
     * Width in pixels for the container frame in landscape; zero leaves the layout's own width
     * unchanged.
     */
    private int itemWidth = 0;

    public RadioTabAdapter(HomeRadioView view, int width) {
        super();
        this.contentView = view;
        this.itemWidth = width;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }
    // 在创建 TabViewHolder 时，将自定义的 contentView 传入
    @NonNull
    @Override
    public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean isVertical = ScreenUtils.isVerticalScreen();
        // 加载布局
        View itemView = LayoutInflater.from(KwApp.getInstance()).inflate(
                isVertical ? R.layout.layout_home_radio_tab_item_vertical : R.layout.layout_home_radio_tab_item,
                parent,
                false
        );
        FrameLayout layout = itemView.findViewById(R.id.layout_recommand_songlist_control);
        // Portrait layouts always keep their own width. For example, in landscape with a width of
        // 600, the frame's width is set to 600 before the content is attached.
        if (!isVertical && itemWidth != 0) {
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.width = itemWidth;
            layout.setLayoutParams(params);
        }
        // Every created holder receives the same contentView instance from the constructor, so the
        // content shown is that view, not anything bound per position.
        layout.addView(contentView);
        return new TabViewHolder(itemView);
    }

    @Override
    public Object getItem(int position) {
        return null;  // 无对应数据
    }

    @Override
    public int getItemCount() {
        return 1;  // 仅需要一个 Item 来承载内容
    }

    public static class TabViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public TabViewHolder(View itemView) {
            super(itemView);
        }
    }
}
