package com.landeno.rjyczj.hidden.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps a FrameLayout root and one text view, both stored as given.
 */
public final class DialogRewardVideoTipBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final TextView textView;

   public DialogRewardVideoTipBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

}
