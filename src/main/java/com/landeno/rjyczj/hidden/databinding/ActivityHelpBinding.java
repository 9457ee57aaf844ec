package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.landeno.rjyczj.hidden.R;

/**
 * Holds eight views found by id, none of them null-checked. The problem and tutorial groups each
 * come as container, line view and text, in the same order.
 */
public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView mustBackAny;
    public final FrameLayout mustProblemAny;
    /**
     * Typed as plain View, so whatever view class the layout uses for this id is assigned without
     * a cast failing.
     */
    public final View mustProblemLineAny;
    public final TextView mustProblemTextAny;
    public final FrameLayout mustTutorialAny;
    public final View mustTutorialLineAny;
    public final TextView mustTutorialTextAny;
    public final ViewPager2 viewPager;

    private ActivityHelpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        mustBackAny = rootView.findViewById(R.id.mustBackAny);
        mustProblemAny = rootView.findViewById(R.id.mustProblemAny);
        mustProblemLineAny = rootView.findViewById(R.id.mustProblemLineAny);
        mustProblemTextAny = rootView.findViewById(R.id.mustProblemTextAny);
        mustTutorialAny = rootView.findViewById(R.id.mustTutorialAny);
        mustTutorialLineAny = rootView.findViewById(R.id.mustTutorialLineAny);
        mustTutorialTextAny = rootView.findViewById(R.id.mustTutorialTextAny);
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns an unattached root, which must be a LinearLayout.
     */
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityHelpBinding((LinearLayout) inflater.inflate(R.layout.activity_help, null, false));
    }
}
