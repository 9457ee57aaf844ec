package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * banner and indicator are library views found by id. Either is null if activity_help3 has no view
 * with that id, and no check is made.
 */
public final class ActivityHelp3Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final Banner banner;
    public final CircleIndicator indicator;

    private ActivityHelp3Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        banner = rootView.findViewById(R.id.banner);
        indicator = rootView.findViewById(R.id.indicator);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Casts the unattached root to LinearLayout, which throws if the layout root is any other
     * type.
     */
    @NonNull
    public static ActivityHelp3Binding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityHelp3Binding((LinearLayout) inflater.inflate(R.layout.activity_help3, null, false));
    }
}
