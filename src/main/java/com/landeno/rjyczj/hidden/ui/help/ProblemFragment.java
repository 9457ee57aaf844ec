/*
 * Shows the list of common problems. loadData wires a ProblemAdapter into the RecyclerView, makes
 * taps toggle a row's expanded state, and launches a coroutine on this fragment's lifecycle scope
 * through ProblemLaunchCoroutine. The binding comes from onCreateView, so loadData relies on the
 * view already existing. The view model is created lazily on first access.
 */
package com.landeno.rjyczj.hidden.ui.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.FragmentProblemBinding;
import com.landeno.rjyczj.hidden.ui.BaseFragment;
import com.landeno.rjyczj.hidden.ui.adapter.ProblemAdapter;

import app.logoff.FragmentActivityProvider;

import ui.help.ProblemLaunchCoroutineKt;
import ui.help.ViewModelProviderLambda;

import app.ui.NoNetworkView;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ProblemFragment extends BaseFragment {
    public FragmentProblemBinding binding;
    public final Lazy viewModel;
    public final ProblemAdapter adapter = new ProblemAdapter();

    public ProblemFragment() {
        final FragmentActivityProvider fragmentActivityProvider = new FragmentActivityProvider(this, 2);
        final LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        // LazyThreadSafetyMode.NONE makes the lazy value unsynchronized, so viewModel should be
        // read from one thread only.
        this.viewModel = c.s(lazyMode, new ViewModelProviderLambda(this, fragmentActivityProvider, 0));
    }

    @Override
    public final void loadData() {
        NoNetworkView noNetworkView = new NoNetworkView(requireContext());
        noNetworkView.setMessage("暂无网络，请检查后重试");
        final ProblemAdapter problemAdapter = this.adapter;
        // The no-network view serves as the adapter's empty view, so the message ("No network,
        // please check and try again") appears whenever the list holds no items.
        problemAdapter.setEmptyView(noNetworkView);
        FragmentProblemBinding fragmentProblemBinding = this.binding;
        if (fragmentProblemBinding == null) {
            c.z("mDataBinding");
            throw null;
        }
        fragmentProblemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        fragmentProblemBinding.recyclerView.setAdapter(problemAdapter);
        problemAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // a tap opens a closed answer and closes an open one
            if (!problemAdapter.expandedPositions.remove(Integer.valueOf(position))) {
                problemAdapter.expandedPositions.add(Integer.valueOf(position));
            }
            // Only the tapped row is redrawn. For example, tapping row 3 twice first adds 3 to
            // expandedPositions and then removes it, rebinding row 3 each time.
            problemAdapter.notifyItemChanged(position);
        });
        // The coroutine starts at once (CoroutineStart.DEFAULT) and is cancelled when the
        // fragment's lifecycle, not its view's, is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ProblemLaunchCoroutineKt.ProblemLaunchCoroutine(this, cont));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstance) {
        c.l(inflater, "inflater");
        FragmentProblemBinding inflate = FragmentProblemBinding.inflate(inflater, viewGroup, false);
        // Stored so that loadData can reach the RecyclerView; loadData takes its null branch if it
        // runs before this assignment.
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        c.l(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }
}
