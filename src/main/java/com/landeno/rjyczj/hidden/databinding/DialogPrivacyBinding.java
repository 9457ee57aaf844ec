package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.landeno.rjyczj.hidden.R;

/** View binding of layout dialog_privacy (the privacy consent dialog). */
public final class DialogPrivacyBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final TextView animAction;
   @NonNull
   public final ShapeTextView cancelAction;
   @NonNull
   public final TextView content;
   @NonNull
   public final TextView desText;
   @NonNull
   public final ImageView ivCheck;
   @NonNull
   public final LinearLayout okAction;

   /**
    * Private, so inflate is the only way to get an instance. This binding has no bind method for a
    * view inflated elsewhere.
    */
   private DialogPrivacyBinding(@NonNull FrameLayout rootView, @NonNull TextView animAction,
       @NonNull ShapeTextView cancelAction, @NonNull TextView content, @NonNull TextView desText,
       @NonNull ImageView ivCheck, @NonNull LinearLayout okAction) {
      this.rootView = rootView;
      this.animAction = animAction;
      this.cancelAction = cancelAction;
      this.content = content;
      this.desText = desText;
      this.ivCheck = ivCheck;
      this.okAction = okAction;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * The arguments must follow the constructor's order. Each lookup is cast to its parameter type,
    * so cancelAction must be a ShapeTextView, okAction a LinearLayout and ivCheck an ImageView in
    * the layout, or a ClassCastException follows.
    */
   @NonNull
   public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.dialog_privacy, null, false);
      return new DialogPrivacyBinding((FrameLayout) root, root.findViewById(R.id.animAction),
          root.findViewById(R.id.cancelAction), root.findViewById(R.id.content),
          root.findViewById(R.id.desText), root.findViewById(R.id.ivCheck),
          root.findViewById(R.id.okAction));
   }
}
