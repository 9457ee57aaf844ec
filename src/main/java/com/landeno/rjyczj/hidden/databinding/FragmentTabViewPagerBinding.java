package com.landeno.rjyczj.hidden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps a ConstraintLayout root and its ViewPager2. The constructor stores both as given,
 * unchecked.
 */
public final class FragmentTabViewPagerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ViewPager2 viewPager;

   public FragmentTabViewPagerBinding(@NonNull ConstraintLayout rootView,
       @NonNull ViewPager2 viewPager) {
      this.rootView = rootView;
      this.viewPager = viewPager;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }
}
