package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/** Views of fragment_tab_password (TabPasswordFragment binds them itself). */
public final class FragmentTabPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final FrameLayout flAd;
    public final ShapeTextView mustSetAny;
    public final TextView title;

    /**
     * The three views are stored as passed, without null checks.
     */
    public FragmentTabPasswordBinding(@NonNull ConstraintLayout rootView, FrameLayout flAd, ShapeTextView mustSetAny, TextView title) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.mustSetAny = mustSetAny;
        this.title = title;
    }

    /**
     * getRoot is typed as View. Use the rootView field when ConstraintLayout methods are needed.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
