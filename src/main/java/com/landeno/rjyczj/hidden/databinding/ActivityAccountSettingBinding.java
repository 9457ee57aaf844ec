package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.activity_account_setting; AccountSettingActivity looks its views up itself.
 */
public final class ActivityAccountSettingBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView backButton;
   @NonNull
   public final LinearLayout logoffLayout;
   @NonNull
   public final LinearLayout logoutLayout;

   /**
    * All four views must be non-null. The constructor does no lookup, so the caller passes views
    * it has already found.
    */
   public ActivityAccountSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
       @NonNull LinearLayout logoffLayout, @NonNull LinearLayout logoutLayout) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.logoffLayout = logoffLayout;
      this.logoutLayout = logoutLayout;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      // Returns the ConstraintLayout type, so callers need no cast.
      return rootView;
   }
}
