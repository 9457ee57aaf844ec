package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

/**
 * No lookup result is checked. A renamed or removed id shows up only as a null field when the view
 * is used.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView mustBackAny;
    public final EditText mustContentEt;
    public final TextView mustSubmitAny;
    public final TextView mustType1Any;
    public final TextView mustType2Any;
    public final TextView mustType3Any;

    private ActivityFeedbackBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        mustBackAny = rootView.findViewById(R.id.mustBackAny);
        mustContentEt = rootView.findViewById(R.id.mustContentEt);
        mustSubmitAny = rootView.findViewById(R.id.mustSubmitAny);
        mustType1Any = rootView.findViewById(R.id.mustType1Any);
        mustType2Any = rootView.findViewById(R.id.mustType2Any);
        mustType3Any = rootView.findViewById(R.id.mustType3Any);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent passed, the caller has to attach the returned root. The cast fails if
     * activity_feedback's root is not a LinearLayout.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityFeedbackBinding((LinearLayout) inflater.inflate(R.layout.activity_feedback, null, false));
    }
}
