/*
 * Checks scroll position against a LoadMoreHelper's adapter. It handles a LinearLayoutManager when
 * built with the helper first, and a StaggeredGridLayoutManager when built with the manager first;
 * argument order alone sets kind. Each branch casts the manager, so a manager of the other type
 * fails with ClassCastException.
 */
package ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LayoutManagerTask implements Runnable {
    public final int kind;

    public final LoadMoreHelper helper;

    public final RecyclerView.LayoutManager manager;

    public LayoutManagerTask(LoadMoreHelper helper, RecyclerView.LayoutManager manager) {
        this.kind = 0;

        this.helper = helper;
        this.manager = manager;
    }

    public LayoutManagerTask(RecyclerView.LayoutManager manager, LoadMoreHelper helper) {
        this.kind = 1;

        this.manager = manager;
        this.helper = helper;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                LoadMoreHelper loadMoreHelper = helper;
                RecyclerView.LayoutManager layoutManager = manager;
                c.l(loadMoreHelper, "this$0");
                c.l(layoutManager, "$manager");
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // Adding 1 turns the last fully visible index into a count that equals
                // getItemCount() only when the final item is fully on screen. For example, index
                // 19 of 20 items gives 20. If nothing is fully visible, -1 gives 0, which matches
                // only an empty adapter.
                int n = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1;
                BaseQuickAdapter baseQuickAdapter = loadMoreHelper.adapter;
                if (n == baseQuickAdapter.getItemCount()) {
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                }
                break;
            }
            default: {
                RecyclerView.LayoutManager layoutManager = manager;
                LoadMoreHelper loadMoreHelper = helper;
                c.l(layoutManager, "$manager");
                c.l(loadMoreHelper, "this$0");
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int spanCount = staggeredGridLayoutManager.getSpanCount();
                // One slot per span; findLastCompletelyVisibleItemPositions fills each slot with
                // that span's last fully visible position.
                int[] lastPositions = new int[spanCount];
                staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
                if (spanCount != 0) {
                    // Largest completely visible position over all spans.
                    int maxPosition = -1;
                    // Example: three spans with positions [7, 9, 8] give 9. A span with nothing
                    // fully visible reports -1 and never raises the maximum.
                    for (int idx = 0; idx < spanCount; ++idx) {
                        int last_pos = lastPositions[idx];
                        if (last_pos > maxPosition) maxPosition = last_pos;
                    }
                }

                loadMoreHelper.adapter.getItemCount();
                break;
            }
        }
    }
}
