/*
 * Thin BaseViewHolder subclass: the constructor hands its view up unchanged.
 */
package ui.home;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.adapter.BaseViewHolder;

public final class AppHeaderHolder extends BaseViewHolder {
    public AppHeaderHolder(View view) {
        super(view);
    }
}
