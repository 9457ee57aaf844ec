package com.landeno.rjyczj.hidden.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_main_whide; WhideMainFragment finds the views itself and hands them over.
 */
public final class FragmentMainWhideBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout btnIcon;
    public final ImageView btnPassword;
    public final ConstraintLayout btnTip;
    public final ConstraintLayout btnTip2;
    public final FrameLayout mustAdFl;
    public final RecyclerView mustRecycler;

    /**
     * Nothing is looked up or checked here. Each argument is stored as given, so a null passed in
     * stays null in its public field.
     */
    public FragmentMainWhideBinding(ConstraintLayout rootView, ConstraintLayout btnIcon, ImageView btnPassword, ConstraintLayout btnTip, ConstraintLayout btnTip2, FrameLayout mustAdFl, RecyclerView mustRecycler) {
        this.rootView = rootView;
        this.btnIcon = btnIcon;
        this.btnPassword = btnPassword;
        this.btnTip = btnTip;
        this.btnTip2 = btnTip2;
        this.mustAdFl = mustAdFl;
        this.mustRecycler = mustRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
