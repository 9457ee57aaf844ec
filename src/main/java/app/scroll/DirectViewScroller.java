package app.scroll;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

import ui.refresh.RefreshHeaderWrapper;

/**
 * Adds no behaviour of its own; it only makes the wrapped view a refresh header.
 */
public final class DirectViewScroller extends RefreshHeaderWrapper implements RefreshHeader {

    public DirectViewScroller(View view) {
        super(view);
    }

}
