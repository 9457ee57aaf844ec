package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityTutorialIssueBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final LinearLayout llTutorial;
    public final ImageView mustBackAny;
    public final RecyclerView recyclerIssue;
    public final TextView tvIssue;
    public final TextView tvTutorial;

    /**
     * Stores caller-supplied views with no lookup and no null check. tvIssue and tvTutorial are
     * both TextView, so swapping them compiles and binds the wrong views.
     */
    public ActivityTutorialIssueBinding(@NonNull ConstraintLayout rootView, LinearLayout llTutorial,
            ImageView mustBackAny, RecyclerView recyclerIssue, TextView tvIssue, TextView tvTutorial) {
        this.rootView = rootView;
        this.llTutorial = llTutorial;
        this.mustBackAny = mustBackAny;
        this.recyclerIssue = recyclerIssue;
        this.tvIssue = tvIssue;
        this.tvTutorial = tvTutorial;
    }

    /**
     * Returns View, which hides the ConstraintLayout type of rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
