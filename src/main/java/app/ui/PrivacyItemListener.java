/*
 * Container view that inflates the privacy web-view layout and adds its root, cast to
 * LinearLayout, stretched to fill this view.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.landeno.rjyczj.hidden.R;

public final class PrivacyItemListener extends LinearLayout {
    public PrivacyItemListener(Context context) {
        super(context, null);
        com.bumptech.glide.c.l(context, "context");
        removeAllViews();
        // Inflating with attachToRoot set to false returns the new root view itself, without
        // attaching it to a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_privacy_web_view, null, false);
        if (view != null) {
            addView((LinearLayout) view, new LinearLayout.LayoutParams(-1, -1));
            return;
        }
        // A null inflation result throws NullPointerException with the message rootView.
        throw new NullPointerException("rootView");
    }
}
