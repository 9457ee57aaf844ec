package app.scroll;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

import ui.refresh.RefreshHeaderWrapper;

/**
 * Adds no behaviour of its own; it only makes the wrapped view a refresh footer.
 */
public final class IndirectViewScroller extends RefreshHeaderWrapper implements RefreshFooter {

    public IndirectViewScroller(View view) {
        super(view);
    }

}
