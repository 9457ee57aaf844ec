/*
 * Runs a three-tab list screen backed by a PrivacyAdapter. onCreate inflates and checks the
 * layout, builds the binding, registers with EventBus, creates and initialises the adapter,
 * selects the current tab and then attaches a PrivacyClickHandler or PrivacyAdapterListener to
 * each control. selectTab marks one tab and calls refreshStorageInfo, which leaves selection mode
 * and then either launches a coroutine with the files directory's total and free space in GB, when
 * all-files access is granted, or clears the list. The binding, adapter, currentTab and
 * selectionMode fields are shared by these methods, and onBackPressed unwinds selection mode, then
 * the add layer, before leaving. A VIP change event switches the adapter to VIP.
 */
package com.landeno.rjyczj.hidden.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.bumptech.glide.c;
import com.hjq.permissions.XXPermissions;
import com.landeno.android.repository.network.api.model.UserInfo;
import com.landeno.rjyczj.hidden.databinding.ActivityPrivacyBinding;
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter;

import app.ads.AdLoader;

import java.util.ArrayList;

import app.util.ViewUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import events.VipChangeEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.model.ModeDispatcher;

import app.ui.handlers.PrivacyAdapterListener;
import app.ui.handlers.PrivacyClickHandler;
import app.ui.handlers.PrivacyConsentAction;
import app.ui.handlers.GalleryPickerLauncher;
import app.ui.handlers.PrivacySaveCoroutineKt;

import ads.bridge.PrivacyPickerListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dialog2.PrivacyImageEngine;
import app.dialog2.UserSession;

import app.ui.BottomDialog;
import app.ui.PrivacyItemListener;

public final class PrivacyActivity extends BaseActivity {

    /**
     * Shared launcher. Other screens reach this activity through it (launcher.openAdFlaggedActivity).
     */
    public static final ModeDispatcher launcher = new ModeDispatcher(27, 0);
    /**
     * Created in onCreate; every method that touches it checks for null first and falls to throw
     * null, so onBackPressed, selectTab and refreshStorageInfo depend on onCreate having reached
     * the point where it is assigned.
     */
    public PrivacyAdapter adapter;
    /**
     * Assigned in onCreate once all 23 required child views are found; like the adapter, each read
     * is null-checked and a null leads to throw null, which raises a NullPointerException.
     */
    public ActivityPrivacyBinding binding;
    public BottomDialog dialogController;
    /**
     * Index of the selected tab, written by selectTab: 0 marks the mustAllAny tab, imageTab the
     * image tab and videoTab the video tab. onCreate passes its starting value 0 to selectTab.
     */
    public int currentTab = 0;
    /**
     * Compared against the selectTab argument; a value matching none of 0, imageTab or videoTab
     * leaves every tab unselected, though it is still stored and a refresh still runs.
     */
    public final int imageTab = 1;
    public final int videoTab = 2;

    /**
     * When true, onBackPressed and refreshStorageInfo reset it to false and call
     * updateSelection(false) on the adapter, keeping this flag and the adapter's selection in
     * step.
     */
    public boolean selectionMode;
    public boolean refreshPending;

    /**
     * Static, so it can be called with any PrivacyActivity. A tourist login goes to the login
     * screen; anything else, including no user info at all, goes to the VIP dialog. Example: with
     * UserSession.userInfo null, the first test fails and the dialog opens with a
     * GalleryPickerLauncher and a PrivacyConsentAction, both given the same tab.
     */
    public static final void checkLoginThen(PrivacyActivity activity, int tab) {
        UserInfo userInfo = UserSession.userInfo;
        if (userInfo != null && userInfo.isTouristLogin()) {
            // A tourist session is sent to login with false and an empty string as arguments, and
            // no VIP dialog is shown in that case.
            ModeDispatcher.openLoginWithDefaults(activity, false, "");
        } else {
            // Both callbacks are built for the same activity and tab before showVipDialog is
            // called, so the launcher and the consent action handed to the engine agree on which
            // tab they serve.
            PrivacyConsentAction consentAction = new PrivacyConsentAction(activity, tab);
            GalleryPickerLauncher launcher =
                    new GalleryPickerLauncher(activity, tab, 0);
            PrivacyImageEngine.showVipDialog(activity, launcher, consentAction);
        }
    }

