/*
 * Shows the app's stored videos in a recycler view, with a bottom bar of bulk actions.
 * onCreateView inflates the layout and stores the binding. onViewCreated then subscribes to
 * EventBus, builds the adapter on the recycler view and attaches numbered click handlers. loadData
 * and PrivacyJumpEvent both run loadVideos, which resets selection and refills the list from a
 * coroutine over the app's files directory, or empties it without full storage access.
 * VipChangeEvent applies a true flag to the adapter at once and defers a false one to onResume
 * through pendingRefresh.
 */
package com.landeno.rjyczj.hidden.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.hjq.permissions.XXPermissions;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.FragmentCtVideoBinding;
import com.landeno.rjyczj.hidden.ui.BaseFragment;
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter;

import app.action.AdapterListener;
import app.action.VideoClickHandler;
import app.action.VideoFileCoroutine;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import events.PrivacyJumpEvent;
import events.RefreshVideoEvent;
import events.VipChangeEvent;
import app.ui.BottomDialog;
import app.ui.PrivacyItemListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.ThreadMode;

public final class CTVideoFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned in onCreateView, so onViewCreated and loadVideos must run after it; reading it
     * while null throws UninitializedPropertyAccessException.
     */
    public FragmentCtVideoBinding binding;
    /**
     * Created in onViewCreated; every later method assumes it exists and throws if it is still
     * null.
     */
    public PrivacyAdapter adapter;
    public BottomDialog fileScanner;
    /**
     * Set only when a non-VIP change arrives after initialization; onResume consumes it once by
     * calling setVip(false) and clearing it.
     */
    public boolean pendingRefresh = false;
    /**
     * Becomes true after the first loadData, and VipChangeEvent is ignored until then.
     */
    public boolean initialized = false;

    @Override
    public void onDestroy() {
        // Registration lasts for the fragment instance rather than its view, so unregistering
        // pairs with the guarded register in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, which would happen when the view
        // is recreated while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        this.adapter = new PrivacyAdapter(requireActivity);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        PrivacyItemListener itemListener = new PrivacyItemListener(requireContext);
        PrivacyAdapter privacyAdapter = this.adapter;
        if (privacyAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The footer is set before init binds the adapter to the recycler view.
        privacyAdapter.setFooterView(itemListener);
        // The binding from onCreateView must already be present here.
        FragmentCtVideoBinding dataBinding = this.binding;
        if (dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        PrivacyAdapter privacyAdapter2 = this.adapter;
        if (privacyAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        privacyAdapter2.init(dataBinding.recyclerView);
        ShapeTextView shapeTextView = dataBinding.tvAddVideo;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "tvAddVideo");
        // The integer tells the shared handler class which control fired; each of the five views
        // gets its own code from 1 to 5.
        ViewUtils.setClick(shapeTextView, new VideoClickHandler(this, 1));
        FrameLayout frameLayout = dataBinding.mustSelectAllAny;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mustSelectAllAny");
        ViewUtils.setClick(frameLayout, new VideoClickHandler(this, 2));
        FrameLayout frameLayout2 = dataBinding.mustCancelAny;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "mustCancelAny");
        ViewUtils.setClick(frameLayout2, new VideoClickHandler(this, 3));
        FrameLayout frameLayout3 = dataBinding.mustExportAny;
        Intrinsics.checkNotNullExpressionValue(frameLayout3, "mustExportAny");
        ViewUtils.setClick(frameLayout3, new VideoClickHandler(this, 4));
        FrameLayout frameLayout4 = dataBinding.mustDeleteAny;
        Intrinsics.checkNotNullExpressionValue(frameLayout4, "mustDeleteAny");
        ViewUtils.setClick(frameLayout4, new VideoClickHandler(this, 5));
        PrivacyAdapter privacyAdapter3 = this.adapter;
        if (privacyAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // The same listener class serves both gestures: code 0 for a tap, 1 for a long press.
        privacyAdapter3.setItemClickListener(new AdapterListener(this, 0));
        PrivacyAdapter privacyAdapter4 = this.adapter;
        if (privacyAdapter4 != null) {
            privacyAdapter4.setItemLongClickListener(new AdapterListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    @Override
    public void loadData() {
        // The flag is set only after the first load, so VIP events arriving earlier are dropped
        // rather than deferred.
        loadVideos();
        this.initialized = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, a VipChangeEvent with vip false sets pendingRefresh; the next onResume
        // calls setVip(false) once and resets the flag.
        if (this.pendingRefresh) {
            PrivacyAdapter privacyAdapter = this.adapter;
            if (privacyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            privacyAdapter.setVip(false);
            this.pendingRefresh = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPrivacyJumpEvent(PrivacyJumpEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        String str = event.target;
        // Only this exact target string triggers a reload; a null or different target is ignored,
        // since areEqual returns false without throwing.
        if (Intrinsics.areEqual(str, "VideoBackupFragment")) {
            loadVideos();
        }
    }

    public final void loadVideos() {
        PrivacyAdapter privacyAdapter = this.adapter;
        if (privacyAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Leaving selection mode and hiding the action bar first means a reload never shows stale
        // selections.
        privacyAdapter.updateSelection(false);
        FragmentCtVideoBinding fragmentCtVideoBinding = this.binding;
        if (fragmentCtVideoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        LinearLayout mustBottomAny = fragmentCtVideoBinding.mustBottomAny;
        Intrinsics.checkNotNullExpressionValue(mustBottomAny, "mustBottomAny");
        ViewUtils.hide(mustBottomAny);
        // Posted on every reload, whether or not the permission check below succeeds.
        EventBus.getDefault().post(new RefreshVideoEvent(false));
        // Without full storage access the list is shown empty
        if (XXPermissions.isGranted(requireContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            // The directory is read on the main thread before the launch, and the coroutine
            // receives it together with this fragment.
            File filesDir = requireContext().getFilesDir();
            // Launched in the lifecycle scope, so the coroutine is cancelled when the fragment's
            // lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VideoFileCoroutine(filesDir, this).invoke(scope, continuation));
            // Returning here skips the empty-list fallback below.
            return;
        }
        PrivacyAdapter privacyAdapter2 = this.adapter;
        if (privacyAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        privacyAdapter2.setData(new ArrayList<>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipChangeEvent(VipChangeEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.initialized) {
            // A true flag is applied to the adapter immediately; only a false one waits for
            // onResume.
            if (event.vip) {
                PrivacyAdapter privacyAdapter = this.adapter;
                if (privacyAdapter != null) {
                    privacyAdapter.setVip(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            }
            // Applied on the next onResume
            this.pendingRefresh = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_ct_video, container, false);
        // i always holds the ID of the view being looked up, so the exception at the end names the
        // first one that is missing.
        int i = R.id.mustBottomAny;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.mustBottomAny);
        if (linearLayout != null) {
            i = R.id.mustCancelAny;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.mustCancelAny);
            if (frameLayout != null) {
                i = R.id.mustDeleteAny;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.mustDeleteAny);
                if (frameLayout2 != null) {
                    i = R.id.mustExportAny;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.mustExportAny);
                    if (frameLayout3 != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.mustSelectAllAny;
                            FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.mustSelectAllAny);
                            if (frameLayout4 != null) {
                                i = R.id.tvAddVideo;
                                ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.tvAddVideo);
                                if (shapeTextView != null) {
                                    // Reached only when all seven child views are found; the root
                                    // is cast to ConstraintLayout for the binding.
                                    this.binding = new FragmentCtVideoBinding((ConstraintLayout) inflate, linearLayout, frameLayout, frameLayout2, frameLayout3, recyclerView, frameLayout4, shapeTextView);
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the recycler view is absent, i still equals R.id.recyclerView and the
        // message gives that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
