package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.landeno.rjyczj.hidden.R;

/** Views of activity_set_icon, bound by SetIconActivity. */
public final class ActivitySetIconBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final TextView passwordTip;
    public final RecyclerView iconList;
    public final ShapeTextView mustOkAny;

    /**
     * Lookups are unchecked, so passwordTip, iconList or mustOkAny is null if activity_set_icon
     * lacks that id.
     */
    private ActivitySetIconBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        passwordTip = rootView.findViewById(R.id.passwordTip);
        iconList = rootView.findViewById(R.id.iconList);
        mustOkAny = rootView.findViewById(R.id.mustOkAny);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated without a parent, so the caller attaches it. A non-LinearLayout root
     * throws ClassCastException in the constructor call.
     */
    @NonNull
    public static ActivitySetIconBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_set_icon, null, false);
        return new ActivitySetIconBinding((LinearLayout) root);
    }
}