    /**
     * Undoes one layer per press, in fixed order: selection mode first, then a visible add layer,
     * and only then the default back handling. With selection on and the add layer visible, the
     * first press leaves selection mode only and a second press hides the layer.
     */
    @Override
    public final void onBackPressed() {
        if (this.selectionMode) {
            this.selectionMode = false;
            PrivacyAdapter privacyAdapter = this.adapter;
            if (privacyAdapter != null) {
                // Turns the adapter's selection off and swaps the bottom bar for the add button,
                // then returns so the same press does not also close the add layer or the
                // activity.
                privacyAdapter.updateSelection(false);
                ActivityPrivacyBinding activityPrivacyBinding = this.binding;
                if (activityPrivacyBinding != null) {
                    LinearLayout linearLayout = activityPrivacyBinding.mustBottomAny;
                    c.k(linearLayout, "mustBottomAny");
                    // These hide and show calls are the same ones refreshStorageInfo makes, so
                    // both ways out of selection mode leave the bottom bar hidden and the add
                    // button shown.
                    ViewUtils.hide(linearLayout);
                    ActivityPrivacyBinding activityPrivacyBinding2 = this.binding;
                    if (activityPrivacyBinding2 != null) {
                        ImageView imageView = activityPrivacyBinding2.mustAddAny;
                        c.k(imageView, "mustAddAny");
                        ViewUtils.show(imageView);
                        return;
                    }
                    c.z("mDataBinding");
                    // throw null raises a NullPointerException; it is reached only if the field
                    // was never assigned, so this method needs onCreate to have completed first.
                    throw null;
                }
                c.z("mDataBinding");
                throw null;
            }
            c.z("mAdapter");
            throw null;
        }
        // Not in selection mode: the add layer's visibility decides whether the press is consumed
        // here.
        ActivityPrivacyBinding activityPrivacyBinding3 = this.binding;
        if (activityPrivacyBinding3 != null) {
            FrameLayout frameLayout = activityPrivacyBinding3.mustAddLayerAny;
            c.k(frameLayout, "mustAddLayerAny");
            // 0 is View.VISIBLE; an INVISIBLE or GONE layer falls through to super.onBackPressed.
            if (frameLayout.getVisibility() == 0) {
                ActivityPrivacyBinding activityPrivacyBinding4 = this.binding;
                if (activityPrivacyBinding4 != null) {
                    FrameLayout frameLayout2 = activityPrivacyBinding4.mustAddLayerAny;
                    c.k(frameLayout2, "mustAddLayerAny");
                    // Hiding the layer consumes the press; the activity stays open until a later
                    // back press arrives with the layer hidden.
                    ViewUtils.hide(frameLayout2);
                    return;
                }
                c.z("mDataBinding");
                throw null;
            }
            // Reached only when neither selection mode nor a visible add layer is pending.
            super.onBackPressed();
            return;
        }
        c.z("mDataBinding");
        throw null;
    }

