/*
 * Inflates fragment_tab_view_pager and binds its ViewPager2 under a ConstraintLayout root,
 * treating the pager as required.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.landeno.rjyczj.hidden.R;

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

   @NonNull
   public static FragmentTabViewPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Here the parent only supplies layout params; attaching happens on the next lines, so the
      // root is added to parent before the pager is checked.
      View root = inflater.inflate(R.layout.fragment_tab_view_pager, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.viewPager);
      // A layout without R.id.viewPager fails with a NullPointerException naming the id's full
      // resource name, instead of returning a binding with a null pager.
      if (viewPager == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.viewPager)));
      }
      return new FragmentTabViewPagerBinding((ConstraintLayout) root, viewPager);
   }
}
