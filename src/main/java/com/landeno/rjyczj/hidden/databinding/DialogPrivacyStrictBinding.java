package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class DialogPrivacyStrictBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final CheckBox checkBox;

   /**
    * Only rootView and checkBox are kept. The button and the three text views passed in cannot be
    * reached through this binding.
    */
   public DialogPrivacyStrictBinding(@NonNull FrameLayout rootView,
       @NonNull ShapeTextView realBackgroundButton, @NonNull TextView realCheckedTextView,
       @NonNull CheckBox checkBox, @NonNull TextView textView5,
       @NonNull TextView textView6) {
      this.rootView = rootView;
      this.checkBox = checkBox;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

}
