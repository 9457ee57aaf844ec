/*
 * Shows a list of backed-up videos in a RecyclerView, reloading it through a storage scan and
 * tracking selection mode and VIP state. onCreateView inflates the layout into a binding.
 * onViewCreated subscribes to the default EventBus, builds the PrivacyAdapter with a footer and
 * attaches button and item listeners that receive this fragment and a code. Reloads come from
 * loadData or from a PrivacyJumpEvent naming this fragment, and both depend on the adapter and
 * binding set up by the two view callbacks. VIP loss is deferred through needsRefresh until
 * onResume, while VIP gain reaches the adapter straight away.
 */
package com.landeno.rjyczj.hidden.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.hjq.permissions.XXPermissions;
import com.king.view.circleprogressview.CircleProgressView;
import com.landeno.rjyczj.hidden.databinding.FragmentVideoBackupBinding;
import com.landeno.rjyczj.hidden.ui.BaseFragment;
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.ViewUtils;

import events.PrivacyJumpEvent;
import events.SelectModeEvent;
import events.VipChangeEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.action.VideoBackupClickListener;
import app.action.VideoBackupPreviewCallback;
import app.action.VideoScanLauncherKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.BottomDialog;
import app.ui.PrivacyItemListener;

public final class VideoBackupFragment extends BaseFragment {
    public static final int NONE = 0;
    /**
     * Non-null only after onCreateView found all its views; every use checks it and throws if it
     * is still null.
     */
    public FragmentVideoBackupBinding binding;
    public PrivacyAdapter adapter;
    public BottomDialog holder;
    /**
     * Set once loadData completes; onVipChangeEvent does nothing while it is false.
     */
    public boolean initialized;
    /**
     * Records a VIP loss that has not yet reached the adapter; onResume applies it and resets the
     * flag.
     */
    public boolean needsRefresh;

    /**
     * Marks the fragment initialized only after the reload returns, so a throwing reload leaves it
     * uninitialized.
     */
    @Override
    public final void loadData() {
        loadBackupData();
        initialized = true;
    }

