package com.landeno.rjyczj.hidden.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c;

/**
 * Scroll listener for the list built by BaseListAdAdapter.
 */
public final class BaseListAdAdapter$init$1$2 extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        RecyclerView.LayoutManager layoutManager;
        c.l(recyclerView, "recyclerView");
        // State 0 is RecyclerView.SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING; settling
        // returns at once.
        if (state != 0) {
            if (state == 1) {
                return;
            }
            return;
        }
        layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // GridLayoutManager extends LinearLayoutManager, so the first and last visible
            // positions can be read through it.
            if (layoutManager instanceof GridLayoutManager) {
                LinearLayoutManager linearLayoutManager = (GridLayoutManager) layoutManager;
                linearLayoutManager.findFirstVisibleItemPosition();
                linearLayoutManager.findLastVisibleItemPosition();
                return;
            }
        }
        return;
    }
}
