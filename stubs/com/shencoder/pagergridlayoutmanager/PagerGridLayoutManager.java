package com.shencoder.pagergridlayoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for PagerGridLayoutManager (com.shencoder:pagergridlayoutmanager, JitPack only): a
 * horizontal pager of one item per page (1 row x 1 column), with the members the app calls.
 */
public class PagerGridLayoutManager extends LinearLayoutManager {

    /** Told when the number of pages or the shown page changes. */
    public interface PagerChangedListener {
        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }

    private int pagerCount = 0;
    private int currentPagerIndex = 0;
    private int pendingPagerIndex = -1;
    private boolean handlingSlidingConflictsEnabled;
    private PagerChangedListener pagerChangedListener;

    public PagerGridLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    public int getPagerCount() {
        return pagerCount;
    }

    public int getCurrentPagerIndex() {
        return currentPagerIndex;
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        pagerChangedListener = listener;
    }

    public void setHandlingSlidingConflictsEnabled(boolean enabled) {
        // Only stored in this stub, while the library uses it to settle swipe conflicts with
        // scrolling parents.
        handlingSlidingConflictsEnabled = enabled;
    }

    public boolean isHandlingSlidingConflictsEnabled() {
        return handlingSlidingConflictsEnabled;
    }

    /**
     * Moves to page pagerIndex; the current page changes once the move is laid out. An index
     * outside the pages is ignored.
     */
    public void scrollToPagerIndex(int pagerIndex) {
        if (pagerIndex < 0 || pagerIndex >= pagerCount || pagerIndex == currentPagerIndex) {
            return;
        }
        pendingPagerIndex = pagerIndex;
        scrollToPositionWithOffset(pagerIndex, 0);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int count = state.getItemCount();
        if (count != pagerCount) {
            pagerCount = count;
            if (pagerChangedListener != null) {
                pagerChangedListener.onPagerCountChanged(count);
            }
            if (currentPagerIndex >= count) {
                currentPagerIndex = Math.max(count - 1, 0);
            }
        }
        if (pendingPagerIndex >= 0 && pendingPagerIndex < count) {
            int previous = currentPagerIndex;
            currentPagerIndex = pendingPagerIndex;
            if (pagerChangedListener != null) {
                pagerChangedListener.onPagerIndexSelected(previous, currentPagerIndex);
            }
        }
        pendingPagerIndex = -1;
    }
}
