/*
 * A BaseViewHolder subclass that only passes its item view to the parent.
 */
package ui.home;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.adapter.BaseViewHolder;

public final class AppEmptyHolder extends BaseViewHolder {
    public AppEmptyHolder(View view) {
        super(view);
    }
}
