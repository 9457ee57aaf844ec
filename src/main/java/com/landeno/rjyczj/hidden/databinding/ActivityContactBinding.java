package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

/**
 * Views are looked up by id in the constructor. findViewById returns null for an id that is not in
 * the layout, so any field except rootView can be null.
 */
public final class ActivityContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView mustBackAny;
    public final TextView mustSaveAny;

    private ActivityContactBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        mustBackAny = rootView.findViewById(R.id.mustBackAny);
        mustSaveAny = rootView.findViewById(R.id.mustSaveAny);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root comes back unattached. Throws ClassCastException if the
     * layout root is not a LinearLayout.
     */
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityContactBinding((LinearLayout) inflater.inflate(R.layout.activity_contact, null, false));
    }
}
