/*
 * Receives what the young-mode recommend delegate loads for a book.
 */
package cn.zenrevik.kwmusiccar.youngmode.delegate;

import androidx.annotation.NonNull;

import cn.zenrevik.kwmusiccar.youngmode.recent.RecentState;

public interface RecommendCallback {
    void onLoaded(@NonNull RecentState state);
}
