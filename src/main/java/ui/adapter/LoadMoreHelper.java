/*
 * Keeps a BaseQuickAdapter with its load-more state and the shared default footer. The state
 * starts at 1, and ClickDispatcher moves it to 2 when a click retries loading from 1 or 3.
 */
package ui.adapter;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public final class LoadMoreHelper {
    public final BaseQuickAdapter adapter;

    public int loadState;

    public final BaseLoadMoreView loadingFooter;

    public final boolean enabled;

    public LoadMoreHelper(BaseQuickAdapter baseQuickAdapter) {
        c.l(baseQuickAdapter, "baseQuickAdapter");
        this.adapter = baseQuickAdapter;
        this.loadState = 1;
        this.loadingFooter = LoadMoreDefaults.defaultFooter;
        this.enabled = true;
    }
}
