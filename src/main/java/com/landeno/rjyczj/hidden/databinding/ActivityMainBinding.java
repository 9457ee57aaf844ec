package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** View binding of layout activity_main (MainActivity binds it by hand). */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout tabBar;
    public final ViewPager2 viewPager;

    /**
     * Stores the three views as given, with nothing checked for null. getRoot returns whatever
     * root was passed in.
     */
    public ActivityMainBinding(ConstraintLayout rootView, LinearLayout tabBar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
