/*
 * Keeps an adapter row view through BaseViewHolder with no extra state.
 */
package ui.home;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.adapter.BaseViewHolder;

public final class AppIconHolder extends BaseViewHolder {
    public AppIconHolder(View view) {
        super(view);
    }
}
