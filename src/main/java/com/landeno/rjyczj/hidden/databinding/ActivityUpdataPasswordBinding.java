/*
 * Binds activity_updata_password by looking up four required children under a ConstraintLayout
 * root, failing fast when any one is absent. Only the back arrow and the title are kept; the two
 * top bar frames must exist but are not stored.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landeno.rjyczj.hidden.R;

public final class ActivityUpdataPasswordBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /** The back arrow (id imageView). */
   @NonNull
   public final ImageView mustBackAny;
   /** The screen title (id textView). */
   @NonNull
   public final TextView titleText;

   /**
    * The parameters keep the layout's id names: imageView becomes mustBackAny and textView becomes
    * titleText.
    */
   public ActivityUpdataPasswordBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageView imageView, @NonNull TextView textView) {
      this.rootView = rootView;
      this.mustBackAny = imageView;
      this.titleText = textView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityUpdataPasswordBinding inflate(@NonNull LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_updata_password, null, false);
      return bind(root);
   }

   @NonNull
   private static ActivityUpdataPasswordBinding bind(@NonNull View rootView) {
      // Each required view is checked in turn; a missing one breaks out with its id.
      int id;
      missingId: {
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        // lay_topbar and topbar are checked only for presence, so a layout without them fails here
        // even though the binding never exposes them.
        id = R.id.lay_topbar;
        FrameLayout layTopbar = ViewBindings.findChildViewById(rootView, id);
        if (layTopbar == null) {
          break missingId;
        }

        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
          break missingId;
        }

        id = R.id.topbar;
        FrameLayout topbar = ViewBindings.findChildViewById(rootView, id);
        if (topbar == null) {
          break missingId;
        }

        return new ActivityUpdataPasswordBinding((ConstraintLayout) rootView, imageView,
            textView);
      }
      // Reached only through a break. For example, if textView is absent, the first two checks
      // pass, id is left as R.id.textView, and the message ends with that id's full
      // package:type/entry name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
