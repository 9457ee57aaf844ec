package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityNoteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ImageView ivAdd;
    public final ImageView mustBackAny;
    public final RecyclerView recyclerView;

    /**
     * Views are supplied by the caller and stored unchecked. ivAdd and mustBackAny are both
     * ImageView, so swapping them compiles and binds the wrong views.
     */
    public ActivityNoteBinding(@NonNull ConstraintLayout rootView, ImageView ivAdd, ImageView mustBackAny,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.mustBackAny = mustBackAny;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns View rather than ConstraintLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
