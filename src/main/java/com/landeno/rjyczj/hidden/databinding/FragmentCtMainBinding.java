package com.landeno.rjyczj.hidden.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Binding of fragment_ct_main; CTMainFragment finds the views itself and hands them over.
 */
public final class FragmentCtMainBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final View dot1;
    public final View dot2;
    public final View dot3;
    public final Banner banner;
    public final CircleIndicator indicator;
    public final ViewPager2 viewpager;

    /**
     * No lookup or check happens here. Every argument, including null, is stored as given.
     */
    public FragmentCtMainBinding(ConstraintLayout rootView, View dot1, View dot2, View dot3, Banner banner, CircleIndicator indicator, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.banner = banner;
        this.indicator = indicator;
        this.viewpager = viewpager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
