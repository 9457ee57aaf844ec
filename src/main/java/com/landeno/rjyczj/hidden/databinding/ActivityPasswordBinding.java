package com.landeno.rjyczj.hidden.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/** Views of activity_password, bound by PasswordActivity. */
public final class ActivityPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView mustBackAny;
    public final LinearLayout mustBottomAny;
    public final ShapeTextView mustRemoveAny;
    public final ShapeTextView mustSetAny;
    public final ShapeTextView mustUpdataAny;

    /**
     * Three ShapeTextView parameters follow one another, so a swapped argument compiles and binds
     * the wrong button. Nothing is checked for null.
     */
    public ActivityPasswordBinding(@NonNull LinearLayout rootView, ImageView mustBackAny, LinearLayout mustBottomAny,
            ShapeTextView mustRemoveAny, ShapeTextView mustSetAny, ShapeTextView mustUpdataAny) {
        this.rootView = rootView;
        this.mustBackAny = mustBackAny;
        this.mustBottomAny = mustBottomAny;
        this.mustRemoveAny = mustRemoveAny;
        this.mustSetAny = mustSetAny;
        this.mustUpdataAny = mustUpdataAny;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