    /**
     * Builds the screen in a fixed order: binding, EventBus registration, adapter with footer and
     * recycler view, first tab selection, then click listeners. The adapter must exist before
     * selectTab because refreshStorageInfo may call setData or updateSelection on it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Declared without a value and assigned on the next line, before any read, so the failure
        // message below always has an id.
        int i6;
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to ConstraintLayout for the binding and for
        // setContentView, so the layout's root must be that type or a ClassCastException follows.
        View inflate = getLayoutInflater().inflate(2131492911, null, false);
            // Each id is stored in i6 right before its lookup; if any of the 23 lookups returns
            // null the chain of ifs ends and i6 names that view in the exception below.
            i6 = 2131297439;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131297439);
            if (imageView != null) {
                i6 = 2131297440;
                ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout) ViewBindings.findChildViewById(inflate, 2131297440);
                if (shapeFrameLayout != null) {
                    i6 = 2131297441;
                    ShapeFrameLayout shapeFrameLayout2 = (ShapeFrameLayout) ViewBindings.findChildViewById(inflate, 2131297441);
                    if (shapeFrameLayout2 != null) {
                        i6 = 2131297442;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131297442);
                        if (frameLayout != null) {
                            i6 = 2131297443;
                            ShapeFrameLayout shapeFrameLayout3 = (ShapeFrameLayout) ViewBindings.findChildViewById(inflate, 2131297443);
                            if (shapeFrameLayout3 != null) {
                                i6 = 2131297445;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297445);
                                if (textView != null) {
                                    i6 = 2131297446;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131297446);
                                    if (imageView2 != null) {
                                        i6 = 2131297450;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297450);
                                        if (linearLayout != null) {
                                            i6 = 2131297478;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297478);
                                            if (linearLayout2 != null) {
                                                i6 = 2131297479;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131297479);
                                                if (imageView3 != null) {
                                                    i6 = 2131297480;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297480);
                                                    if (textView2 != null) {
                                                        i6 = 2131297488;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297488);
                                                        if (linearLayout3 != null) {
                                                            i6 = 2131297489;
                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131297489);
                                                            if (imageView4 != null) {
                                                                i6 = 2131297490;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297490);
                                                                if (textView3 != null) {
                                                                    i6 = 2131297499;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131297499);
                                                                    if (textView4 != null) {
                                                                        i6 = 2131297538;
                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131297538);
                                                                        if (progressBar != null) {
                                                                            i6 = 2131297542;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131297542);
                                                                            if (recyclerView != null) {
                                                                                i6 = 2131297549;
                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297549);
                                                                                if (linearLayout4 != null) {
                                                                                    i6 = 2131297550;
                                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131297550);
                                                                                    if (imageView5 != null) {
                                                                                        i6 = 2131297551;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131297551);
                                                                                        if (textView5 != null) {
                                                                                            i6 = 2131297554;
                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131297554);
                                                                                            if (textView6 != null) {
                                                                                                i6 = 2131297556;
                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131297556);
                                                                                                if (textView7 != null) {
                                                                                                    i6 = 2131297575;
                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131297575);
                                                                                                    if (textView8 != null) {
                                                                                                        // Takes the root and all 23 views in lookup order,
                                                                                                        // so adding a view means adding a lookup, an i6
                                                                                                        // assignment and a constructor argument in the
                                                                                                        // matching position.
                                                                                                        ActivityPrivacyBinding activityPrivacyBinding = new ActivityPrivacyBinding((ConstraintLayout) inflate, imageView, shapeFrameLayout, shapeFrameLayout2, frameLayout, shapeFrameLayout3, textView, imageView2, linearLayout, linearLayout2, imageView3, textView2, linearLayout3, imageView4, textView3, textView4, progressBar, recyclerView, linearLayout4, imageView5, textView5, textView6, textView7, textView8);
                                                                                                        this.binding = activityPrivacyBinding;
                                                                                                        // setContentView comes after the binding is stored,
                                                                                                        // and all later wiring uses the binding's fields
                                                                                                        // rather than new lookups.
                                                                                                        setContentView((ConstraintLayout) inflate);
                                                                                                        // EventBus throws if the same subscriber registers
                                                                                                        // twice, hence the isRegistered guard; registration
                                                                                                        // lets onVipChangeEvent receive events and is undone
                                                                                                        // in onDestroy.
                                                                                                        if (!EventBus.getDefault().isRegistered(this)) {
                                                                                                            EventBus.getDefault().register(this);
                                                                                                        }
                                                                                                        // The ad is shown only when the starting intent sets
                                                                                                        // this extra to true; it defaults to false.
                                                                                                        if (getIntent().getBooleanExtra("isShowInterstitialAd", false)) {
                                                                                                            AdLoader.showInterstitialAd(14, this, null, null);
                                                                                                        }
                                                                                                        // Created here and stored in the field before
                                                                                                        // selectTab runs, because refreshStorageInfo may use
                                                                                                        // it.
                                                                                                        PrivacyAdapter privacyAdapter = new PrivacyAdapter(this);
                                                                                                        this.adapter = privacyAdapter;
                                                                                                        // The footer is installed first because the
                                                                                                        // following statement looks up a child of
                                                                                                        // getFooterView() by id.
                                                                                                        privacyAdapter.setFooterView(new PrivacyItemListener(this));
                                                                                                        // The empty list's add button opens the add layer, as the "+" button does.
                                                                                                        ViewUtils.setOnClick(privacyAdapter.getFooterView().findViewById(2131297439), new PrivacyClickHandler(this, 7));
                                                                                                        PrivacyAdapter privacyAdapter2 = this.adapter;
                                                                                                        if (privacyAdapter2 != null) {
                                                                                                            ActivityPrivacyBinding activityPrivacyBinding2 = this.binding;
                                                                                                            if (activityPrivacyBinding2 != null) {
                                                                                                                // Bound to the screen's RecyclerView before the
                                                                                                                // first tab is selected, so the initial refresh has
                                                                                                                // a list to fill.
                                                                                                                privacyAdapter2.init(activityPrivacyBinding2.recyclerView);
                                                                                                                PrivacyAdapter privacyAdapter3 = this.adapter;
                                                                                                                if (privacyAdapter3 != null) {
                                                                                                                    privacyAdapter3.setSelectionListener(new PrivacyPickerListener(this));
                                                                                                                    // currentTab is still 0 here, so mustAllAny becomes
                                                                                                                    // selected and refreshStorageInfo runs once before
                                                                                                                    // any click listener is attached.
                                                                                                                    selectTab(this.currentTab);
                                                                                                                    ActivityPrivacyBinding activityPrivacyBinding3 = this.binding;
                                                                                                                    if (activityPrivacyBinding3 != null) {
                                                                                                                        ImageView imageView6 = activityPrivacyBinding3.mustBackAny;
                                                                                                                        c.k(imageView6, "mustBackAny");
                                                                                                                        // One PrivacyClickHandler class serves every control
                                                                                                                        // and its integer tells them apart: 3 back, 4 to 6
                                                                                                                        // the three tabs, 7 the add button, 8 to 10 the add
                                                                                                                        // layer's video, image and close, and 0 to 2 the
                                                                                                                        // export, select-all and delete controls. Each
                                                                                                                        // number is used once apart from 7, which the
                                                                                                                        // footer's add button shares.
                                                                                                                        ViewUtils.setOnClick(imageView6, new PrivacyClickHandler(this, 3));
                                                                                                                        ActivityPrivacyBinding activityPrivacyBinding4 = this.binding;
                                                                                                                        if (activityPrivacyBinding4 != null) {
                                                                                                                            TextView textView9 = activityPrivacyBinding4.mustAllAny;
                                                                                                                            c.k(textView9, "mustAllAny");
                                                                                                                            ViewUtils.setOnClick(textView9, new PrivacyClickHandler(this, 4));
                                                                                                                            ActivityPrivacyBinding activityPrivacyBinding5 = this.binding;
                                                                                                                            if (activityPrivacyBinding5 != null) {
                                                                                                                                TextView textView10 = activityPrivacyBinding5.mustImageAny;
                                                                                                                                c.k(textView10, "mustImageAny");
                                                                                                                                ViewUtils.setOnClick(textView10, new PrivacyClickHandler(this, 5));
                                                                                                                                ActivityPrivacyBinding activityPrivacyBinding6 = this.binding;
                                                                                                                                if (activityPrivacyBinding6 != null) {
                                                                                                                                    TextView textView11 = activityPrivacyBinding6.mustVideoAny;
                                                                                                                                    c.k(textView11, "mustVideoAny");
                                                                                                                                    ViewUtils.setOnClick(textView11, new PrivacyClickHandler(this, 6));
                                                                                                                                    ActivityPrivacyBinding activityPrivacyBinding7 = this.binding;
                                                                                                                                    if (activityPrivacyBinding7 != null) {
                                                                                                                                        ImageView imageView7 = activityPrivacyBinding7.mustAddAny;
                                                                                                                                        c.k(imageView7, "mustAddAny");
                                                                                                                                        ViewUtils.setOnClick(imageView7, new PrivacyClickHandler(this, 7));
                                                                                                                                        ActivityPrivacyBinding activityPrivacyBinding8 = this.binding;
                                                                                                                                        if (activityPrivacyBinding8 != null) {
                                                                                                                                            ShapeFrameLayout shapeFrameLayout4 = activityPrivacyBinding8.mustAddVideoAny;
                                                                                                                                            c.k(shapeFrameLayout4, "mustAddVideoAny");
                                                                                                                                            ViewUtils.setOnClick(shapeFrameLayout4, new PrivacyClickHandler(this, 8));
                                                                                                                                            ActivityPrivacyBinding activityPrivacyBinding9 = this.binding;
                                                                                                                                            if (activityPrivacyBinding9 != null) {
                                                                                                                                                ShapeFrameLayout shapeFrameLayout5 = activityPrivacyBinding9.mustAddImageAny;
                                                                                                                                                c.k(shapeFrameLayout5, "mustAddImageAny");
                                                                                                                                                ViewUtils.setOnClick(shapeFrameLayout5, new PrivacyClickHandler(this, 9));
                                                                                                                                                ActivityPrivacyBinding activityPrivacyBinding10 = this.binding;
                                                                                                                                                if (activityPrivacyBinding10 != null) {
                                                                                                                                                    ShapeFrameLayout shapeFrameLayout6 = activityPrivacyBinding10.mustAddCloseAny;
                                                                                                                                                    c.k(shapeFrameLayout6, "mustAddCloseAny");
                                                                                                                                                    ViewUtils.setOnClick(shapeFrameLayout6, new PrivacyClickHandler(this, 10));
                                                                                                                                                    ActivityPrivacyBinding activityPrivacyBinding11 = this.binding;
                                                                                                                                                    if (activityPrivacyBinding11 != null) {
                                                                                                                                                        LinearLayout linearLayout5 = activityPrivacyBinding11.mustExportAny;
                                                                                                                                                        c.k(linearLayout5, "mustExportAny");
                                                                                                                                                        ViewUtils.setOnClick(linearLayout5, new PrivacyClickHandler(this, 0));
                                                                                                                                                        ActivityPrivacyBinding activityPrivacyBinding12 = this.binding;
                                                                                                                                                        if (activityPrivacyBinding12 != null) {
                                                                                                                                                            LinearLayout linearLayout6 = activityPrivacyBinding12.mustSelectAllAny;
                                                                                                                                                            c.k(linearLayout6, "mustSelectAllAny");
                                                                                                                                                            ViewUtils.setOnClick(linearLayout6, new PrivacyClickHandler(this, 1));
                                                                                                                                                            ActivityPrivacyBinding activityPrivacyBinding13 = this.binding;
                                                                                                                                                            if (activityPrivacyBinding13 != null) {
                                                                                                                                                                LinearLayout linearLayout7 = activityPrivacyBinding13.mustDeleteAny;
                                                                                                                                                                c.k(linearLayout7, "mustDeleteAny");
                                                                                                                                                                ViewUtils.setOnClick(linearLayout7, new PrivacyClickHandler(this, 2));
                                                                                                                                                                PrivacyAdapter privacyAdapter4 = this.adapter;
                                                                                                                                                                if (privacyAdapter4 != null) {
                                                                                                                                                                    // Item clicks and long clicks go to
                                                                                                                                                                    // PrivacyAdapterListener instances 0 and 1, attached
                                                                                                                                                                    // after the footer, init and selection listener are
                                                                                                                                                                    // in place.
                                                                                                                                                                    privacyAdapter4.setItemClickListener(new PrivacyAdapterListener(this, 0));
                                                                                                                                                                    privacyAdapter4.setItemLongClickListener(new PrivacyAdapterListener(this, 1));
                                                                                                                                                                    return;
                                                                                                                                                                }
                                                                                                                                                                c.z("mAdapter");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            c.z("mDataBinding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        c.z("mDataBinding");
                                                                                                                                                        throw null;
                                                                                                                                                    }
                                                                                                                                                    c.z("mDataBinding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                c.z("mDataBinding");
                                                                                                                                                throw null;
                                                                                                                                            }
                                                                                                                                            c.z("mDataBinding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        c.z("mDataBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    c.z("mDataBinding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                c.z("mDataBinding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            c.z("mDataBinding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        c.z("mDataBinding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    c.z("mDataBinding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                c.z("mAdapter");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            c.z("mDataBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        c.z("mAdapter");
                                                                                                        throw null;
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
            }

        // Reached when a lookup returned null; getResourceName converts the id left in i6 into a
        // name, so a null RecyclerView lookup, for example, names the id set just before it.
        String resourceName = inflate.getResources().getResourceName(i6);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unregisters before super.onDestroy so no VIP event is delivered to a destroyed activity.
     */
    @Override
    public final void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Guarded like the register call, so unregister is skipped when this activity is not a
            // current subscriber.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter change runs on the UI
     * thread. Only a VIP event changes anything: a non-VIP event is ignored, so this handler never
     * switches the adapter back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipChangeEvent(VipChangeEvent vipChangeEvent) {
        c.l(vipChangeEvent, "event");
        if (vipChangeEvent.isVip()) {
            PrivacyAdapter privacyAdapter = this.adapter;
            if (privacyAdapter != null) {
                // setVip(true) is the only adapter call here; this handler does not reload the
                // list.
                privacyAdapter.setVip(true);
            } else {
                c.z("mAdapter");
                throw null;
            }
        }
    }

