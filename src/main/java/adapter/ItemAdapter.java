/*
 * Each bound row reports its clicks, with this adapter and the row's current position, to the one
 * listener set.
 */
package adapter;

import androidx.annotation.NonNull;

/**
 * An adapter whose row clicks reach one listener with the clicked position.
 */
public abstract class ItemAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ItemAdapter itemAdapter, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, so a moved row reports where it is now; -1, for a row with no
            // position, is dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != -1) {
                onItemClickListener.onItemClick(this, adapterPosition);
            }
        });
    }
}
