package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the about screen's root and two views. The caller finds the views and passes them in.
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /** mustBackAny */
    public final ImageView backButton;
    /** mustVersionTv */
    public final TextView versionText;

    public ActivityAboutBinding(@NonNull LinearLayout rootView, ImageView backButton, TextView versionText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.versionText = versionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The declared return type is View, though the root is a LinearLayout.
        return rootView;
    }
}
