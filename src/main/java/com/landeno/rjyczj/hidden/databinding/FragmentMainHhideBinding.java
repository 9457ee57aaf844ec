package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landeno.rjyczj.hidden.R;

/**
 * Binding of fragment_main_hhide. All four child views are required: bind throws rather than leave
 * a field null.
 */
public final class FragmentMainHhideBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView addApplicationRecyclerView;
    public final RecyclerView functionRecyclerView;
    public final FrameLayout mustAdFl;
    public final View mustVipAny;

    private FragmentMainHhideBinding(LinearLayout rootView, RecyclerView addApplicationRecyclerView, RecyclerView functionRecyclerView, FrameLayout mustAdFl, View mustVipAny) {
        this.rootView = rootView;
        this.addApplicationRecyclerView = addApplicationRecyclerView;
        this.functionRecyclerView = functionRecyclerView;
        this.mustAdFl = mustAdFl;
        this.mustVipAny = mustVipAny;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and then added, so it still gets layout params from parent.
     * parent must be non-null when attachToParent is true.
     */
    public static FragmentMainHhideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_hhide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainHhideBinding bind(View rootView) {
        // id is set before each lookup so the exception names the first view missing, in the order
        // addApplicationRecyclerView, functionRecyclerView, mustAdFl, mustVipAny.
        int id = R.id.addApplicationRecyclerView;
        RecyclerView addApplicationRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (addApplicationRecyclerView != null) {
            id = R.id.functionRecyclerView;
            RecyclerView functionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (functionRecyclerView != null) {
                id = R.id.mustAdFl;
                FrameLayout mustAdFl = ViewBindings.findChildViewById(rootView, id);
                if (mustAdFl != null) {
                    id = R.id.mustVipAny;
                    View mustVipAny = ViewBindings.findChildViewById(rootView, id);
                    if (mustVipAny != null) {
                        // Throws ClassCastException unless the layout root is a LinearLayout.
                        return new FragmentMainHhideBinding((LinearLayout) rootView, addApplicationRecyclerView, functionRecyclerView, mustAdFl, mustVipAny);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
