package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout and one text view. Its getRoot returns the ConstraintLayout.
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView textView;

   /**
    * Stores both views as given, with no lookup or null check.
    */
   public ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }
}
