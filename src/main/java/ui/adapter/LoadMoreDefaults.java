package ui.adapter;

import market.OffsetHelper;

/**
 * Holds one OffsetHelper, built once at class load and shared by every LoadMoreHelper.
 */
public abstract class LoadMoreDefaults {
    public static final OffsetHelper defaultFooter;

    static {
        OffsetHelper footer = new OffsetHelper();
        defaultFooter = footer;
    }
}
