/*
 * Runs the app's main screen: a ViewPager2 with two pre-built fragment pages and a hand-built tab
 * bar whose items, plus a middle spacer, are inflated in onCreate. Tab taps reach selectTab, and
 * page changes call updateTabSelection. EventBus events either move the pager or call
 * AdLoader.showAd, gated by the per-tab flags in TabSwitchInsertAdViewModel.shownTabs. onCreate
 * also launches startup coroutines, builds a WorkFlow of activity and dialog nodes from
 * AdLocalCache flags, and registers with EventBus and the process lifecycle; onDestroy undoes
 * those registrations. binding and the tab lists are set in onCreate, and most methods read them
 * and end in a thrown exception while they are still null.
 */
package com.landeno.rjyczj.hidden.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import org.koin.core.component.KoinComponent;

import app.network.DependencyResolver;

import com.allen.library.shape.ShapeFrameLayout;
import com.bumptech.glide.c;
import com.caldario.android.ad.repository.localcache.AdLocalCache;
import com.landeno.rjyczj.hidden.databinding.ActivityMainBinding;
import com.landeno.rjyczj.hidden.ui.BaseActivity;
import com.landeno.rjyczj.hidden.utils.MyLifecycleObserver;

import app.ads.AdLoader;

import app.manager.AdManager;

import app.actions.ActionLambda;


import java.util.ArrayList;
import java.util.Iterator;

import app.util.ViewUtils;

import events.MainJumpEvent;
import events.RefreshVideoEvent;
import events.VipChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import app.ui.handlers.ActivityLauncher;
import app.ui.handlers.ViewModelLambda;

import ad.workflow.ActivityNode;
import ad.workflow.DialogNode;
import ad.workflow.Node;
import ad.workflow.DialogNodeCallback;
import ad.workflow.WorkFlow;

import app.action.AddApplicationClickAction;
import app.action.MainActivityUserCoroutine;
import app.action.MainSelectionResetAction;
import app.action.MainStartupCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import listener.TabClickListener;

import kotlin.collections.CollectionsKt;

import app.dialog2.AppStateHolder;
import app.dialog2.EntryPassword;
import app.dialog2.TimeSyncLauncher;
import app.dialog2.VipAdCallbacks;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Acts as the DialogNodeCallback handed to the DialogNode instances of the startup WorkFlow, and
 * as a KoinComponent resolving dependencies from the global Koin container.
 */
public final class MainActivity extends BaseActivity implements DialogNodeCallback, KoinComponent {
    public static final ActivityLauncher companion = new ActivityLauncher(12, 0);
    /**
     * Set once in onCreate; holds only tabBar, viewPager and the root. Every method that uses it
     * checks for null first and throws instead of continuing.
     */
    public ActivityMainBinding binding;
    /**
     * Pre-built page fragments. A fragment's position here is its pager page, its tab index and
     * its index into tabIconResIds and tabTitles, so the three lists must stay the same length and
     * order.
     */
    public ArrayList tabFragments;
    public ArrayList tabIconResIds;
    public ArrayList tabTitles;
    /**
     * Built from the application context in onCreate and added to the process lifecycle; onDestroy
     * must remove this same instance.
     */
    public MyLifecycleObserver lifecycleObserver;
    public final Lazy lazyProvider;
    public final Lazy insertAdViewModelLazy;
    public final Lazy lazyConfig;

