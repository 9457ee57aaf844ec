package ui.adapter;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

/**
 * Holds one load-more footer view, built once at class load and shared by every LoadMoreHelper.
 */
public abstract class LoadMoreDefaults {
    public static final BaseLoadMoreView defaultFooter;

    static {
        BaseLoadMoreView footer = new SimpleLoadMoreView();
        defaultFooter = footer;
    }
}
