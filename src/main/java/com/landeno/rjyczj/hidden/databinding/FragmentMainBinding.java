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
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class FragmentMainBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot.
     */
    private final LinearLayout rootView;
    public final Banner banner;
    public final CircleIndicator indicator;
    public final FrameLayout mustAdFl;
    /**
     * These five entries are typed as plain View, so any widget type can back them in the layout
     * without breaking the binding.
     */
    public final View mustChangeIcon003Any;
    public final View mustChangeIconAny;
    public final View mustHelpAny;
    public final View mustPasswordSetAny;
    public final View mustPrivacySpaceAny;
    public final RecyclerView recyclerView;

    /**
     * Private so that instances come only from bind, after every child has been found.
     */
    private FragmentMainBinding(LinearLayout rootView, Banner banner, CircleIndicator indicator, FrameLayout mustAdFl, View mustChangeIcon003Any, View mustChangeIconAny, View mustHelpAny, View mustPasswordSetAny, View mustPrivacySpaceAny, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.banner = banner;
        this.indicator = indicator;
        this.mustAdFl = mustAdFl;
        this.mustChangeIcon003Any = mustChangeIcon003Any;
        this.mustChangeIconAny = mustChangeIconAny;
        this.mustHelpAny = mustHelpAny;
        this.mustPasswordSetAny = mustPasswordSetAny;
        this.mustPrivacySpaceAny = mustPrivacySpaceAny;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies the root's layout params even when it is not attached. If attachToParent
     * is true, parent must be non-null, or addView throws.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in field order, each nested inside the previous null check, and id is set
     * before each search. If mustHelpAny is absent, id stays R.id.mustHelpAny, and
     * mustPasswordSetAny, mustPrivacySpaceAny and recyclerView are never searched for.
     */
    public static FragmentMainBinding bind(View rootView) {
        int id = R.id.banner;
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = R.id.indicator;
            CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator != null) {
                id = R.id.mustAdFl;
                FrameLayout mustAdFl = ViewBindings.findChildViewById(rootView, id);
                if (mustAdFl != null) {
                    id = R.id.mustChangeIcon003Any;
                    View mustChangeIcon003Any = ViewBindings.findChildViewById(rootView, id);
                    if (mustChangeIcon003Any != null) {
                        id = R.id.mustChangeIconAny;
                        View mustChangeIconAny = ViewBindings.findChildViewById(rootView, id);
                        if (mustChangeIconAny != null) {
                            id = R.id.mustHelpAny;
                            View mustHelpAny = ViewBindings.findChildViewById(rootView, id);
                            if (mustHelpAny != null) {
                                id = R.id.mustPasswordSetAny;
                                View mustPasswordSetAny = ViewBindings.findChildViewById(rootView, id);
                                if (mustPasswordSetAny != null) {
                                    id = R.id.mustPrivacySpaceAny;
                                    View mustPrivacySpaceAny = ViewBindings.findChildViewById(rootView, id);
                                    if (mustPrivacySpaceAny != null) {
                                        id = R.id.recyclerView;
                                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerView != null) {
                                            // The root must be a LinearLayout, or the cast throws
                                            // ClassCastException.
                                            return new FragmentMainBinding((LinearLayout) rootView, banner, indicator, mustAdFl, mustChangeIcon003Any, mustChangeIconAny, mustHelpAny, mustPasswordSetAny, mustPrivacySpaceAny, recyclerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id holds that lookup's id, so the message names
        // the first missing view in field order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
