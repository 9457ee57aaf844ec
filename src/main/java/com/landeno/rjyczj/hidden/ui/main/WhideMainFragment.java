/*
 * Shows a four-column grid of added applications with a banner ad above it and four buttons, and
 * keeps the banner in step with VIP status. onCreateView builds the binding that every later
 * method reads; each read checks the field for null and ends in throw null if it is unset.
 * onViewCreated registers on the default EventBus, attaches the adapter with an empty-state view
 * and item listeners, and binds the buttons. onResume starts the list load each time and shows a
 * banner if a VIP change asked for one; onDestroy unregisters from the bus.
 */
package com.landeno.rjyczj.hidden.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.FragmentMainWhideBinding;
import com.landeno.rjyczj.hidden.ui.BaseFragment;
import com.landeno.rjyczj.hidden.ui.adapter.MainAddApplicationAdapter;

import app.ads.AdLoader;

import app.manager.AdManager;

import app.util.ViewUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import events.VipChangeEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.action.WhideMainClickListener;
import app.action.WhideItemListener;
import app.action.WhideMainLoadCoroutineKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dialog2.AppSettings;

import app.ui.NoNetworkView;

import org.koin.core.Koin;

public final class WhideMainFragment extends BaseFragment implements KoinComponent {
    public static final int DEFAULT_INDEX = 0;
    public FragmentMainWhideBinding binding;
    /**
     * Set to true when a VIP event reports a non-VIP state. The next onResume shows the banner and
     * clears the flag, so the ad waits until the fragment is in the foreground again.
     */
    public boolean adPending;
    /**
     * Created along with the fragment, so it is kept when the view is recreated; onViewCreated
     * attaches it to the new RecyclerView each time.
     */
    public final MainAddApplicationAdapter adapter = new MainAddApplicationAdapter();

    /**
     * Required by KoinComponent. It returns the app's global Koin, so this fragment keeps no
     * container of its own.
     */
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Shows the banner in mustAdFl. This needs the binding from onCreateView; before that it
     * reaches throw null.
     */
    @Override
    public final void loadData() {
        FragmentActivity activity = requireActivity();
        c.k(activity, "requireActivity(...)");
        FragmentMainWhideBinding binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        FrameLayout adContainer = binding.mustAdFl;
        c.k(adContainer, "mustAdFl");
        AdLoader.showBannerAd$default(activity, adContainer, null, 28);
    }

