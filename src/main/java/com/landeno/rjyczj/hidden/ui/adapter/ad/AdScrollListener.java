/*
 * Scroll listener for a RecyclerView that does work only when scrolling comes to rest. On the idle
 * state it asks the LinearLayoutManager for the first and last visible item positions; dragging,
 * settling and other layout managers return at once.
 */
package com.landeno.rjyczj.hidden.ui.adapter.ad;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c;

public final class AdScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        c.l(recyclerView, "recyclerView");
        // Both the dragging branch and every other non-idle state, such as settling, return
        // without work, so only SCROLL_STATE_IDLE reaches the layout manager.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                return;
            }
            return;
        }
        Object layoutManager = recyclerView.getLayoutManager();
        // A null layout manager, or any manager that is not a LinearLayoutManager, returns here.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        linearLayoutManager.findFirstVisibleItemPosition();
        linearLayoutManager.findLastVisibleItemPosition();
    }
}
