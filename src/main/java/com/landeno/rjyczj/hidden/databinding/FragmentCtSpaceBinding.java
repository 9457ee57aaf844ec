package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landeno.rjyczj.hidden.R;

public final class FragmentCtSpaceBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView ivNoData;
    public final FrameLayout mustAdFl;
    public final RecyclerView recyclerView;
    public final TextView tvAddSpace;

    /**
     * Private so that instances come only from bind, after all four children have been found.
     */
    private FragmentCtSpaceBinding(LinearLayout rootView, ImageView ivNoData, FrameLayout mustAdFl, RecyclerView recyclerView, TextView tvAddSpace) {
        this.rootView = rootView;
        this.ivNoData = ivNoData;
        this.mustAdFl = mustAdFl;
        this.recyclerView = recyclerView;
        this.tvAddSpace = tvAddSpace;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies the root's layout params even when it is not attached. If attachToParent
     * is true, parent must be non-null, or addView throws.
     */
    public static FragmentCtSpaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ct_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups are nested in field order, and id is reassigned before each search. If the
     * recycler view is absent, id stays R.id.recyclerView, tvAddSpace is never searched for, and
     * the exception names recyclerView.
     */
    public static FragmentCtSpaceBinding bind(View rootView) {
        int id = R.id.ivNoData;
        ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
        if (ivNoData != null) {
            id = R.id.mustAdFl;
            FrameLayout mustAdFl = ViewBindings.findChildViewById(rootView, id);
            if (mustAdFl != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.tvAddSpace;
                    TextView tvAddSpace = ViewBindings.findChildViewById(rootView, id);
                    if (tvAddSpace != null) {
                        // The root must be a LinearLayout, or the cast throws ClassCastException.
                        return new FragmentCtSpaceBinding((LinearLayout) rootView, ivNoData, mustAdFl, recyclerView, tvAddSpace);
                    }
                }
            }
        }
        // Reached when any lookup returns null. id still holds that lookup's id, so the message
        // names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
