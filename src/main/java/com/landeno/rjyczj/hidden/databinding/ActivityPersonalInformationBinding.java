package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landeno.rjyczj.hidden.R;

/**
 * Binding of R.layout.activity_personal_information.
 */
public final class ActivityPersonalInformationBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final TextView mustBackAny;
   @NonNull
   public final ImageView ifvAvatar;
   @NonNull
   public final TextView tvNickname;
   @NonNull
   public final TextView tvSignOut;
   @NonNull
   public final TextView stvLogOut;

   private ActivityPersonalInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView mustBackAny, @NonNull ImageView ifvAvatar, @NonNull TextView tvNickname, @NonNull TextView tvSignOut, @NonNull TextView stvLogOut) {
      this.rootView = rootView;
      this.mustBackAny = mustBackAny;
      this.ifvAvatar = ifvAvatar;
      this.tvNickname = tvNickname;
      this.tvSignOut = tvSignOut;
      this.stvLogOut = stvLogOut;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToRoot false and attaches by hand. If attachToParent is true and parent
    * is null, addView throws NullPointerException.
    */
   @NonNull
   public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
      // Holds the id being looked up, so the exception can name the view that is missing.
      int id;
      // Checks stop at the first null in field order, and only that id is reported.
      missingId: {
         id = R.id.mustBackAny;
         TextView mustBackAny = ViewBindings.findChildViewById(rootView, id);
         if (mustBackAny == null) {
            break missingId;
         }
         id = R.id.ifvAvatar;
         ImageView ifvAvatar = ViewBindings.findChildViewById(rootView, id);
         if (ifvAvatar == null) {
            break missingId;
         }
         id = R.id.tvNickname;
         TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
         if (tvNickname == null) {
            break missingId;
         }
         id = R.id.tvSignOut;
         TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
         if (tvSignOut == null) {
            break missingId;
         }
         id = R.id.stvLogOut;
         TextView stvLogOut = ViewBindings.findChildViewById(rootView, id);
         if (stvLogOut == null) {
            break missingId;
         }
         return new ActivityPersonalInformationBinding((LinearLayout) rootView, mustBackAny, ifvAvatar, tvNickname, tvSignOut, stvLogOut);
      }
      // Only reached through a break. The message carries the resource name in package:type/entry
      // form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
