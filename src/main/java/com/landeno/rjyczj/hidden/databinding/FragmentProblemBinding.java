package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps a LinearLayout root and its RecyclerView. The constructor stores both without checks.
 */
public final class FragmentProblemBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final RecyclerView recyclerView;

   public FragmentProblemBinding(@NonNull LinearLayout rootView,
       @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }
}
