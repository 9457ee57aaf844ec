/*
 * Hosts a three-page ViewPager2 of space, photo and video fragments, with three dot views marking
 * the selected page and an image banner above it. onCreateView inflates the layout and stores the
 * binding; onViewCreated then uses that binding to attach the pager adapter, the page-change
 * callback that recolours the dots, and the banner with its images and click listener. The
 * fragment registers with the default EventBus in onViewCreated and unregisters in onDestroy.
 * While registered, an AddApplicationEvent opens a preview dialog for the app it carries. Each
 * onResume launches LoadAppsLauncher in a coroutine.
 */
package com.landeno.rjyczj.hidden.ui.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import app.network.DependencyResolver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.c;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.FragmentCtMainBinding;
import com.landeno.rjyczj.hidden.ui.BaseFragment;
import com.landeno.rjyczj.hidden.ui.adapter.MainAddApplicationAdapter;


import java.util.ArrayList;

import entity.AppEntity;

import app.logoff.FragmentActivityProvider;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import events.AddApplicationEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.handlers.SwitchLambda;

import ui.help.ViewModelProviderLambda;

import app.action.LoadAppsLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.action.CTMainBannerListener;
import kotlin.collections.CollectionsKt;


import app.dialog2.AppUtils;
import app.dialog2.DialogsKtKt;

