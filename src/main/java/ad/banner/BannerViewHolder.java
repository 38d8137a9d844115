package ad.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One banner page: initView runs once after creation, bindData for each item shown.
 */
public abstract class BannerViewHolder<T> extends RecyclerView.ViewHolder {

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void initView(View itemView);

    public abstract void bindData(T data);
}
