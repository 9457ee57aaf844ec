package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landeno.rjyczj.hidden.R;

/**
 * Binding of R.layout.activity_vip.
 */
public final class ActivityVipBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final TextView mustBackAny;
   @NonNull
   public final TextView mustVipStateTv;
   @NonNull
   public final RecyclerView mustRecyclerView;
   @NonNull
   public final TextView mustWxAny;
   @NonNull
   public final TextView mustZfbAny;
   @NonNull
   public final TextView mustOkAny;
   @NonNull
   public final CheckBox mustCheckBoxAny;
   @NonNull
   public final TextView mustVipTv;

   private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull TextView mustBackAny, @NonNull TextView mustVipStateTv, @NonNull RecyclerView mustRecyclerView, @NonNull TextView mustWxAny, @NonNull TextView mustZfbAny, @NonNull TextView mustOkAny, @NonNull CheckBox mustCheckBoxAny, @NonNull TextView mustVipTv) {
      this.rootView = rootView;
      this.mustBackAny = mustBackAny;
      this.mustVipStateTv = mustVipStateTv;
      this.mustRecyclerView = mustRecyclerView;
      this.mustWxAny = mustWxAny;
      this.mustZfbAny = mustZfbAny;
      this.mustOkAny = mustOkAny;
      this.mustCheckBoxAny = mustCheckBoxAny;
      this.mustVipTv = mustVipTv;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToRoot false so a given parent supplies layout params, then adds the root
    * only when asked. When attachToParent is true, parent must be non-null or addView throws
    * NullPointerException.
    */
   @NonNull
   public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_vip, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityVipBinding bind(@NonNull View rootView) {
      // Always holds the id of the latest lookup, so after a break it names the missing view.
      int id;
      // Lookups go in field order and stop at the first null. Only that view is reported, even
      // when later ones are missing as well.
      missingId: {
         id = R.id.mustBackAny;
         TextView mustBackAny = ViewBindings.findChildViewById(rootView, id);
         if (mustBackAny == null) {
            break missingId;
         }
         id = R.id.mustVipStateTv;
         TextView mustVipStateTv = ViewBindings.findChildViewById(rootView, id);
         if (mustVipStateTv == null) {
            break missingId;
         }
         id = R.id.mustRecyclerView;
         RecyclerView mustRecyclerView = ViewBindings.findChildViewById(rootView, id);
         if (mustRecyclerView == null) {
            break missingId;
         }
         id = R.id.mustWxAny;
         TextView mustWxAny = ViewBindings.findChildViewById(rootView, id);
         if (mustWxAny == null) {
            break missingId;
         }
         id = R.id.mustZfbAny;
         TextView mustZfbAny = ViewBindings.findChildViewById(rootView, id);
         if (mustZfbAny == null) {
            break missingId;
         }
         id = R.id.mustOkAny;
         TextView mustOkAny = ViewBindings.findChildViewById(rootView, id);
         if (mustOkAny == null) {
            break missingId;
         }
         id = R.id.mustCheckBoxAny;
         CheckBox mustCheckBoxAny = ViewBindings.findChildViewById(rootView, id);
         if (mustCheckBoxAny == null) {
            break missingId;
         }
         id = R.id.mustVipTv;
         TextView mustVipTv = ViewBindings.findChildViewById(rootView, id);
         if (mustVipTv == null) {
            break missingId;
         }
         // Throws ClassCastException if activity_vip's root is not a LinearLayout.
         return new ActivityVipBinding((LinearLayout) rootView, mustBackAny, mustVipStateTv, mustRecyclerView, mustWxAny, mustZfbAny, mustOkAny, mustCheckBoxAny, mustVipTv);
      }
      // Reached only through a break. getResourceName turns the id into the package:type/entry
      // form shown in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
