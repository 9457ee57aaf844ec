/*
 * Wraps one item view; all behaviour comes from BaseViewHolder, nothing is added.
 */
package ui.home;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.adapter.BaseViewHolder;

public final class AppDividerHolder extends BaseViewHolder {
    public AppDividerHolder(View view) {
        super(view);
    }
}
