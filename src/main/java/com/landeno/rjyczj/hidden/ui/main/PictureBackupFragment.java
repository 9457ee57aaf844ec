/*
 * Shows a list of backed-up pictures in a RecyclerView and keeps it in step with storage
 * permission, selection mode and VIP state. onCreateView inflates the layout and builds the
 * binding. onViewCreated then registers with the default EventBus, creates the PrivacyAdapter,
 * adds a footer and wires the button and item listeners. loadData, or a PrivacyJumpEvent aimed at
 * this fragment, leaves selection mode and starts a storage scan. binding and adapter are only set
 * in those two view callbacks, so loadBackupData, onResume and the event handlers need both to
 * have run first. A VIP gain is applied to the adapter at once, while a VIP loss waits for the
 * next onResume through needsRefresh.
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
import com.landeno.rjyczj.hidden.databinding.FragmentPictureBackupBinding;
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

import app.action.PictureBackupClickHandler;
import app.action.PictureBackupPreviewAction;
import app.action.StartScanCoroutineKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.BottomDialog;
import app.ui.PrivacyItemListener;

public final class PictureBackupFragment extends BaseFragment {
    public static final int NONE = 0;
    /**
     * Assigned only in onCreateView after every required child view is found; each reader checks
     * it for null and throws rather than continuing without it.
     */
    public FragmentPictureBackupBinding binding;
    public PrivacyAdapter adapter;
    public BottomDialog holder;
    /**
     * Turns true only after the first loadData finishes; until then onVipChangeEvent drops every
     * event.
     */
    public boolean initialized;
    /**
     * Set by a non-VIP VipChangeEvent and consumed in onResume, which turns VIP off in the adapter
     * and clears the flag.
     */
    public boolean needsRefresh;

    /**
     * initialized is set after the reload, so if loadBackupData throws, the flag stays false.
     */
    @Override
    public final void loadData() {
        loadBackupData();
        initialized = true;
    }

    /**
     * Always leaves selection mode first: updateSelection(false) is called on the adapter, the
     * bottom bar is hidden, and SelectModeEvent(false) is posted so other subscribers leave
     * selection mode too. Then it either launches a scan or empties the list, depending on the
     * all-files permission.
     */
    public final void loadBackupData() {
        PrivacyAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.updateSelection(false);
            FragmentPictureBackupBinding binding = this.binding;
            if (binding == null) {
                c.z("mDataBinding");
                throw null;
            }
            ViewUtils.hide(binding.mustBottomAny);
            EventBus.getDefault().post(new SelectModeEvent(false));
            // Without this permission no scan is started and the list is replaced with an empty
            // one further down.
            if (XXPermissions.isGranted(requireContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                // Both sizes are read from the app's internal files directory. Integer division
                // truncates, so 5,368,709,119 bytes, one byte short of 5 GiB, is passed as 4.
                File filesDir = requireContext().getFilesDir();
                // total and free space passed in GiB
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StartScanCoroutineKt.startScan(filesDir, this, filesDir.getTotalSpace() / 1073741824, filesDir.getFreeSpace() / 1073741824, continuation));
                // Returning here keeps the empty-list branch below from replacing what the scan
                // produces.
                return;
            }
            PrivacyAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                // A new empty list clears any entries left from an earlier scan.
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
     * Inflates without attaching to the container, then looks up each required child in turn.
     * Before each lookup, i is set to the ID being looked up, so if any lookup returns null the
     * exception at the end names that exact view. binding is assigned only when every lookup
     * succeeds.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        c.l(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492983, viewGroup, false);
        int i = 2131296643;
        // This ImageView is only checked for presence; it is not passed to the binding.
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
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's root view must be of that type, or the
                                                    // cast throws ClassCastException.
                                                    this.binding = new FragmentPictureBackupBinding((ConstraintLayout) inflate, linearLayout, frameLayout, frameLayout2, frameLayout3, shapeTextView, circleProgressView, recyclerView, frameLayout4, textView, textView2);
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
        // Reached only after some lookup returned null; getResourceName turns the ID still held in
        // i into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Registration lasts until onDestroy, not the view's lifetime. The isRegistered check skips
     * unregister when onViewCreated never ran.
     */
    @Override
    public final void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, and acts only on events whose target is checked against
     * "PictureBackupFragment". The reload here bypasses loadData, so initialized is not set by
     * this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPrivacyJumpEvent(PrivacyJumpEvent privacyJumpEvent) {
        c.l(privacyJumpEvent, "event");
        if (c.c(privacyJumpEvent.target, "PictureBackupFragment")) {
            loadBackupData();
        }
    }

    /**
     * needsRefresh is cleared only after setVip(false) returns, so a missing adapter leaves the
     * deferred VIP loss pending.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.needsRefresh) {
            PrivacyAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setVip(false);
                this.needsRefresh = false;
                return;
            }
            c.z("mAdapter");
            throw null;
        }
    }

    /**
     * Must follow onCreateView because it reads binding. A new adapter is built each time the view
     * is created, replacing any earlier adapter along with its listeners.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        c.l(view, "view");
        super.onViewCreated(view, bundle);
        // EventBus rejects registering the same subscriber twice, and this fragment stays
        // registered while its view can be created again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FragmentActivity requireActivity = requireActivity();
        c.k(requireActivity, "requireActivity(...)");
        this.adapter = new PrivacyAdapter(requireActivity);
        Context requireContext = requireContext();
        c.k(requireContext, "requireContext(...)");
        // The footer gets the code 0 click handler only if it contains this child; otherwise it is
        // still attached, but without that click action.
        View privacyItemListener = new PrivacyItemListener(requireContext);
        View findViewById = privacyItemListener.findViewById(2131297439);
        if (findViewById != null) {
            ViewUtils.setOnClick(findViewById, new PictureBackupClickHandler(this, 0));
        }
        PrivacyAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setFooterView(privacyItemListener);
            FragmentPictureBackupBinding fragmentPictureBackupBinding = this.binding;
            if (fragmentPictureBackupBinding == null) {
                c.z("mDataBinding");
                throw null;
            }
            adapter.init(fragmentPictureBackupBinding.recyclerView);
            FragmentPictureBackupBinding fragmentPictureBackupBinding2 = this.binding;
            if (fragmentPictureBackupBinding2 != null) {
                // Each bottom-bar button gets its own PictureBackupClickHandler bound to this
                // fragment, with codes 2 to 6 telling them apart.
                ViewUtils.setOnClick(fragmentPictureBackupBinding2.mustImportAny, new PictureBackupClickHandler(this, 2));
                FragmentPictureBackupBinding fragmentPictureBackupBinding4 = this.binding;
                if (fragmentPictureBackupBinding4 != null) {
                    ViewUtils.setOnClick(fragmentPictureBackupBinding4.mustSelectAllAny, new PictureBackupClickHandler(this, 3));
                    FragmentPictureBackupBinding fragmentPictureBackupBinding5 = this.binding;
                    if (fragmentPictureBackupBinding5 != null) {
                        ViewUtils.setOnClick(fragmentPictureBackupBinding5.mustCancelAny, new PictureBackupClickHandler(this, 4));
                        FragmentPictureBackupBinding fragmentPictureBackupBinding6 = this.binding;
                        if (fragmentPictureBackupBinding6 != null) {
                            ViewUtils.setOnClick(fragmentPictureBackupBinding6.mustExportAny, new PictureBackupClickHandler(this, 5));
                            FragmentPictureBackupBinding fragmentPictureBackupBinding7 = this.binding;
                            if (fragmentPictureBackupBinding7 != null) {
                                ViewUtils.setOnClick(fragmentPictureBackupBinding7.mustDeleteAny, new PictureBackupClickHandler(this, 6));
                                PrivacyAdapter adapter2 = this.adapter;
                                if (adapter2 != null) {
                                    // Taps and long presses on items both go to
                                    // PictureBackupPreviewAction, with code 0 for a tap and 1 for
                                    // a long press.
                                    adapter2.setItemClickListener(new PictureBackupPreviewAction(this, 0));
                                    adapter2.setItemLongClickListener(new PictureBackupPreviewAction(this, 1));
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
     * Ignored until loadData has run once. A VIP gain updates the adapter immediately, but a loss
     * only sets needsRefresh, so setVip(false) happens on the next onResume instead.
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
