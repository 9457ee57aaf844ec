package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentTutorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    public final DotsIndicator indicator;
    public final RecyclerView recyclerView;
    /** pageTitle */
    public final TextView title;

    /**
     * All four views are stored as passed, and none is checked for null. getRoot returns root
     * typed as View.
     */
    public FragmentTutorialBinding(@NonNull ConstraintLayout root, DotsIndicator indicator,
            RecyclerView recyclerView, TextView title) {
        this.root = root;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
