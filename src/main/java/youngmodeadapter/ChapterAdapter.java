/*
 * Shows one chapter name per row and colours each row from the player's state. The list can be
 * replaced, or grown by a page at either end, and each change is followed by a full
 * notifyDataSetChanged. At bind time each row reads the PlayProxy singleton. A row is highlighted
 * only when the status is PLAYING and the current chapter's mRid equals the row's mRid. Because
 * this is read only at bind, rows recolour only after a rebind.
 */
package youngmodeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;
import cn.zenrevik.bean.ChapterBean;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.service.PlayProxy;
import theme.ThemeManager;

/**
 * Chapter names; the chapter the player is playing is drawn in the highlight colour.
 */
public class ChapterAdapter extends ItemAdapter {

    private final Context context;
    private final List<ChapterBean> chapters = new ArrayList<>();

    public ChapterAdapter(Context context) {
        this.context = context;
    }

    public List<ChapterBean> getChapters() {
        return chapters;
    }

    @Override
    public Object getItem(int position) {
        return chapters.get(position);
    }

    public void setChapters(List<ChapterBean> data) {
        chapters.clear();
        chapters.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends the page when append is set, else puts it before the loaded chapters.
     */
    public void addChapters(List<ChapterBean> data, boolean append) {
        // Prepending inserts at index 0: with 5 chapters loaded, an earlier page of 3 takes
        // positions 0 to 2 and the old chapters move to 3 to 7.
        chapters.addAll(append ? chapters.size() : 0, data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.youngmode_chapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ChapterBean chapter = chapters.get(position);
        PlayProxy player = PlayProxy.getInstance();
        boolean playing = player.getStatus() == PlayProxy.Status.PLAYING && player.getChapter() != null
                && player.getChapter().mRid == chapter.mRid;
        // The root view of the inflated row layout must itself be a TextView, because the cast is
        // applied to itemView.
        TextView name = (TextView) holder.itemView;
        name.setText(chapter.mName);
        name.setTextColor(ThemeManager.getInstance().getColor(playing ? R.color.youngmode_playing : R.color.shallow_text));
    }
}
