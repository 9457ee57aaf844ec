/*
 * Wraps a row view for the adapter; BaseViewHolder does all the work.
 */
package ui.home;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.adapter.BaseViewHolder;

public final class AppSwitchHolder extends BaseViewHolder {
    public AppSwitchHolder(View view) {
        super(view);
    }
}
