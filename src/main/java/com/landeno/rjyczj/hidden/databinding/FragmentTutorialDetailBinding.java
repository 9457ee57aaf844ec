package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTutorialDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    public final ImageView icBack;
    public final ImageView illustration;
    public final TextView title;
    /** tvDescription */
    public final TextView description;

    /**
     * The tvDescription argument ends up in description. title and tvDescription are both
     * TextViews, so swapping them at a call site compiles but puts each text in the other view.
     */
    public FragmentTutorialDetailBinding(@NonNull ConstraintLayout root, ImageView icBack, ImageView illustration,
            TextView title, TextView tvDescription) {
        this.root = root;
        this.icBack = icBack;
        this.illustration = illustration;
        this.title = title;
        this.description = tvDescription;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
