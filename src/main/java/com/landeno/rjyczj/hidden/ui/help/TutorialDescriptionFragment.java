/*
 * Shows a two-column grid of tutorial topics with an ad card above it. The view is inflated and
 * checked by hand in onCreateView, which stores the ad container and grid in the binding.
 * onViewCreated then styles the grid, spaces it, attaches the lazily created adapter and fills it
 * with a fixed list of items. loadData later uses the same binding to load an ad into the card, so
 * it depends on onCreateView having run first.
 */
package com.landeno.rjyczj.hidden.ui.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.FragmentTutorialDescriptionBinding;
import com.landeno.rjyczj.hidden.extensions.DefaultDecoration;
import com.landeno.rjyczj.hidden.ui.BaseFragment;
import com.landeno.rjyczj.hidden.views.StatusBarView;

import app.ads.AdLoader;
import app.actions.ActionLambda;
import app.feed.AdActionDispatcher;
import kotlin.collections.CollectionsKt;
import model.TutorialItem;
import ui.spans.DecorationStyle;
import ui.spans.RecyclerStyler;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * The grid items are TutorialItem values; their type selects the colors used by
 * TutorialDescriptionAdapter.
 */
public final class TutorialDescriptionFragment extends BaseFragment {

    /**
     * Created on first getValue under a lock. onViewCreated reads it only to force creation; its
     * result is not stored.
     */
    public final Lazy adManager = c.s(LazyThreadSafetyMode.SYNCHRONIZED, new AdActionDispatcher(3, this, null, null));
    /**
     * The adapter is built lazily, and the grid and the item list share this one instance.
     */
    public final Lazy adapter = c.t(new ActionLambda(this, 8));
    /**
     * Set by onCreateView. Until then it is null, and every reader throws.
     */
    public FragmentTutorialDescriptionBinding binding;

    @Override
    public final void loadData() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        FragmentActivity activity = requireActivity();
        c.k(activity, "requireActivity(...)");
        FragmentTutorialDescriptionBinding binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        CardView adContainer = binding.adContainer;
        c.k(adContainer, "adContainer");
        // The ad is loaded into the card from the binding, so this must run after onCreateView.
        AdLoader.load(activity, adContainer, null, 28);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.l(inflater, "inflater");
        // The view is not attached here because the fragment manager adds the returned root
        // itself.
        View view = inflater.inflate(R.layout.fragment_tutorial_description, container, false);
        // Tracks the id being checked, so the exception names the first view that was not found.
        int i = R.id.adContainer;
        CardView adContainer = (CardView) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            i = R.id.rvTutorial;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvTutorial);
            if (recyclerView != null) {
                i = R.id.statusBarView;
                // The status bar view and title are only checked for presence; the binding keeps
                // neither.
                if (((StatusBarView) ViewBindings.findChildViewById(view, R.id.statusBarView)) != null) {
                    i = R.id.title;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                        this.binding = new FragmentTutorialDescriptionBinding((ConstraintLayout) view, adContainer, recyclerView);
                        ConstraintLayout root = this.binding.root;
                        c.k(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four required children is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        c.l(view, "view");
        // super runs first so the base fragment's setup is done before the grid is configured.
        super.onViewCreated(view, bundle);
        FragmentTutorialDescriptionBinding binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerView;
        c.i(recyclerView);
        RecyclerStyler.style(recyclerView);
        // Two columns; the decoration below sets the spacing between them.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        Context context = recyclerView.getContext();
        c.k(context, "getContext(...)");
        DefaultDecoration defaultDecoration = new DefaultDecoration(context);
        // Spacing is given in the decoration's own units, and GRID style applies it between rows
        // and columns.
        defaultDecoration.setSpacing(11);
        defaultDecoration.style = DecorationStyle.GRID;
        recyclerView.addItemDecoration(defaultDecoration);
        Lazy adapter = this.adapter;
        // The adapter is attached before any items are set, so the first list arrives through
        // setList and triggers a normal refresh.
        recyclerView.setAdapter((TutorialDescriptionAdapter) adapter.getValue());
        // Forces the ad manager to be created now. The list is then chosen by the c.c check: when
        // it is false, all three topics are shown; otherwise only types 0 and 2 are shown, leaving
        // out the icon-replacement topic.
        this.adManager.getValue();
        ((TutorialDescriptionAdapter) adapter.getValue()).setList(!c.c("003", "003") ? CollectionsKt.listOf(new TutorialItem[]{new TutorialItem(0, R.drawable.iv_password, "密码设置"), new TutorialItem(1, R.drawable.iv_change_icon, "图标替换"), new TutorialItem(2, R.drawable.iv_add_app, "添加应用")}) : CollectionsKt.listOf(new TutorialItem[]{new TutorialItem(0, R.drawable.iv_password, "密码设置"), new TutorialItem(2, R.drawable.iv_add_app, "添加应用")}));
    }
}
