/*
 * A view holder type with BaseViewHolder behaviour and nothing more.
 */
package ui.home;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.adapter.BaseViewHolder;

public final class AppListHolder extends BaseViewHolder {
    public AppListHolder(View view) {
        super(view);
    }
}