    /**
     * Before reloading, it ends selection mode by calling updateSelection(false), hiding the
     * bottom bar and posting SelectModeEvent(false). With the all-files permission it scans;
     * without it, it shows an empty list.
     */
    public final void loadBackupData() {
        PrivacyAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.updateSelection(false);
            FragmentVideoBackupBinding binding = this.binding;
            if (binding == null) {
                c.z("mDataBinding");
                throw null;
            }
            ViewUtils.hide(binding.mustBottomAny);
            EventBus.getDefault().post(new SelectModeEvent(false));
            // The scan needs this permission; without it the code below empties the list instead.
            if (XXPermissions.isGranted(requireContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                // Sizes come from the app's internal files directory and are truncated by integer
                // division, so 10,737,418,239 bytes, one byte under 10 GiB, becomes 9.
                File filesDir = requireContext().getFilesDir();
                // total and free space passed in GiB
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VideoScanLauncherKt.videoScanLauncher(filesDir, this, filesDir.getTotalSpace() / 1073741824, filesDir.getFreeSpace() / 1073741824, continuation));
                // The early return stops the empty list below from replacing the scan's result.
                return;
            }
            PrivacyAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                // An empty list removes any videos shown from an earlier scan.
                adapter2.setData(new ArrayList<>());
            } else {
                c.z("mAdapter");
                throw null;
            }
        } else {
            c.z("mAdapter");
            throw null;
        }
    }

    /**
     * Inflates unattached, then looks up the required children one after another. i always holds
     * the ID of the current lookup, so a null result produces an exception naming that view.
     * binding is set only after the last lookup succeeds.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        c.l(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492991, viewGroup, false);
        int i = 2131296643;
        // Only the presence of this ImageView is checked; the binding does not keep it.
        if (((ImageView) ViewBindings.findChildViewById(inflate, 2131296643)) != null) {
            i = 2131297450;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297450);
            if (linearLayout != null) {
                i = 2131297453;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131297453);
                if (frameLayout != null) {
                    i = 2131297478;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131297478);
                    if (frameLayout2 != null) {
                        i = 2131297488;
                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131297488);
                        if (frameLayout3 != null) {
                            i = 2131297500;
                            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, 2131297500);
                            if (shapeTextView != null) {
                                i = 2131297538;
                                CircleProgressView circleProgressView = (CircleProgressView) ViewBindings.findChildViewById(inflate, 2131297538);
                                if (circleProgressView != null) {
                                    i = 2131297542;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131297542);
                                    if (recyclerView != null) {
                                        i = 2131297549;
                                        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131297549);
                                        if (frameLayout4 != null) {
                                            i = 2131297554;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297554);
                                            if (textView != null) {
                                                i = 2131297556;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297556);
                                                if (textView2 != null) {
                                                    // Casting the root to ConstraintLayout makes that
                                                    // the required root type of the layout.
                                                    this.binding = new FragmentVideoBackupBinding((ConstraintLayout) inflate, linearLayout, frameLayout, frameLayout2, frameLayout3, shapeTextView, circleProgressView, recyclerView, frameLayout4, textView, textView2);
                                                    return inflate;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup gets here; the ID left in i is turned into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Unregistering here matches the registration that persists across view re-creation; the check
     * skips it when registration never happened.
     */
    @Override
    public final void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread and reloads only when the event's target is checked against
     * "VideoBackupFragment". It calls loadBackupData directly, so it never sets initialized.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPrivacyJumpEvent(PrivacyJumpEvent privacyJumpEvent) {
        c.l(privacyJumpEvent, "event");
        if (c.c(privacyJumpEvent.target, "VideoBackupFragment")) {
            loadBackupData();
        }
    }

    /**
     * Applies the deferred VIP loss; the flag is cleared after setVip(false), so it survives if
     * the adapter is missing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.needsRefresh) {
            PrivacyAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setVip(false);
                this.needsRefresh = false;
            } else {
                c.z("mAdapter");
                throw null;
            }
        }
    }

    /**
     * Reads binding, so it depends on onCreateView having run. Each new view gets a fresh adapter
     * and listeners, which replace the previous ones.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        c.l(view, "view");
        super.onViewCreated(view, bundle);
        // EventBus throws on a second register of the same subscriber, and the view can be
        // re-created while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FragmentActivity requireActivity = requireActivity();
        c.k(requireActivity, "requireActivity(...)");
        this.adapter = new PrivacyAdapter(requireActivity);
        Context requireContext = requireContext();
        c.k(requireContext, "requireContext(...)");
        // The footer's child view gets the code 0 click listener only when present; the footer is
        // attached either way.
        View privacyItemListener = new PrivacyItemListener(requireContext);
        View findViewById = privacyItemListener.findViewById(2131297439);
        if (findViewById != null) {
            ViewUtils.setOnClick(findViewById, new VideoBackupClickListener(this, 0));
        }
        PrivacyAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setFooterView(privacyItemListener);
            FragmentVideoBackupBinding fragmentVideoBackupBinding = this.binding;
            if (fragmentVideoBackupBinding == null) {
                c.z("mDataBinding");
                throw null;
            }
            adapter.init(fragmentVideoBackupBinding.recyclerView);
            FragmentVideoBackupBinding fragmentVideoBackupBinding2 = this.binding;
            if (fragmentVideoBackupBinding2 != null) {
                // The five bottom-bar buttons each get a VideoBackupClickListener for this
                // fragment, with codes 2 through 6.
                ViewUtils.setOnClick(fragmentVideoBackupBinding2.mustImportAny, new VideoBackupClickListener(this, 2));
                FragmentVideoBackupBinding fragmentVideoBackupBinding4 = this.binding;
                if (fragmentVideoBackupBinding4 != null) {
                    ViewUtils.setOnClick(fragmentVideoBackupBinding4.mustSelectAllAny, new VideoBackupClickListener(this, 3));
                    FragmentVideoBackupBinding fragmentVideoBackupBinding5 = this.binding;
                    if (fragmentVideoBackupBinding5 != null) {
                        ViewUtils.setOnClick(fragmentVideoBackupBinding5.mustCancelAny, new VideoBackupClickListener(this, 4));
                        FragmentVideoBackupBinding fragmentVideoBackupBinding6 = this.binding;
                        if (fragmentVideoBackupBinding6 != null) {
                            ViewUtils.setOnClick(fragmentVideoBackupBinding6.mustExportAny, new VideoBackupClickListener(this, 5));
                            FragmentVideoBackupBinding fragmentVideoBackupBinding7 = this.binding;
                            if (fragmentVideoBackupBinding7 != null) {
                                ViewUtils.setOnClick(fragmentVideoBackupBinding7.mustDeleteAny, new VideoBackupClickListener(this, 6));
                                PrivacyAdapter adapter2 = this.adapter;
                                if (adapter2 != null) {
                                    // Item tap and long press share VideoBackupPreviewCallback,
                                    // told apart by code 0 or 1.
                                    adapter2.setItemClickListener(new VideoBackupPreviewCallback(this, 0));
                                    adapter2.setItemLongClickListener(new VideoBackupPreviewCallback(this, 1));
                                } else {
                                    c.z("mAdapter");
                                    throw null;
                                }
                            } else {
                                c.z("mDataBinding");
                                throw null;
                            }
                        } else {
                            c.z("mDataBinding");
                            throw null;
                        }
                    } else {
                        c.z("mDataBinding");
                        throw null;
                    }
                } else {
                    c.z("mDataBinding");
                    throw null;
                }
            } else {
                c.z("mDataBinding");
                throw null;
            }
        } else {
            c.z("mAdapter");
            throw null;
        }
    }

    /**
     * Has no effect before the first loadData. A VIP gain is pushed to the adapter at once, while
     * a loss sets needsRefresh so onResume turns VIP off later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipChangeEvent(VipChangeEvent vipChangeEvent) {
        c.l(vipChangeEvent, "event");
        if (this.initialized) {
            if (vipChangeEvent.isVip()) {
                PrivacyAdapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.setVip(true);
                } else {
                    c.z("mAdapter");
                    throw null;
                }
            } else {
                this.needsRefresh = true;
            }
        }
    }
}
