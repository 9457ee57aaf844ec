/*
 * Holds an item view for the adapter, adding nothing to BaseViewHolder's constructor.
 */
package ui.home;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.adapter.BaseViewHolder;

public final class AppFooterHolder extends BaseViewHolder {
    public AppFooterHolder(View view) {
        super(view);
    }
}
