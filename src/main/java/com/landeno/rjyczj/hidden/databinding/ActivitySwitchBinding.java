package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

/**
 * Lookups are unchecked. clAqfw, llZqyc and rlInform are plain View and accept any view class,
 * while the two Switch fields throw ClassCastException if their ids point at another view type.
 */
public final class ActivitySwitchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final View clAqfw;
    /** The switch of layout id swAqfw. */
    public final Switch firstSwitch;
    public final View llZqyc;
    public final ImageView mustBackAny;
    public final View rlInform;
    /** The switch of layout id swZqyc. */
    public final Switch secondSwitch;
    public final TextView tvDesc;
    public final TextView tvName;
    public final TextView tvTitle;

    /**
     * The switch fields are named differently from their ids, so renaming swAqfw or swZqyc means
     * editing the matching line here.
     */
    private ActivitySwitchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        clAqfw = rootView.findViewById(R.id.clAqfw);
        firstSwitch = rootView.findViewById(R.id.swAqfw);
        llZqyc = rootView.findViewById(R.id.llZqyc);
        mustBackAny = rootView.findViewById(R.id.mustBackAny);
        rlInform = rootView.findViewById(R.id.rlInform);
        secondSwitch = rootView.findViewById(R.id.swZqyc);
        tvDesc = rootView.findViewById(R.id.tvDesc);
        tvName = rootView.findViewById(R.id.tvName);
        tvTitle = rootView.findViewById(R.id.tvTitle);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns an unattached root, cast to LinearLayout.
     */
    @NonNull
    public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivitySwitchBinding((LinearLayout) inflater.inflate(R.layout.activity_switch, null, false));
    }
}
