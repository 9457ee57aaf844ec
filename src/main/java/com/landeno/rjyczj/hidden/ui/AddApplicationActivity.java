/*
 * A screen for picking apps. onCreate inflates the layout, checks four child views and registers
 * with EventBus. It may show an interstitial, then shows a blocking loading dialog and starts
 * AppListLoadingCoroutine on the lifecycle scope, passing it that dialog. The list uses a vertical
 * LinearLayoutManager with AddApplicationAdapter, and an idle-scroll listener keeps the side
 * letter bar in step with the section at the top. addApplicationLoader turns loaded AppEntity
 * objects into one section, hands it with the collector to LoadAppsLauncher and closes the dialog.
 * onVipChangeEvent rewrites the ad entries in the adapter's items, and onDestroy unregisters from
 * EventBus.
 */
package com.landeno.rjyczj.hidden.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.action.ActivityAction;

import bean.AddApplicationBean;
import bean.AddApplicationCollector;

import entity.AppEntity;

import app.ui.handlers.AppItemData;

import ui.home.LoadAppsLauncher;

import app.ads.AdLoader;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.ActivityAddApplicationBinding;
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.VipChangeEvent;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.handlers.AppListLoadingCoroutine;

import bean.AdState;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.ModeDispatcher;

import org.greenrobot.eventbus.ThreadMode;

import app.util.ViewUtils;

import app.ui.BottomDialog;
import app.ui.LetterIndexView;

