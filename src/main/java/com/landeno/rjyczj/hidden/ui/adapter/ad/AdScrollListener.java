package com.landeno.rjyczj.hidden.ui.adapter.ad;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c;

public final class AdScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state goes on to read visible positions; a scroll state that is neither
        // idle nor dragging returns at once.
        c.l(recyclerView, "recyclerView");
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                return;
            }
            throw null;
        }
        Object layoutManager = recyclerView.getLayoutManager();
        // A null layout manager passes this check and then fails on the calls below, and any
        // manager that is not a LinearLayoutManager throws here.
        if (layoutManager != null && !(layoutManager instanceof LinearLayoutManager)) {
            throw null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        linearLayoutManager.findFirstVisibleItemPosition();
        linearLayoutManager.findLastVisibleItemPosition();
        throw null;
    }
}
