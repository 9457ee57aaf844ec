package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.circleprogressview.CircleProgressView;
import com.landeno.rjyczj.hidden.R;

public final class FragmentDralalixMainBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot.
     */
    private final LinearLayout rootView;
    public final FrameLayout flAd;
    public final ImageView ivPassword;
    public final TextView mustHelpAny;
    public final TextView mustPasswordAny;
    public final TextView mustSdcardAny;
    public final TextView mustVipAny;
    public final CircleProgressView progressStorage;
    public final TextView tvLockState;
    public final TextView tvStorage;

    /**
     * Private so that instances come only from bind, after all nine children have been found.
     */
    private FragmentDralalixMainBinding(LinearLayout rootView, FrameLayout flAd, ImageView ivPassword, TextView mustHelpAny,
            TextView mustPasswordAny, TextView mustSdcardAny, TextView mustVipAny, CircleProgressView progressStorage,
            TextView tvLockState, TextView tvStorage) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.ivPassword = ivPassword;
        this.mustHelpAny = mustHelpAny;
        this.mustPasswordAny = mustPasswordAny;
        this.mustSdcardAny = mustSdcardAny;
        this.mustVipAny = mustVipAny;
        this.progressStorage = progressStorage;
        this.tvLockState = tvLockState;
        this.tvStorage = tvStorage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies the root's layout params even when it is not attached. If attachToParent
     * is true, parent must be non-null, or addView throws.
     */
    public static FragmentDralalixMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dralalix_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDralalixMainBinding bind(View rootView) {
        // The position of each id must match the casts and constructor arguments below. For
        // example, index 6 is cast to CircleProgressView. Inserting an id before
        // R.id.progressStorage would shift it to index 7, and the cast would fail.
        int[] ids = {R.id.flAd, R.id.ivPassword, R.id.mustHelpAny, R.id.mustPasswordAny, R.id.mustSdcardAny,
                R.id.mustVipAny, R.id.progressStorage, R.id.tvLockState, R.id.tvStorage};
        // One slot per id, so ids.length and views.length are both nine.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id, in array order, before any cast is made.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a LinearLayout. Each views[i] is cast to the type of the field in the
        // same position.
        return new FragmentDralalixMainBinding((LinearLayout) rootView, (FrameLayout) views[0], (ImageView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
                (CircleProgressView) views[6], (TextView) views[7], (TextView) views[8]);
    }
}
