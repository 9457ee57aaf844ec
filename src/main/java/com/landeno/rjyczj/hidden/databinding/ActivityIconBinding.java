package com.landeno.rjyczj.hidden.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/** Views of activity_icon, bound by IconActivity. */
public final class ActivityIconBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView mustBackAny;
    public final ShapeTextView mustSetAny;

    /**
     * Stores the given views with no lookup and no null check. Matching each argument to the right
     * view in the layout is up to the caller.
     */
    public ActivityIconBinding(@NonNull LinearLayout rootView, ImageView mustBackAny, ShapeTextView mustSetAny) {
        this.rootView = rootView;
        this.mustBackAny = mustBackAny;
        this.mustSetAny = mustSetAny;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
