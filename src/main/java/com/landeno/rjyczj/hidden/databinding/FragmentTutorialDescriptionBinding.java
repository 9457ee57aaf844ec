package com.landeno.rjyczj.hidden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTutorialDescriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    public final CardView adContainer;
    /** rvTutorial */
    public final RecyclerView recyclerView;

    /**
     * The rvTutorial argument ends up in the recyclerView field. Nothing is null-checked, and
     * getRoot returns root as a View.
     */
    public FragmentTutorialDescriptionBinding(@NonNull ConstraintLayout root, CardView adContainer, RecyclerView rvTutorial) {
        this.root = root;
        this.adContainer = adContainer;
        this.recyclerView = rvTutorial;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
