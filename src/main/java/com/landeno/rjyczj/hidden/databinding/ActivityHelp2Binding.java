package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

/**
 * Four views are found by id here. A field stays null when the layout lacks a matching id, because
 * nothing checks the results.
 */
public final class ActivityHelp2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView btnApp;
    public final ImageView btnIcon;
    public final ImageView btnPassword;
    public final ImageView mustBackAny;

    private ActivityHelp2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btnApp = rootView.findViewById(R.id.btnApp);
        btnIcon = rootView.findViewById(R.id.btnIcon);
        btnPassword = rootView.findViewById(R.id.btnPassword);
        mustBackAny = rootView.findViewById(R.id.mustBackAny);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated with a null parent and attachToRoot false, so the root is returned unattached and
     * must be a LinearLayout.
     */
    @NonNull
    public static ActivityHelp2Binding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityHelp2Binding((LinearLayout) inflater.inflate(R.layout.activity_help2, null, false));
    }
}
