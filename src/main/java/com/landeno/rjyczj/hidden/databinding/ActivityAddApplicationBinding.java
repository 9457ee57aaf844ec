package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the add-application screen: list, letter index and back button. rootView is private,
 * so reach it through getRoot.
 */
public final class ActivityAddApplicationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final LinearLayout letterIndexLayout;
    public final RecyclerView recyclerView;

    public ActivityAddApplicationBinding(ConstraintLayout rootView, ImageView backButton, LinearLayout letterIndexLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.letterIndexLayout = letterIndexLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
