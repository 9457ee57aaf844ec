package com.landeno.rjyczj.hidden.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span-size lookup for the grid used by BaseListAdAdapter.
 */
public final class BaseListAdAdapter$init$1$1 extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int i) {
        throw null;
    }
}
