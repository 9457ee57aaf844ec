/*
 * Forwards the item view to BaseViewHolder and declares nothing else.
 */
package ui.home;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.adapter.BaseViewHolder;

public final class AppTitleHolder extends BaseViewHolder {
    public AppTitleHolder(View view) {
        super(view);
    }
}
