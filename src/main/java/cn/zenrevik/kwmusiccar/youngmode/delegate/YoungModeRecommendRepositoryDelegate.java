package cn.zenrevik.kwmusiccar.youngmode.delegate;

import androidx.lifecycle.ViewModelStore;

import cn.zenrevik.kwmusiccar.youngmode.recent.RecentContinuePlayHelper;
import cn.zenrevik.kwmusiccar.youngmode.recent.RecentState;
import cn.zenrevik.mod.playcontrol.PlayerState;

/**
 * Reads a book's recent record together with the player's status.
 */
public class YoungModeRecommendRepositoryDelegate {

    /**
     * Answers at once. store is the page's ViewModelStore; nothing is kept in it, as the record
     * is read afresh for each page.
     */
    public void load(long bookId, ViewModelStore store, RecommendCallback callback) {
        callback.onLoaded(new RecentState(RecentContinuePlayHelper.INSTANCE.getRecent(bookId), PlayerState.getStatus()));
    }
}
