/*
 * Only forwards its view to BaseViewHolder; no state or behaviour of its own.
 */
package ui.home;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.adapter.BaseViewHolder;

public final class AppItemHolder extends BaseViewHolder {
    public AppItemHolder(View view) {
        super(view);
    }
}
