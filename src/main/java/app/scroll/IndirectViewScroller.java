package app.scroll;

import android.view.View;

import ui.refresh.RefreshHeaderWrapper;

/**
 * Adds no behaviour of its own; it only tags the wrapped view as indirectly scrollable.
 */
public final class IndirectViewScroller extends RefreshHeaderWrapper implements IndirectScrollable {

    public IndirectViewScroller(View view) {
        super(view);
    }

}
