/*
 * Backs a list of book rows, optionally followed by one footer row that holds a bare ProgressBar.
 * The items list and the footerShown flag together set the row count: items.size() plus one while
 * the footer is on. Every position at or past items.size() is treated as the footer. Each mutator
 * changes that state and then calls notifyDataSetChanged, so the whole list rebinds. Book rows
 * inflate the book layout and get their title and rounded cover bound, while the footer gets no
 * binding at all.
 */
package youngmodeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;
import cn.zenrevik.kwmusiccaDM.R;
import imageloader.ImageLoader;
import model.BookItem;

/**
 * Book covers and titles, with a loading footer after the last book while a page is loading.
 */
public class BookListAdapter extends ItemAdapter {

    private static final int TYPE_BOOK = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final List<BookItem> items = new ArrayList<>();
    private boolean footerShown;

    public BookListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list rather than a copy, so edits made through it change the
     * adapter's data without any notify call.
     */
    public List<BookItem> getItems() {
        return items;
    }

    @Override
    public Object getItem(int position) {
        // Only book positions are valid here: the footer position equals items.size(), which is
        // past the end of the list.
        return items.get(position);
    }

    public void setData(List<BookItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<BookItem> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        setData(new ArrayList<>());
    }

    public void showFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footerShown = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 books and the footer on, the count is 4 and position 3 gives
        // TYPE_FOOTER.
        return position < items.size() ? TYPE_BOOK : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder(new ProgressBar(context));
        }
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.youngmode_book_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        super.onBindViewHolder(holder, position);
        BookItem item = items.get(position);
        TextView title = holder.itemView.findViewById(R.id.youngmode_book_title);
        title.setText(item.getTitle());
        ImageView cover = holder.itemView.findViewById(R.id.youngmode_book_cover);
        ImageLoader.with(context).load(item.getImage()).apply(ImageLoader.createOptions(8)).into(cover);
    }
}