import org.koin.core.Koin;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class CTMainFragment extends BaseFragment implements KoinComponent {
    public static final int FIRST_INDEX = 0;
    /**
     * Drawable resource IDs handed to the banner adapter, which reads them as Integer values.
     * onViewCreated clears and refills the list, so a recreated view does not pile up duplicates.
     */
    public final ArrayList bannerImages;
    /**
     * Set in onViewCreated and read back there to attach the banner click listener; it is null
     * before the first view is created.
     */
    public BannerAdapter bannerAdapter;
    /**
     * Null until onCreateView succeeds. Every read in this class is followed by a null check that
     * ends in a throw, so views are reached only after onCreateView.
     */
    public FragmentCtMainBinding binding;
    public final MainAddApplicationAdapter addApplicationAdapter;
    /**
     * Lazy service built from a DependencyResolver. onViewCreated calls getValue on it, so it is
     * resolved no later than the first view creation.
     */
    public final Lazy lazyService;

    public CTMainFragment() {
        super();
        this.lazyService = c.s(LazyThreadSafetyMode.SYNCHRONIZED,
                new DependencyResolver(this, 20));
        FragmentActivityProvider activityProvider = new FragmentActivityProvider(this, 5);
        c.s(LazyThreadSafetyMode.NONE, new ViewModelProviderLambda(this, activityProvider, 3));
        MainAddApplicationAdapter adapter = new MainAddApplicationAdapter();
        this.addApplicationAdapter = adapter;
        this.bannerImages = new ArrayList();
    }

    @Override  // com.landeno.rjyczj.hidden.ui.BaseFragment
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    // 不需要额外初始化
    @Override 
    public final void loadData() {
    }

    /**
     * Delivered on the main thread, so the dialog can be shown directly. Events arrive only while
     * this fragment is registered, from onViewCreated until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddApplicationEvent(AddApplicationEvent event) {
        c.l(event, "event");
        FragmentActivity fragmentActivity = requireActivity();
        c.k(fragmentActivity, "requireActivity(...)");
        Context context = requireContext();
        c.k(context, "requireContext(...)");
        AppEntity appEntity = event.entity;
        // The icon is looked up by the package name in the event's entity, and the entity's
        // display name becomes the dialog title.
        Drawable icon = AppUtils.INSTANCE.getAppIcon(context, appEntity.packageName);
        SwitchLambda callback = new SwitchLambda(1, appEntity, this);
        // The lambda given to showPreviewDialog runs the SwitchLambda built for this entity and
        // fragment, passing it a callback that does nothing.
        DialogsKtKt.showPreviewDialog(fragmentActivity, icon, appEntity.name, () -> {
            callback.invoke((Function0<Unit>) () -> Unit.INSTANCE);
            return Unit.INSTANCE;
        });

    }

    @Override  // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.l(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_ct_main, container, false);
        // id always holds the ID being looked up, so the exception at the end names the first
        // missing view. For example, if dot1 is found and dot2 is not, id still holds R.id.dot2
        // when the exception is thrown.
        int id = R.id.dot1;
        View dot1 = ViewBindings.findChildViewById(rootView, id);
        if (dot1 != null) {
            id = R.id.dot2;
            View dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 != null) {
                id = R.id.dot3;
                View dot3 = ViewBindings.findChildViewById(rootView, id);
                if (dot3 != null) {
                    // ic_app_name and the two layouts must exist for inflation to succeed, but
                    // they are not passed into the binding.
                    id = R.id.ic_app_name;
                    View icAppName = ViewBindings.findChildViewById(rootView, id);
                    if (icAppName != null) {
                        id = R.id.must_ct_layout1;
                        View firstLayout = ViewBindings.findChildViewById(rootView, id);
                        if (firstLayout != null) {
                            id = R.id.must_ct_layout2;
                            View secondLayout = ViewBindings.findChildViewById(rootView, id);
                            if (secondLayout != null) {
                                id = R.id.must_ct_banner;
                                Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
                                if (banner != null) {
                                    id = R.id.must_ct_indicator;
                                    CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
                                    if (indicator != null) {
                                        id = R.id.viewpager;
                                        ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                        if (viewpager != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top-level element must be one.
                                            this.binding = new FragmentCtMainBinding(((ConstraintLayout) rootView), dot1, dot2, dot3, banner, indicator, viewpager);
                                            return rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public final void onDestroy() {
        // Registration is kept until onDestroy, not onDestroyView. The guard skips unregistering
        // when no view was ever created, because then no registration happened.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new coroutine starts on every resume. The lifecycle scope cancels it when the fragment
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new LoadAppsLauncher(this).invoke(s, cont));
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        c.l(((Object)v), "view");
        super.onViewCreated(v,savedInstanceState);

        // EventBus throws if the same subscriber registers twice. The view can be recreated while
        // the fragment survives and stays registered, so this check is needed.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Page order must match the dots: onPageSelected lights dot1, dot2 and dot3 for positions
        // 0, 1 and 2.
        BaseFragment[] pages = new BaseFragment[3];
        CTSpaceFragment spaceFragment = new CTSpaceFragment();
        spaceFragment.setArguments(new Bundle());
        pages[0] = spaceFragment;
        CTPhotoFragment photoFragment = new CTPhotoFragment();
        photoFragment.setArguments(new Bundle());
        pages[1] = photoFragment;
        CTVideoFragment videoFragment = new CTVideoFragment();
        videoFragment.setArguments(new Bundle());
        pages[2] = videoFragment;
        // The adapter below captures this list, so getItemCount is always 3.
        ArrayList fragments = CollectionsKt.arrayListOf(pages);
        FragmentCtMainBinding mBinding = this.binding;
        if (mBinding == null) {
            c.z("mDataBinding");
            throw null;
        }
        // createFragment returns the prebuilt instance stored at the requested position instead of
        // making a new fragment.
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter((Fragment)this) {
            @Override
            public Fragment createFragment(int position) {
                Object item = fragments.get(position);
                c.k(item, "get(...)");
                return (Fragment) item;
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        mBinding.viewpager.setAdapter(pagerAdapter);
        mBinding = this.binding;
        if (mBinding == null) {
            c.z("mDataBinding");
            throw null;
        }
        // Highlights the dot of the selected page
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            // The callback keeps the outer fragment and reads its binding again on every
            // selection, rather than holding on to the binding that exists now.
            private final CTMainFragment fragment = CTMainFragment.this;

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Pages 0, 1 and 2 each highlight their own dot with variants_dot_on and reset the other
            // two to variants_dot_off. Any other position leaves the dots unchanged, so a fourth page
            // would need its own branch.
            @Override
            public void onPageSelected(int position) {
                FragmentCtMainBinding self;
                if(position != 0) {
                    if(position != 1) {
                        if (position == 2) {
                            self = this.fragment.binding;
                            if (self == null) {
                                c.z("mDataBinding");
                                throw null;
                            }
                            self.dot1.setBackgroundResource(R.drawable.variants_dot_off);
                            self = this.fragment.binding;
                            if (self == null) {
                                c.z("mDataBinding");
                                throw null;
                            }
                            self.dot2.setBackgroundResource(R.drawable.variants_dot_off);
                            self = this.fragment.binding;
                            if (self == null) {
                                c.z("mDataBinding");
                                throw null;
                            }
                            self.dot3.setBackgroundResource(R.drawable.variants_dot_on);
                        }
                    }
                    else {
                        self = this.fragment.binding;
                        if (self == null) {
                            c.z("mDataBinding");
                            throw null;
                        }
                        self.dot1.setBackgroundResource(R.drawable.variants_dot_off);
                        self = this.fragment.binding;
                        if (self == null) {
                            c.z("mDataBinding");
                            throw null;
                        }
                        self.dot2.setBackgroundResource(R.drawable.variants_dot_on);
                        self = this.fragment.binding;
                        if (self == null) {
                            c.z("mDataBinding");
                            throw null;
                        }
                        self.dot3.setBackgroundResource(R.drawable.variants_dot_off);
                    }
                }
                else {
                    self = this.fragment.binding;
                    if (self == null) {
                        c.z("mDataBinding");
                        throw null;
                    }
                    self.dot1.setBackgroundResource(R.drawable.variants_dot_on);
                    self = this.fragment.binding;
                    if (self == null) {
                        c.z("mDataBinding");
                        throw null;
                    }
                    self.dot2.setBackgroundResource(R.drawable.variants_dot_off);
                    self = this.fragment.binding;
                    if (self == null) {
                        c.z("mDataBinding");
                        throw null;
                    }
                    self.dot3.setBackgroundResource(R.drawable.variants_dot_off);
                }
            }
        } ;
        mBinding.viewpager.registerOnPageChangeCallback(pageChangeCallback);
        ArrayList bannerImages = this.bannerImages;
        // Clearing first means each onViewCreated starts from exactly the three base images.
        bannerImages.clear();
        bannerImages.add(R.drawable.home_bg1);
        bannerImages.add(R.drawable.variants_home_bg2);
        bannerImages.add(R.drawable.variants_home_bg3);
        // Forces the lazy service to resolve before the banner list is finished; the returned
        // value is not kept.
        lazyService.getValue();
        // The last banner image is only added when the code is not "003"
        if(!c.c("003", "003")) {
            bannerImages.add(R.drawable.home_vip_bg);
        }
        // Each item is an Integer drawable ID, which onBindView loads through Glide, scaled with
        // fitCenter into the holder's image view.
        BannerAdapter adapter = new BannerImageAdapter<Integer>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                int intValue = data.intValue();
                c.l(holder, "holder");
                // Glide.with on the item view ties the request to that view's lifecycle.
                RequestBuilder<Drawable> request = Glide.with(holder.itemView).load(Integer.valueOf(intValue));
                request.fitCenter().into(holder.imageView);
            }
        };

        bannerAdapter = adapter;
        mBinding = this.binding;
        if (mBinding == null) {
            c.z("mDataBinding");
            throw null;
        }
        // The banner calls chain and return the Banner. The lifecycle observer is tied to the host
        // activity, not to this fragment.
        Banner banner = mBinding.banner.setAdapter(adapter).addBannerLifecycleObserver(getActivity()).setBannerGalleryEffect(7, 8, 1.0f);
        mBinding = this.binding;
        if (mBinding == null) {
            c.z("mDataBinding");
            throw null;
        }
        CircleIndicator indicator = mBinding.indicator;
        // Passing false leaves the indicator where the layout puts it instead of adding it inside
        // the banner.
        banner.setIndicator(indicator,false);
        BannerAdapter adapter2 = bannerAdapter;
        if (adapter2 == null) {
            c.z("mBannerAdapter");
            throw null;
        }
        // Taps on banner items go to CTMainBannerListener, which is given this fragment.
        adapter2.setOnBannerListener(new CTMainBannerListener(CTMainFragment.this));
    }

}
