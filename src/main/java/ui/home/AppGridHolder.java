/*
 * Passes the given view to BaseViewHolder; declares no fields or methods.
 */
package ui.home;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.adapter.BaseViewHolder;

public final class AppGridHolder extends BaseViewHolder {
    public AppGridHolder(View view) {
        super(view);
    }
}