    /**
     * Looks up each required child in turn and stores the id being looked for in id before each
     * lookup. The final exception can then name the first missing view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.l(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_main_whide, container, false);
        int id = R.id.btn_icon;
        ConstraintLayout btnIcon = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btn_icon);
        if (btnIcon != null) {
            id = R.id.btn_password;
            ImageView btnPassword = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_password);
            if (btnPassword != null) {
                id = R.id.btn_tip;
                ConstraintLayout btnTip = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btn_tip);
                if (btnTip != null) {
                    id = R.id.btn_tip2;
                    ConstraintLayout btnTip2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btn_tip2);
                    if (btnTip2 != null) {
                        id = R.id.must_ad_fl;
                        FrameLayout mustAdFl = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.must_ad_fl);
                        if (mustAdFl != null) {
                            id = R.id.must_recycler;
                            RecyclerView mustRecycler = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.must_recycler);
                            if (mustRecycler != null) {
                                id = R.id.must_status_Layout;
                                // must_status_Layout must exist, but it is not kept in the
                                // binding.
                                if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.must_status_Layout)) != null) {
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    this.binding = new FragmentMainWhideBinding(root, btnIcon, btnPassword, btnTip, btnTip2, mustAdFl, mustRecycler);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btn_tip2 is absent, id still
        // holds R.id.btn_tip2 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * The check pairs with the one in onViewCreated. A fragment whose view was never created was
     * never registered.
     */
    @Override
    public final void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The coroutine runs in the fragment's lifecycle scope. The list load therefore runs on every
     * return to the foreground and is cancelled when the fragment is destroyed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> WhideMainLoadCoroutineKt.whideMainLoad(this, cont));
        // A non-VIP event that arrives while the fragment is paused leaves adPending true. The
        // banner is shown here once, and the flag is cleared so later resumes do not show it
        // again.
        if (this.adPending) {
            FragmentActivity activity = requireActivity();
            c.k(activity, "requireActivity(...)");
            FragmentMainWhideBinding binding = this.binding;
            if (binding == null) {
                c.z("mDataBinding");
                throw null;
            }
            FrameLayout adContainer = binding.mustAdFl;
            c.k(adContainer, "mustAdFl");
            AdLoader.showBannerAd$default(activity, adContainer, null, 28);
            this.adPending = false;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        c.l(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Guarded because onViewCreated runs again on the same instance when its view is
        // recreated, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((AdManager) AppSettings.instance$delegate.getValue()).getClass();
        // Both codes are the same, so the icon button is always hidden
        if (c.c("003", "003")) {
            FragmentMainWhideBinding binding = this.binding;
            if (binding == null) {
                c.z("mDataBinding");
                throw null;
            }
            ConstraintLayout btnIcon = binding.btnIcon;
            c.k(btnIcon, "btnIcon");
            ViewUtils.hide(btnIcon);
        }
        FragmentMainWhideBinding binding2 = this.binding;
        if (binding2 == null) {
            c.z("mDataBinding");
            throw null;
        }
        Context requireContext = requireContext();
        RecyclerView mustRecycler = binding2.mustRecycler;
        // Four items per row.
        mustRecycler.setLayoutManager(new GridLayoutManager(requireContext, 4));
        final MainAddApplicationAdapter mainAddApplicationAdapter = this.adapter;
        mustRecycler.setAdapter(mainAddApplicationAdapter);
        Context requireContext2 = requireContext();
        c.k(requireContext2, "requireContext(...)");
        NoNetworkView noNetworkView = new NoNetworkView(requireContext2);
        noNetworkView.setMessage("暂未添加应用");
        // The message says that no application has been added yet.
        mainAddApplicationAdapter.setEmptyView(noNetworkView);
        // Tap and long press each get their own WhideItemListener, built with this fragment.
        mainAddApplicationAdapter.setOnItemClickListener(new WhideItemListener(this));
        mainAddApplicationAdapter.setOnItemLongClickListener(new WhideItemListener(this));
        FragmentMainWhideBinding binding3 = this.binding;
        if (binding3 == null) {
            c.z("mDataBinding");
            throw null;
        }
        ConstraintLayout btnIcon2 = binding3.btnIcon;
        c.k(btnIcon2, "btnIcon");
        // The integer passed to WhideMainClickListener selects which button action runs: 0 is the icon
        // button, 1 and 2 are the two tip buttons, and 3 is the password button.
        ViewUtils.bindClick(btnIcon2, new WhideMainClickListener(this, 0));
        FragmentMainWhideBinding binding4 = this.binding;
        if (binding4 == null) {
            c.z("mDataBinding");
            throw null;
        }
        ConstraintLayout btnTip = binding4.btnTip;
        c.k(btnTip, "btnTip");
        ViewUtils.bindClick(btnTip, new WhideMainClickListener(this, 1));
        FragmentMainWhideBinding binding5 = this.binding;
        if (binding5 == null) {
            c.z("mDataBinding");
            throw null;
        }
        ConstraintLayout btnTip22 = binding5.btnTip2;
        c.k(btnTip22, "btnTip2");
        ViewUtils.bindClick(btnTip22, new WhideMainClickListener(this, 2));
        FragmentMainWhideBinding binding6 = this.binding;
        if (binding6 == null) {
            c.z("mDataBinding");
            throw null;
        }
        ImageView btnPassword = binding6.btnPassword;
        c.k(btnPassword, "btnPassword");
        ViewUtils.bindClick(btnPassword, new WhideMainClickListener(this, 3));
    }

    /**
     * Runs on the main thread, so it can touch views directly. Becoming VIP removes the banner at
     * once. Losing VIP only sets adPending, and the banner returns on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipChangeEvent(VipChangeEvent event) {
        c.l(event, "event");
        if (event.vip) {
            FragmentMainWhideBinding binding = this.binding;
            if (binding != null) {
                binding.mustAdFl.removeAllViews();
                return;
            } else {
                c.z("mDataBinding");
                throw null;
            }
        }
        this.adPending = true;
    }
}