    /**
     * Clears the selected state of all three tabs, then sets it on the one matching i6. Example:
     * selectTab(2) stores 2, deselects all three, finds 2 equal to videoTab, selects mustVideoAny
     * and refreshes. For a value such as 5 no tab ends up selected, yet 5 is stored and
     * refreshStorageInfo still runs.
     */
    public final void selectTab(int i6) {
        this.currentTab = i6;
        ActivityPrivacyBinding activityPrivacyBinding = this.binding;
        if (activityPrivacyBinding != null) {
            // All three are deselected first, so at most one tab is selected afterwards whatever
            // the previous state was.
            activityPrivacyBinding.mustAllAny.setSelected(false);
            ActivityPrivacyBinding activityPrivacyBinding2 = this.binding;
            if (activityPrivacyBinding2 != null) {
                activityPrivacyBinding2.mustImageAny.setSelected(false);
                ActivityPrivacyBinding activityPrivacyBinding3 = this.binding;
                if (activityPrivacyBinding3 != null) {
                    activityPrivacyBinding3.mustVideoAny.setSelected(false);
                    // The all tab is tested with the literal 0, matching currentTab's initial
                    // value, while the other two use the imageTab and videoTab fields.
                    if (i6 == 0) {
                        ActivityPrivacyBinding activityPrivacyBinding4 = this.binding;
                        if (activityPrivacyBinding4 != null) {
                            activityPrivacyBinding4.mustAllAny.setSelected(true);
                        } else {
                            c.z("mDataBinding");
                            throw null;
                        }
                    } else if (i6 == this.imageTab) {
                        ActivityPrivacyBinding activityPrivacyBinding5 = this.binding;
                        if (activityPrivacyBinding5 != null) {
                            activityPrivacyBinding5.mustImageAny.setSelected(true);
                        } else {
                            c.z("mDataBinding");
                            throw null;
                        }
                    } else if (i6 == this.videoTab) {
                        ActivityPrivacyBinding activityPrivacyBinding6 = this.binding;
                        if (activityPrivacyBinding6 != null) {
                            activityPrivacyBinding6.mustVideoAny.setSelected(true);
                        } else {
                            c.z("mDataBinding");
                            throw null;
                        }
                    }
                    // Runs for every value of i6, including ones that matched no tab.
                    refreshStorageInfo();
                    return;
                }
                c.z("mDataBinding");
                throw null;
            }
            c.z("mDataBinding");
            throw null;
        }
        c.z("mDataBinding");
        throw null;
    }