public final class AddApplicationActivity extends BaseActivity {
    public static final ModeDispatcher launcher = new ModeDispatcher(21);
    /**
     * Created in onCreate after the loading coroutine is launched. The scroll listener and
     * onVipChangeEvent both read its items list, which may hold AddApplicationBean sections and
     * AdState entries side by side.
     */
    public AddApplicationAdapter adapter;
    public ActivityAddApplicationBinding binding;
    public LetterIndexView sideBar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131492894, null, false);
        // i follows the lookup in progress; the first child not found ends the chain, and its ID
        // goes into the exception.
        int i = 2131297446;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131297446);
        if (imageView != null) {
            i = 2131297471;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297471);
            if (linearLayout != null) {
                i = 2131297542;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131297542);
                if (recyclerView != null) {
                    i = 2131297871;
                    // This frame must exist but is not kept in the binding.
                    if (((FrameLayout) ViewBindings.findChildViewById(inflate, 2131297871)) != null) {
                        this.binding = new ActivityAddApplicationBinding((ConstraintLayout) inflate, imageView, linearLayout, recyclerView);
                        setContentView((ConstraintLayout) inflate);
                        // EventBus throws if the same subscriber registers twice, so registration
                        // is guarded; onDestroy undoes it.
                        if (!EventBus.getDefault().isRegistered(this)) {
                            EventBus.getDefault().register(this);
                        }
                        // Interstitial type 14 is shown only when the launching intent sets
                        // isShowInterstitialAd to true; a missing extra counts as false.
                        if (getIntent().getBooleanExtra("isShowInterstitialAd", false)) {
                            AdLoader.showInterstitial(14, this, null, null);
                        }
                        BottomDialog bottomDialog = new BottomDialog(this);
                        View inflate2 = LayoutInflater.from(this).inflate(2131492949, null);
                        ((TextView) inflate2.findViewById(2131297561)).setText("加载中");
                        // Neither back presses nor outside touches close the loading dialog, so it
                        // stays up until code dismisses it, as addApplicationLoader does.
                        bottomDialog.setCancelable(false);
                        bottomDialog.setCanceledOnTouchOutside(false);
                        bottomDialog.setContentView(inflate2);
                        bottomDialog.show();
                        // The dialog is shown before the coroutine starts and is handed to it, so
                        // the loading step can close it. The coroutine belongs to this activity's
                        // lifecycle scope and is cancelled when the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new AppListLoadingCoroutine(this, bottomDialog).run((Continuation) cont));
                        ActivityAddApplicationBinding activityAddApplicationBinding = this.binding;
                        if (activityAddApplicationBinding != null) {
                            ImageView imageView2 = activityAddApplicationBinding.backButton;
                            c.k(imageView2, "mustBackAny");
                            ViewUtils.setClickListener(imageView2, new ActivityAction(this, 7));
                            // The adapter and layout manager are attached after the launch call,
                            // and the scroll listener below reads the adapter's items.
                            this.adapter = new AddApplicationAdapter(this);
                            ActivityAddApplicationBinding activityAddApplicationBinding2 = this.binding;
                            if (activityAddApplicationBinding2 != null) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                                RecyclerView recyclerView2 = activityAddApplicationBinding2.recyclerView;
                                recyclerView2.setLayoutManager(linearLayoutManager);
                                AddApplicationAdapter addApplicationAdapter = this.adapter;
                                if (addApplicationAdapter != null) {
                                    recyclerView2.setAdapter(addApplicationAdapter);
                                    ActivityAddApplicationBinding activityAddApplicationBinding3 = this.binding;
                                    if (activityAddApplicationBinding3 != null) {
                                        activityAddApplicationBinding3.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                            @Override
                                            public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
                                                c.l(recyclerView, "recyclerView");
                                                // 0 is the idle scroll state, so the letter bar
                                                // updates only once scrolling stops, not on every
                                                // movement.
                                                if (i == 0) {
                                                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                                    if (layoutManager != null && (layoutManager instanceof LinearLayoutManager)) {
                                                        // This returns -1 when no item is visible, for
                                                        // example with an empty list, and the check below
                                                        // skips that case.
                                                        int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                                                        LetterIndexView letterIndexView = AddApplicationActivity.this.sideBar;
                                                        // The side bar may not be set yet, so the update is
                                                        // skipped while it is null. It is given the letter of
                                                        // the section at the top of the list; the pinned apps'
                                                        // section has no letter and leaves it as it was.
                                                        if (letterIndexView != null && findFirstVisibleItemPosition >= 0
                                                                && adapter.items.get(findFirstVisibleItemPosition) instanceof AddApplicationBean) {
                                                            String title = ((AddApplicationBean) adapter.items.get(findFirstVisibleItemPosition)).title;
                                                            // letters is the bar's own letter array, so the
                                                            // index found is the position to select. A title
                                                            // absent from the array gives -1, and the bar is
                                                            // left unchanged.
                                                            int letter = Arrays.asList(letterIndexView.letters).indexOf(title);
                                                            if (letter >= 0) {
                                                                letterIndexView.setSelectLetter(letter);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                        return;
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
                        c.z("mDataBinding");
                        throw null;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Shows the given apps as one section of the list, with the stored selection, then closes the
     * loading dialog (DialogHandler type 0 through addApplicationLoadLambda).
     */
    public final void addApplicationLoader(ArrayList<AppEntity> apps, AddApplicationCollector collector, ArrayList<Integer> selectedIds, BottomDialog dialog) {
        // One row per app, in the order of apps, with name, package name and icon copied across.
        // An empty apps list yields a section with no rows.
        ArrayList<AppItemData> rows = new ArrayList<>();
        for (AppEntity app : apps) {
            AppItemData row = new AppItemData();
            row.setName(app.name);
            row.packageName = app.packageName;
            row.icon = app.icon;
            rows.add(row);
        }
        ArrayList<Object> items = new ArrayList<>();
        // All rows go into a single AddApplicationBean with an empty title, which is the only
        // entry in items.
        items.add(new AddApplicationBean("", rows));
        // LoadAppsLauncher gets the adapter, the collector and the new items, and runs on the
        // lifecycle scope. The dialog is dismissed straight after the launch, without waiting for
        // that work to finish.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAppsLauncher(adapter, collector, items));
        dialog.dismiss();
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching a destroyed
        // activity; the guard mirrors the one in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the adapter's items and notifyDataSetChanged are only
     * touched on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipChangeEvent(VipChangeEvent vipChangeEvent) {
        c.l(vipChangeEvent, "event");
        AddApplicationAdapter addApplicationAdapter = this.adapter;
        if (addApplicationAdapter != null) {
            ArrayList arrayList = addApplicationAdapter.items;
            // i is the index of the current item, used by set below. A negative i means the count
            // has passed Integer.MAX_VALUE, and the loop then throws instead of writing to a wrong
            // slot.
            int i = 0;
            for (Object next : arrayList) {
                int i2 = i + 1;
                if (i >= 0) {
                    if (next instanceof AdState) {
                        // When VIP turns on, each ad entry keeps its place but loses its ad; when
                        // it turns off, each is swapped for a fresh AdState. For example, items
                        // [section, ad] keeps two entries, in the same order, either way.
                        if (vipChangeEvent.vip) {
                            ((AdState) next).ad = null;
                        } else {
                            // replace in place so the running iteration stays valid
                            arrayList.set(i, new AdState());
                        }
                    }
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // The whole list is refreshed because any number of ad entries, including none, may
            // have changed.
            addApplicationAdapter.notifyDataSetChanged();
            return;
        }
        c.z("mAdapter");
        throw null;
    }
}
