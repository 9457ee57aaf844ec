package app.scroll;

import android.view.View;

import ui.refresh.RefreshHeaderWrapper;

/**
 * Adds no behaviour of its own; it only tags the wrapped view as directly scrollable.
 */
public final class DirectViewScroller extends RefreshHeaderWrapper implements DirectScrollable {

    public DirectViewScroller(View view) {
        super(view);
    }

}