    /**
     * Resets the list area for the current tab: leaves selection mode if it is on, hides the
     * bottom bar and shows the add button, then loads data only when all-files access is granted.
     * Without that permission the adapter gets an empty list, so nothing from an earlier load
     * stays on screen.
     */
    public final void refreshStorageInfo() {
        // Unlike onBackPressed, the bottom bar and add button below are reset whether or not
        // selection mode was on.
        if (this.selectionMode) {
            this.selectionMode = false;
            PrivacyAdapter privacyAdapter = this.adapter;
            if (privacyAdapter != null) {
                // updateSelection(false) is called only when selection mode was on; otherwise the
                // adapter's selection is left untouched.
                privacyAdapter.updateSelection(false);
            } else {
                c.z("mAdapter");
                throw null;
            }
        }
        ActivityPrivacyBinding activityPrivacyBinding = this.binding;
        if (activityPrivacyBinding != null) {
            LinearLayout linearLayout = activityPrivacyBinding.mustBottomAny;
            c.k(linearLayout, "mustBottomAny");
            ViewUtils.hide(linearLayout);
            ActivityPrivacyBinding activityPrivacyBinding2 = this.binding;
            if (activityPrivacyBinding2 != null) {
                ImageView imageView = activityPrivacyBinding2.mustAddAny;
                c.k(imageView, "mustAddAny");
                ViewUtils.show(imageView);
                // XXPermissions.isGranted checks the MANAGE_EXTERNAL_STORAGE permission; when it
                // is not granted the coroutine is skipped and the empty-list branch runs instead.
                if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // Free and total space of the files directory, in GB
                    long freeSpace = (getFilesDir().getFreeSpace() / 1073741824) + 0;
                    // Long division by 1073741824, which is 2 to the 30th, truncates:
                    // 63,999,999,999 free bytes give 59, not 60, so partial gigabytes are dropped
                    // and less than one gigabyte of space shows as 0.
                    long totalSpace = (getFilesDir().getTotalSpace() / 1073741824) + 0;
                    // Total is passed before free, so the coroutine's parameters must keep that
                    // order. It runs in lifecycleScope, which cancels it on destroy, and this
                    // method returns before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PrivacySaveCoroutineKt.privacySaveCoroutine(this, totalSpace, freeSpace, continuation));
                    return;
                }
                PrivacyAdapter privacyAdapter2 = this.adapter;
                if (privacyAdapter2 != null) {
                    // A new empty ArrayList replaces whatever an earlier refresh showed, for
                    // example when access to all files has been revoked and the user switches
                    // tabs.
                    privacyAdapter2.setData(new ArrayList<>());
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
    }
}
