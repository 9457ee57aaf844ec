/*
 * Lists files in a RecyclerView through PrivacyAdapter, with an add button and a bottom bar for
 * select all, cancel, export and delete. Each button gets a CTPhotoClickHandler with its own
 * number. loadPhotos leaves selection mode, hides the bottom bar and posts
 * RefreshVideoEvent(false). It then either launches CTPhotoFileTask on the app's files directory,
 * when MANAGE_EXTERNAL_STORAGE is granted, or empties the list. onViewCreated creates the adapter,
 * so it must run before loadData, PrivacyJumpEvent or a VIP change reaches the adapter. Gaining
 * VIP is applied at once; losing it waits for the next onResume.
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
import com.bumptech.glide.c;
import com.hjq.permissions.XXPermissions;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.FragmentCtPhotoBinding;
import com.landeno.rjyczj.hidden.ui.BaseFragment;
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.ViewUtils;

import events.PrivacyJumpEvent;
import events.RefreshVideoEvent;
import events.VipChangeEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.action.CTPhotoClickHandler;
import app.action.CTPhotoFileTaskKt;
import app.action.CtPhotoActionHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.BottomDialog;
import app.ui.PrivacyItemListener;

public final class CTPhotoFragment extends BaseFragment {
    public static final int FIRST_INDEX = 0;
    /**
     * Set when a VipChangeEvent with vip false arrives after the first load. onResume applies
     * setVip(false) and clears the flag, so the change is applied once.
     */
    public boolean pendingRefresh;
    /**
     * False until loadData has run once. Until then, VipChangeEvent is ignored entirely, for both
     * true and false.
     */
    public boolean initialized;

    public BottomDialog selectionListener;
    /**
     * Created in onViewCreated. Before that, every read falls into the null branch and throws.
     */
    public PrivacyAdapter adapter;
    public FragmentCtPhotoBinding binding;

    @Override
    public final void loadData() {
        // loadPhotos runs before the flag is set, so a VIP event handled during that call is still
        // ignored.
        loadPhotos();
        initialized = true;
    }

    public final void loadPhotos() {
        PrivacyAdapter adapter = this.adapter;
        if (adapter == null) {
            c.z("mAdapter");
            throw null;
        }
        // Leaving selection mode here keeps the adapter consistent with the bottom bar, which is
        // hidden next.
        adapter.updateSelection(false);
        FragmentCtPhotoBinding mBinding = this.binding;
        if (mBinding == null) {
            c.z("mDataBinding");
            throw null;
        }
        LinearLayout mustBottomAny = mBinding.mustBottomAny;
        c.k(mustBottomAny, "mustBottomAny");
        ViewUtils.hide((View)mustBottomAny);
        // Posted on every load, before either branch below runs.
        EventBus.getDefault().post(new RefreshVideoEvent(false));
        // Granted: the file task runs in a lifecycle-scoped coroutine on the internal files
        // directory, and the method returns early, so the empty-list branch is skipped.
        if (XXPermissions.isGranted(this.requireContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            File file = this.requireContext().getFilesDir();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CTPhotoFileTaskKt.CTPhotoFileTask(file, this, continuation));
            return;
        }
        // Not granted: an empty list replaces any items shown earlier.
        adapter = this.adapter;
        if (adapter != null) {
            adapter.setData(new ArrayList<>());
            return;
        }
        c.z("mAdapter");
        throw null;
    }

    @Override  // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.l(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_ct_photo, container, false);
        // As in the other inflation methods, id tracks the current lookup, so the exception names
        // the first missing view.
        int id = R.id.must_bottom_any;
        LinearLayout must_bottom_any = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if(must_bottom_any != null) {
            id = R.id.must_cancel_any;
            FrameLayout must_cancel_any = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (must_cancel_any != null) {
                id = R.id.must_delete_any;
                FrameLayout must_delete_any = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (must_delete_any != null) {
                    id = R.id.must_export_any;
                    FrameLayout must_export_any = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (must_export_any != null) {
                        id = R.id.must_recycler_any;
                        RecyclerView must_recycler_any = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (must_recycler_any != null) {
                            id = R.id.must_select_all_any;
                            FrameLayout must_select_all_any = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (must_select_all_any != null) {
                                id = R.id.tv_add_photo;
                                ShapeTextView tv_add_photo = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tv_add_photo != null) {
                                    this.binding = new FragmentCtPhotoBinding(((ConstraintLayout) rootView), must_bottom_any, must_cancel_any, must_delete_any, must_export_any, must_recycler_any, must_select_all_any, tv_add_photo);
                                    return rootView;
                                }
                            }
                        }
                    }
                }
            }

        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public final void onDestroy() {
        // The guard avoids unregistering a subscriber that was never registered.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPrivacyJumpEvent(PrivacyJumpEvent event) {
        c.l(((Object)event), "event");
        // Only events whose target matches the literal "PictureBackupFragment" reload the list;
        // other targets do nothing here.
        if(c.c(event.target,"PictureBackupFragment")) {
            loadPhotos();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Applies a VIP loss deferred by onVipChangeEvent; without a pending flag, resuming leaves
        // the adapter as it is.
        if(pendingRefresh) {
            PrivacyAdapter adapter = this.adapter;
            if(adapter == null) {
                c.z("mAdapter");
                throw null;
            }
            adapter.setVip(false);
            pendingRefresh = false;
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        c.l(((Object)view), "view");
        super.onViewCreated(view,savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        c.k(activity, "requireActivity(...)");
        // A new adapter is made with each view, so adapter state does not survive view recreation.
        this.adapter = new PrivacyAdapter(activity);
        Context context = this.requireContext();
        c.k(context, "requireContext(...)");
        PrivacyItemListener itemListener = new PrivacyItemListener(context);
        PrivacyAdapter adapter = this.adapter;
        if (adapter == null) {
            c.z("mAdapter");
            throw null;
        }
        adapter.setFooterView(itemListener);
        FragmentCtPhotoBinding binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        // Binding the adapter to the recycler needs both the adapter and the binding, so it must
        // come after onCreateView and the adapter's creation.
        adapter.init(binding.mustRecyclerAny);
        binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        ShapeTextView tvAddPhoto = binding.tvAddPhoto;
        c.k(tvAddPhoto, "tvAddPhoto");
        // Handler numbers follow the buttons: 1 add, 2 select all, 3 cancel, 4 export, 5 delete.
        ViewUtils.setOnClick(tvAddPhoto,new CTPhotoClickHandler(this,1));
        binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        FrameLayout mustSelectAllAny = binding.mustSelectAllAny;
        c.k(mustSelectAllAny, "mustSelectAllAny");
        ViewUtils.setOnClick(mustSelectAllAny,new CTPhotoClickHandler(this,2));
        binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        FrameLayout mustCancelAny = binding.mustCancelAny;
        c.k(mustCancelAny, "mustCancelAny");
        ViewUtils.setOnClick(mustCancelAny,new CTPhotoClickHandler(this,3));

        binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        FrameLayout mustExportAny = binding.mustExportAny;
        c.k(mustExportAny, "mustExportAny");
        ViewUtils.setOnClick(mustExportAny,new CTPhotoClickHandler(this,4));

        binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        FrameLayout mustDeleteAny = binding.mustDeleteAny;
        c.k(mustDeleteAny, "mustDeleteAny");
        ViewUtils.setOnClick(mustDeleteAny,new CTPhotoClickHandler(this,5));
        adapter = this.adapter;
        if (adapter == null) {
            c.z("mAdapter");
            throw null;
        }
        // Item taps use CtPhotoActionHandler number 0 and long presses use number 1, both bound to
        // this fragment.
        adapter.setItemClickListener(new CtPhotoActionHandler(this,0));
        adapter.setItemLongClickListener(new CtPhotoActionHandler(this,1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipChangeEvent(VipChangeEvent event) {
        c.l(((Object)event), "event");
        if(initialized) {
            // vip true updates the adapter immediately; vip false only sets pendingRefresh for the
            // next onResume.
            if(event.vip) {
                PrivacyAdapter adapter = this.adapter;
                if(adapter == null) {
                    c.z("mAdapter");
                    throw null;
                }
                adapter.setVip(true);
            }
            else {
                pendingRefresh = true;
            }
        }

    }

}
