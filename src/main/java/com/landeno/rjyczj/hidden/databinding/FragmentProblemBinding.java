/*
 * Inflates fragment_problem, a LinearLayout holding one RecyclerView, for use inside a parent
 * ViewGroup.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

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

   @NonNull
   public static FragmentProblemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent gives the root its layout params while attach stays false. The root is then
      // added by hand only when attachToParent is true, and a null parent in that case throws
      // NullPointerException.
      View root = inflater.inflate(R.layout.fragment_problem, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new FragmentProblemBinding((LinearLayout) root, root.findViewById(R.id.recyclerView));
   }
}
