/*
 * Shows the app's tutorial as a paged grid with a dots indicator and left and right arrows.
 * onCreateView inflates the layout and checks the required children, storing the indicator, list
 * and page title in mDataBinding. onViewCreated builds one PagerGridLayoutManager and shares it
 * between the list, the indicator callback and both arrow click listeners, so they all see the
 * same page state. The adapter is created with the fragment and shows a no-network view while its
 * list is empty. loadData starts a coroutine on the fragment's lifecycle scope that fills the
 * tutorial.
 */
package com.landeno.rjyczj.hidden.ui.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.FragmentTutorialBinding;
import com.landeno.rjyczj.hidden.ui.BaseFragment;
import com.landeno.rjyczj.hidden.ui.adapter.TutorialAdapter;

import app.logoff.FragmentActivityProvider;

import app.util.ViewUtils;

import ui.help.PagerCallback;
import ui.help.PagerNavClickListener;
import ui.help.TouchListener;
import ui.help.TutorialLaunchCoroutineKt;
import ui.help.ViewModelProviderLambda;

import app.ui.NoNetworkView;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * mDataBinding is set in onCreateView and read without null checks in onViewCreated, so the two
 * must run in that order.
 */
public final class TutorialFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * A public, mutable field with a preset value; it is not read in this class.
     */
    public String category = "COURSE";
    public FragmentTutorialBinding mDataBinding;
    /**
     * Built on first access without synchronization, so it must be read from one thread only.
     */
    public final Lazy viewModel = c.s(LazyThreadSafetyMode.NONE, new ViewModelProviderLambda(this, new FragmentActivityProvider(this, 4), 2));
    /**
     * Created once with the fragment rather than per view, so it outlives the views it is attached
     * to.
     */
    public final TutorialAdapter adapter = new TutorialAdapter();

    @Override
    public final void loadData() {
        // The coroutine runs on the lifecycle scope, so it is cancelled when the fragment's
        // lifecycle is destroyed. The empty context and DEFAULT start add nothing, and the
        // coroutine is scheduled right away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> TutorialLaunchCoroutineKt.TutorialLaunchCoroutine(this, cont));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.l(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        // Tracks the id being checked, so the exception names the first missing view.
        int i = R.id.indicator;
        DotsIndicator indicator = (DotsIndicator) ViewBindings.findChildViewById(view, R.id.indicator);
        if (indicator != null) {
            i = R.id.pagerRight;
            // Both arrows are only checked for presence here; onViewCreated finds them again by id
            // from the root.
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.pagerRight)) != null) {
                i = R.id.pagerLeft;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.pagerLeft)) != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        i = R.id.pageTitle;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.pageTitle);
                        if (title != null) {
                            this.mDataBinding = new FragmentTutorialBinding((ConstraintLayout) view, indicator, recyclerView, title);
                            ConstraintLayout constraintLayout = this.mDataBinding.root;
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Thrown only when one of the five required children is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        c.l(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentTutorialBinding titleBinding = this.mDataBinding;
        // The page title is the app name from resources followed by a fixed tutorial suffix.
        titleBinding.title.setText(getResources().getString(R.string.app_software_name) + "使用教程");
        final PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager();
        // Turns on the manager's own handling of sliding conflicts for this paged list.
        pagerGridLayoutManager.setHandlingSlidingConflictsEnabled(true);
        Context requireContext = requireContext();
        c.k(requireContext, "requireContext(...)");
        NoNetworkView noNetworkView = new NoNetworkView(requireContext);
        noNetworkView.setMessage("暂无网络，请检查后重试");
        TutorialAdapter tutorialAdapter = this.adapter;
        // While the adapter has no items, this view fills the list and shows the no-network
        // message.
        tutorialAdapter.setEmptyView(noNetworkView);
        FragmentTutorialBinding listBinding = this.mDataBinding;
        RecyclerView recyclerView = listBinding.recyclerView;
        recyclerView.setLayoutManager(pagerGridLayoutManager);
        recyclerView.setAdapter(tutorialAdapter);
        FragmentTutorialBinding indicatorBinding = this.mDataBinding;
        DotsIndicator dotsIndicator = indicatorBinding.indicator;
        // The indicator reads and changes pages through this callback, which wraps the shared
        // manager and this fragment.
        PagerCallback pagerCallback = new PagerCallback(pagerGridLayoutManager, this);
        dotsIndicator.setPager(pagerCallback);
        FragmentTutorialBinding touchBinding = this.mDataBinding;
        RecyclerView recyclerView2 = touchBinding.recyclerView;
        TouchListener touchListener = new TouchListener();
        recyclerView2.setOnTouchListener(touchListener);
        FragmentTutorialBinding prevBinding = this.mDataBinding;
        View prevView = prevBinding.root.findViewById(R.id.pagerLeft);
        FragmentTutorialBinding nextBinding = this.mDataBinding;
        View nextView = nextBinding.root.findViewById(R.id.pagerRight);
        // The next arrow is marked selected only when the manager reports more than one page, and
        // max clamps a negative count to 0. Example: 3 pages selects it; 1 page leaves it
        // unselected.
        if (Math.max(pagerGridLayoutManager.getPagerCount(), 0) > 1 && nextView != null) {
            nextView.setSelected(true);
        }
        if (prevView != null) {
            // Each arrow listener gets the shared manager, the opposite arrow, its own arrow and a
            // direction flag (0 for left, 1 for right), so one click can update the states of both
            // arrows.
            ViewUtils.setOnClick(prevView, new PagerNavClickListener(pagerGridLayoutManager, nextView, prevView, 0));
        }
        if (nextView != null) {
            ViewUtils.setOnClick(nextView, new PagerNavClickListener(pagerGridLayoutManager, prevView, nextView, 1));
        }
    }
}
