/*
 * Holds the password screen's views, passed in already found, so code reaches them through typed
 * fields instead of lookups. Every field is final and set once in the constructor. getRoot returns
 * the LinearLayout as the ViewBinding root. mustInputEt and topTipTv hold the very same objects as
 * etPassword and tvTitle.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;

/**
 * Views of fragment_password, bound by PasswordFragment: the hidden input, the four dots
 * (number_0..3), the four cursors (number_4..7) and the title.
 */
public final class FragmentPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final FrameLayout keyboardContainer;
    public final EditText etPassword;
    public final ShapeFrameLayout mustInputPoint1Any;
    public final ShapeFrameLayout mustInputPoint2Any;
    public final ShapeFrameLayout mustInputPoint3Any;
    public final ShapeFrameLayout mustInputPoint4Any;
    public final View mustInputStroke1Any;
    public final View mustInputStroke2Any;
    public final View mustInputStroke3Any;
    public final View mustInputStroke4Any;
    public final TextView tvTitle;
    /** The same two views under the names PasswordFragment reads (ButtonTextWatcher reads etPassword, tvTitle). */
    public final EditText mustInputEt;
    public final TextView topTipTv;

    public FragmentPasswordBinding(@NonNull LinearLayout rootView, FrameLayout keyboardContainer, EditText etPassword,
            ShapeFrameLayout point1, ShapeFrameLayout point2, ShapeFrameLayout point3, ShapeFrameLayout point4,
            View stroke1, View stroke2, View stroke3, View stroke4, TextView tvTitle) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.etPassword = etPassword;
        this.mustInputPoint1Any = point1;
        this.mustInputPoint2Any = point2;
        this.mustInputPoint3Any = point3;
        this.mustInputPoint4Any = point4;
        this.mustInputStroke1Any = stroke1;
        this.mustInputStroke2Any = stroke2;
        this.mustInputStroke3Any = stroke3;
        this.mustInputStroke4Any = stroke4;
        this.tvTitle = tvTitle;
        // The aliases are assigned from the same parameters, so each can never refer to a
        // different view than its original.
        this.mustInputEt = etPassword;
        this.topTipTv = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
