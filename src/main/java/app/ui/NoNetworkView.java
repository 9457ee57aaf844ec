/*
 * Full-size container that shows the inflated empty-state layout and lets callers change its text.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeno.rjyczj.hidden.databinding.LayoutEmptyViewBinding;

public final class NoNetworkView extends LinearLayout {
    public final LayoutEmptyViewBinding binding;

	public NoNetworkView(Context context) {
		super(context, null);
		removeAllViews();
		// Clears any existing children, then inflates the binding without a parent and adds its
		// root stretched to MATCH_PARENT in both directions.
		binding = LayoutEmptyViewBinding.inflate(LayoutInflater.from(context));
		addView(binding.rootLayout, new LinearLayout.LayoutParams(-1, -1));
	}

	public final void setMessage(String msg) {
        TextView textView;
        LayoutEmptyViewBinding layoutEmptyViewBinding = this.binding;
        // If the binding or its emptyText view is null, setMessage does nothing.
        if (layoutEmptyViewBinding != null) {
            textView = layoutEmptyViewBinding.emptyText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(msg);
        }
    }
}
