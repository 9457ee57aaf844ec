package com.landeno.rjyczj.hidden.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * fragment_my_app, bound by MyAppFragment itself (btnAdToVip is checked there and not kept).
 */
public final class FragmentMyAppBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView btnAddApp;
    public final RecyclerView rvApp;

    /**
     * Both views are stored as given, without null checks. getRoot returns rootView unchanged.
     */
    public FragmentMyAppBinding(ConstraintLayout rootView, ImageView btnAddApp, RecyclerView rvApp) {
        this.rootView = rootView;
        this.btnAddApp = btnAddApp;
        this.rvApp = rvApp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
