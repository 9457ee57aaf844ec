/*
 * Holds the root LinearLayout and one text view of an empty-state layout. The static inflate
 * builds it only after checking that the required children exist, and getRoot returns that root.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEmptyViewBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView emptyText;

    /**
     * Takes views that have already been found and does no lookup or check of its own, so callers
     * must pass the matching children.
     */
    public LayoutEmptyViewBinding(LinearLayout linearLayout, TextView textView) {
        this.rootLayout = linearLayout;
        this.emptyText = textView;
    }


    public static LayoutEmptyViewBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131493186, null, false);
        // i records the ID being looked up, so the exception names the first missing child. If the
        // image is found but the text is not, i already holds the text's ID; the image is checked
        // for presence only and is not kept.
        int i = 2131296634;
        if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296634)) != null) {
            i = 2131297947;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297947);
            if (textView != null) {
                return new LayoutEmptyViewBinding((LinearLayout) inflate, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

}
