/*
 * Shows an image carousel with the youth Banner library. A BannerImageAdapter over the images list
 * loads each Integer through Glide into the page's ImageView. The banner is tied to this
 * activity's lifecycle, given a gallery effect and an indicator from the layout. Page taps go to a
 * HelpBannerListener.
 */
package com.landeno.rjyczj.hidden.ui.help;

import android.os.Bundle;


import com.bumptech.glide.Glide;
import com.bumptech.glide.c;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.landeno.rjyczj.hidden.databinding.ActivityHelp3Binding;
import com.landeno.rjyczj.hidden.ui.BaseActivity;

import java.util.ArrayList;

public final class HelpActivity3 extends BaseActivity {
    public ActivityHelp3Binding binding;
    public BannerImageAdapter<Integer> bannerAdapter;
    /**
     * The adapter below is built over this same list, so the carousel pages are exactly the
     * Integer values it holds.
     */
    public final ArrayList images = new ArrayList<>();

    @Override
    public final void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        ActivityHelp3Binding inflate = ActivityHelp3Binding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        BannerImageAdapter<Integer> bannerImageAdapter = new BannerImageAdapter(this.images) {
            @Override
            public final void onBindView(Object holder, Object data, int position, int size) {
                BannerImageHolder bannerImageHolder = (BannerImageHolder) holder;
                int intValue = ((Number) data).intValue();
                c.l(bannerImageHolder, "holder");
                Glide.with(bannerImageHolder.itemView).load(intValue)
                        .fitCenter().into(bannerImageHolder.imageView);
            }
        };
        this.bannerAdapter = bannerImageAdapter;
        ActivityHelp3Binding activityHelp3Binding = this.binding;
        if (activityHelp3Binding == null) {
            c.z("mDataBinding");
            throw null;
        }
        // setAdapter returns the Banner, so the lifecycle observer is added to the same banner in
        // one chain.
        Banner addBannerLifecycleObserver = activityHelp3Binding.banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this);
        addBannerLifecycleObserver.setBannerGalleryEffect(7, 8, 1.0f);
        ActivityHelp3Binding activityHelp3Binding2 = this.binding;
        if (activityHelp3Binding2 == null) {
            c.z("mDataBinding");
            throw null;
        }
        // Passing false means the indicator keeps its own place in the layout instead of being
        // added into the banner's view.
        activityHelp3Binding2.banner.setIndicator(activityHelp3Binding2.indicator, false);
        BannerAdapter<Integer, BannerImageHolder> bannerAdapter = this.bannerAdapter;
        if (bannerAdapter == null) {
            c.z("mBannerAdapter");
            throw null;
        }
        // The click listener is set on the adapter, not the banner, after the adapter has been
        // attached.
        bannerAdapter.setOnBannerListener(new HelpBannerListener());
    }
}