    /**
     * The two NONE-mode lazies are not thread-safe, so their first read must happen on one thread
     * (here the main thread); the SYNCHRONIZED ones may be first read from any thread.
     */
    public MainActivity() {
        LazyThreadSafetyMode e1 = LazyThreadSafetyMode.NONE;
        insertAdViewModelLazy = c.s(e1, new ViewModelLambda(this, 6));
        lazyProvider = c.s(e1, new ViewModelLambda(this, 7));
        LazyThreadSafetyMode e2 = LazyThreadSafetyMode.SYNCHRONIZED;
        lazyConfig = c.s(e2, new DependencyResolver(this, 22));
        c.s(e2, new DependencyResolver(this, 23));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The steps below must keep this order: the content view and binding first, then tab
        // lists, tab bar and adapter, then the startup workflow and registrations.
        super.onCreate(bundle);
        // Inflated without a parent and with attachToRoot false; the root itself becomes the
        // content view further down.
        View root = getLayoutInflater().inflate(2131492907, null, false);
        // Each required child is checked up front so a broken layout fails at once with a
        // NullPointerException naming the missing resource. Only tabBar and viewPager are kept in
        // the binding; the other checked views are just required to exist.
        if (ViewBindings.findChildViewById(root, 2131297315) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131297315)));
        }
        if ((ImageView) ViewBindings.findChildViewById(root, com.landeno.rjyczj.hidden.R.id.iv_add) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.landeno.rjyczj.hidden.R.id.iv_add)));
        }
        LinearLayout tabBar = (LinearLayout) ViewBindings.findChildViewById(root, 2131297558);
        if (tabBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131297558)));
        }
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, 2131297577);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131297577)));
        }
        if ((ShapeFrameLayout) ViewBindings.findChildViewById(root, 2131298016) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131298016)));
        }
        if ((ShapeFrameLayout) ViewBindings.findChildViewById(root, 2131298017) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131298017)));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        this.binding = new ActivityMainBinding(rootLayout, tabBar, viewPager);
        setContentView(rootLayout);

        Lazy appStateLazy = AppStateHolder.instance;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        c.l(lifecycleScope, "scope");
        // Work launched through AppStateHolder.scope is tied to this activity's lifecycle scope
        // and is cancelled when the activity is destroyed.
        AppStateHolder.scope = lifecycleScope;
        final VipAdCallbacks cancelScope = VipAdCallbacks.CANCEL_SCOPE;
        // Both coroutines run in this activity's lifecycle scope, so they stop with it rather than
        // outliving the screen.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new TimeSyncLauncher(cancelScope).run(cont));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new MainActivityUserCoroutine(this).run(cont));

        // Index 0 is the home tab and index 1 the personal tab; titles below follow the same
        // order.
        tabIconResIds = CollectionsKt.arrayListOf(Integer.valueOf(com.landeno.rjyczj.hidden.R.drawable.selector_main_tab_icon_folder), Integer.valueOf(com.landeno.rjyczj.hidden.R.drawable.selector_main_tab_icon_my));

        tabTitles = CollectionsKt.arrayListOf("首页", "我的");

        // Both pages get empty argument Bundles, and these exact instances are later handed to the
        // adapter.
        Fragment[] listOfNotNull = new Fragment[2];
        int defaultMode = HhideMainFragment.defaultMode;
        Bundle homeArgs = new Bundle();
        Fragment fragment1 = new HhideMainFragment();
        fragment1.setArguments(homeArgs);
        listOfNotNull[0] = fragment1;
        int initialValue = MyFragment.INITIAL_VALUE;
        Bundle myArgs = new Bundle();
        Fragment fragment2 = new MyFragment();
        fragment2.setArguments(myArgs);
        listOfNotNull[1] = fragment2;
        tabFragments = CollectionsKt.arrayListOf(listOfNotNull);

        ArrayList fragments = tabFragments;

        int i = 0;
        for (Object item : fragments) {
            int currentIndex = i + 1;
            // i can only become negative by integer overflow of the counter; that case throws
            // instead of indexing with a bad value.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Fragment fragment = (Fragment) item;
            // a spacer view sits between the first and the second tab
            if (i == 1) {
                View spacer = new View(this);
                // Zero width with weight 1 and MATCH_PARENT height lets the spacer and both tab
                // items split the bar evenly: with two tabs and one spacer, each takes one third.
                spacer.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
                ActivityMainBinding binding = this.binding;
                if (binding == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                binding.tabBar.addView(spacer);
            }
            ActivityMainBinding binding = this.binding;
            if (binding == null) {
                c.z("mDataBinding");
                throw null;
            }
            // Each tab item layout must contain ivIcon and tvTitle; updateTabSelection looks them
            // up again later by the same IDs.
            View tabItem = LayoutInflater.from(this).inflate(2131493007, null, false);
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(tabItem, com.landeno.rjyczj.hidden.R.id.ivIcon);
            if (iconView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(tabItem.getResources().getResourceName(com.landeno.rjyczj.hidden.R.id.ivIcon)));
            }
            TextView titleView = (TextView) ViewBindings.findChildViewById(tabItem, com.landeno.rjyczj.hidden.R.id.tvTitle);
            if (titleView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(tabItem.getResources().getResourceName(com.landeno.rjyczj.hidden.R.id.tvTitle)));
            }
            ConstraintLayout tabRootView = (ConstraintLayout) tabItem;
            c.k(tabRootView, "getRoot(...)");
            tabRootView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));

            ArrayList iconResIds = this.tabIconResIds;
            if (iconResIds == null) {
                c.z("mTabIconResIds");
                throw null;
            }
            Object get = iconResIds.get(i);
            c.k(get, "get(...)");
            iconView.setImageResource(((Number) get).intValue());

            ArrayList titles = this.tabTitles;
            if (titles == null) {
                c.z("mTabTitles");
                throw null;
            }
            titleView.setText((CharSequence) titles.get(i));

            // Tab 0 starts highlighted to match the pager's initial page 0, before any
            // onPageSelected call arrives.
            if (i == 0) {
                iconView.setSelected(true);
                titleView.setSelected(true);
            }

            // The listener carries this tab's index i, which must match the tab's position in
            // tabFragments.
            tabRootView.setOnClickListener(new TabClickListener(this, i, 1));
            // After the loop the bar's children are tab 0, spacer, tab 1, which is why
            // updateTabSelection shifts indices from 1 upward.
            binding.tabBar.addView(tabRootView);
            i = currentIndex;
        }

        ArrayList fragmentsCheck = this.tabFragments;
        if (fragmentsCheck == null) {
            c.z("mTabFragments");
            throw null;
        }
        // ViewPager2 rejects an offscreen limit of 0, so the call is skipped for an empty list.
        // With two fragments the limit is 2, keeping both pages created.
        if (!fragmentsCheck.isEmpty()) {
            ActivityMainBinding binding = this.binding;
            if (binding == null) {
                c.z("mDataBinding");
                throw null;
            }
            ArrayList listSize = this.tabFragments;
            if (listSize == null) {
                c.z("mTabFragments");
                throw null;
            }
            int size = listSize.size();
            binding.viewPager.setOffscreenPageLimit(size);
        }

        ActivityMainBinding binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }

        ViewPager2 pageAdapter = binding.viewPager;
        // createFragment returns the stored instance for a position instead of building a new one,
        // and getItemCount follows tabFragments.size().
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            public final Fragment createFragment(int i2) {
                ArrayList fragments2 = MainActivity.this.tabFragments;
                if (fragments2 == null) {
                    c.z("mTabFragments");
                    throw null;
                }
                Object get2 = fragments2.get(i2);
                c.k(get2, "get(...)");
                return (Fragment) get2;
            }

            @Override
            public final int getItemCount() {
                ArrayList fragments2 = MainActivity.this.tabFragments;
                if (fragments2 != null) {
                    return fragments2.size();
                }
                c.z("mTabFragments");
                throw null;
            }
        };
        pageAdapter.setAdapter(adapter);

        ActivityMainBinding viewPagerInput = this.binding;
        if (viewPagerInput == null) {
            c.z("mDataBinding");
            throw null;
        }
        // Swiping is disabled, so pages change only through setCurrentItem in selectTab and
        // onMainJumpEvent.
        viewPagerInput.viewPager.setUserInputEnabled(false);

        ActivityMainBinding pageChanger = this.binding;
        if (pageChanger == null) {
            c.z("mDataBinding");
            throw null;
        }

        // Keeps tab highlights in sync however the page changed, including jumps from
        // MainJumpEvent that bypass selectTab.
        ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int i2) {
                ActivityLauncher companion = MainActivity.companion;
                updateTabSelection(i2);
            }
        };
        pageChanger.viewPager.registerOnPageChangeCallback(pageCallback);

        ActivityMainBinding addAppGate = this.binding;
        if (addAppGate == null) {
            c.z("mDataBinding");
            throw null;
        }

        // Looked up directly on the root; its presence was already enforced above, so the null
        // check only guards the click binding.
        View addView = addAppGate.rootView.findViewById(com.landeno.rjyczj.hidden.R.id.iv_add);
        if (addView != null) {
            ViewUtils.setOnClick(addView, new AddApplicationClickAction(this));
        }
        // Later checks read shownTabs with a default of true, so any tab without an entry counts
        // as ad-eligible. Storing false for tab 0 keeps it from showing an ad until something
        // changes that entry.
        getInsertAdViewModel().shownTabs.put(0, false);

        // Node order depends on two cache flags. Example: VIP dialog not shown and privacy not
        // agreed gives [Activity, Dialog 1, Activity, Dialog 0]; VIP dialog shown and privacy not
        // agreed gives [Activity, Dialog 0, Activity]; both done gives just [Activity].
        ArrayList nodeList = new ArrayList();
        nodeList.add(new ActivityNode(this));
        final AdLocalCache cache = AdLocalCache.INSTANCE;
        boolean vipDialogShowed = cache.getVipDialogShowed();
        if (!vipDialogShowed) {
            nodeList.add(new DialogNode(this, this, 1));
            nodeList.add(new ActivityNode(this));
        }
        if (!cache.isPrivacyAgree()) {
            nodeList.add(new DialogNode(this, this, 0));
            if (vipDialogShowed) {
                nodeList.add(new ActivityNode(this));
            }
        }
        List nodeList1 = nodeList;
        ActionLambda action = new ActionLambda(this, 3);
        WorkFlow workFlow = new WorkFlow(nodeList1, action);
        // start the workflow at the first node that can be entered
        Iterator hasNext = workFlow.nodes.iterator();
        Node node;
        do {
            if (!hasNext.hasNext()) {
                node = null;
                break;
            }
            node = (Node) hasNext.next();
        } while (!node.canEnter());
        // If no node can be entered, currentNode stays null and the workflow does not start.
        workFlow.currentNode = node;
        if (node != null) {
            node.enter(workFlow);
        }

        // EventBus throws when a subscriber registers twice, so registration is guarded; this lets
        // onCreate run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Context context = getApplicationContext();
        c.k(context, "getApplicationContext(...)");
        // The process lifecycle outlives this activity, so the observer is built on the
        // application context and has to be removed in onDestroy.
        lifecycleObserver = new MyLifecycleObserver(context);
        Lifecycle lifecycle = ProcessLifecycleOwner.Companion.get().getLifecycle();
        MyLifecycleObserver observer = this.lifecycleObserver;
        if (observer == null) {
            c.z("mMyLifecycleObserver");
            throw null;
        }
        lifecycle.addObserver(observer);
    }

    @Override
    public final void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Lifecycle lifecycle = ProcessLifecycleOwner.Companion.get().getLifecycle();
        MyLifecycleObserver observer = this.lifecycleObserver;
        if (observer == null) {
            c.z("mMyLifecycleObserver");
            throw null;
        }
        lifecycle.removeObserver(observer);
        // Resets the password-entry state tracked by EntryPassword as the screen goes away.
        EntryPassword.setCurInputEntry(false);
        // clear the image loader's memory caches (Glide asserts the main thread)
        com.bumptech.glide.Glide.get(this).clearMemory();
        // This coroutine uses the process lifecycle scope, so it still runs after this activity's
        // own scope has been cancelled.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.Companion.get()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> MainStartupCoroutineKt.mainStartup(this, cont));
        // Called last, so the cleanup above runs while the activity is still valid.
        super.onDestroy();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMainJumpEvent(MainJumpEvent event) {
        c.l(event, "event");
        ActivityMainBinding binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        ViewPager2 viewPager = binding.viewPager;
        int position = event.position;
        // The one-argument setCurrentItem scrolls smoothly, and the page callback then updates the
        // tab highlights.
        viewPager.setCurrentItem(position);
        // The ad is considered only when the target is "main" and the fragment at that position is
        // a PrivacyFragment.
        if (c.c(event.target, "main")) {
            ArrayList fragmentList = this.tabFragments;
            if (fragmentList == null) {
                c.z("mTabFragments");
                throw null;
            }
            Object fragment = fragmentList.get(position);
            if (fragment instanceof PrivacyFragment) {
                AdLoader.showAd(14, this, null, null);
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMainTabEvent(RefreshVideoEvent event) {
        c.l(event, "event");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (EntryPassword.hasEntryPassword()) {
            ((AdManager) lazyConfig.getValue()).getClass();
            if (!c.c("003", "003")) {
                ActivityMainBinding binding = this.binding;
                if (binding == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                final int currentItem = binding.viewPager.getCurrentItem();
                if (getInsertAdViewModel().shownTabs.get(currentItem, true)) {
                    AdLoader.showAd(10, this, new MainSelectionResetAction(this, currentItem, 0), null);
                }
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onVipChangeEvent(VipChangeEvent event) {
        c.l(event, "event");
        if (!event.vip) {
            ActivityMainBinding binding = this.binding;
            if (binding == null) {
                c.z("mDataBinding");
                throw null;
            }
            final int currentItem = binding.viewPager.getCurrentItem();
            if (getInsertAdViewModel().shownTabs.get(currentItem, true)) {
                AdLoader.showAd(10, this, new MainSelectionResetAction(this, currentItem, 1), null);
            }
        }
    }

    /**
     * Resolved on first call from a NONE-mode lazy, so it must be read on the main thread.
     */
    public final TabSwitchInsertAdViewModel getInsertAdViewModel() {
        return (TabSwitchInsertAdViewModel) insertAdViewModelLazy.getValue();
    }

    /**
     * Example: on page 0, tapping tab 1 switches to page 1 without animation, highlights tab 1
     * and, unless shownTabs holds false for 1, shows an ad with a reset action for index 1.
     * Tapping the current tab returns at once with no ad.
     */
    public final void selectTab(int index) {
        ActivityMainBinding binding = this.binding;
        if (binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        if (index == binding.viewPager.getCurrentItem()) {
            return;
        }

        ActivityMainBinding binding2 = this.binding;
        if (binding2 == null) {
            c.z("mDataBinding");
            throw null;
        }
        binding2.viewPager.setCurrentItem(index, false);
        // The page callback also calls updateTabSelection; repeating it is harmless because
        // setSelected with the same value leaves the state unchanged.
        updateTabSelection(index);
        getInsertAdViewModel().getClass();
        if (getInsertAdViewModel().shownTabs.get(index, true)) {
            AdLoader.showAd(10, this, new MainSelectionResetAction(this, index, 2), null);
        }
    }

    /** Clears Glide's disk cache; blocking I/O, called off the main thread (MainStartupCoroutine). */
    public final void insertClearCache() {
        com.bumptech.glide.Glide.get(this).clearDiskCache();
    }

    /**
     * Maps tab index to tab bar child: 0→0 and 1→2, skipping the spacer at child 1. An index
     * matching no tab clears every highlight.
     */
    public final void updateTabSelection(int index) {
        Iterable fragments = this.tabFragments;
        if (fragments == null) {
            c.z("mTabFragments");
            throw null;
        }
        int i = 0;
        for (Object item : fragments) {
            int ii = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Fragment fragment = (Fragment) item;
            // tabs after the first one are shifted by the spacer view
            int childIndex = i >= 1 ? i + 1 : i;
            ActivityMainBinding binding = this.binding;
            if (binding == null) {
                c.z("mDataBinding");
                throw null;
            }
            View childAt = binding.tabBar.getChildAt(childIndex);
            ImageView imageView = (ImageView) childAt.findViewById(com.landeno.rjyczj.hidden.R.id.ivIcon);
            TextView textView = (TextView) childAt.findViewById(com.landeno.rjyczj.hidden.R.id.tvTitle);
            // A child without ivIcon or tvTitle is skipped rather than failing.
            if (imageView != null) {
                imageView.setSelected(i == index);
            }
            if (textView != null) {
                textView.setSelected(i == index);
            }
            i = ii;
        }
    }
}
