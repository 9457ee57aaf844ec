/*
 * Inflates dialog_privacy_strict and holds its FrameLayout root, a check box, two ShapeTextView
 * actions and two text views.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.landeno.rjyczj.hidden.R;

public final class DialogPrivacyStrictBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final CheckBox checkBox;
   @NonNull
   public final ShapeTextView cancelAction;
   @NonNull
   public final ShapeTextView okAction;
   @NonNull
   public final TextView content;
   @NonNull
   public final TextView desText;

   /**
    * The parameter order differs from the field order, so callers must pass cancelAction, content,
    * checkBox, desText and okAction in that sequence.
    */
   public DialogPrivacyStrictBinding(@NonNull FrameLayout rootView,
       @NonNull ShapeTextView cancelAction, @NonNull TextView content,
       @NonNull CheckBox checkBox, @NonNull TextView desText,
       @NonNull ShapeTextView okAction) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.cancelAction = cancelAction;
      this.okAction = okAction;
      this.content = content;
      this.desText = desText;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static DialogPrivacyStrictBinding inflate(@NonNull LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.dialog_privacy_strict, null, false);
      // findViewById infers its type from each parameter, so swapped arguments still compile.
      // Swapping the two ShapeTextViews, or the two TextViews, would even run, wiring cancel to ok
      // or content to desText.
      return new DialogPrivacyStrictBinding((FrameLayout) root, root.findViewById(R.id.cancelAction),
          root.findViewById(R.id.content), root.findViewById(R.id.checkBox),
          root.findViewById(R.id.desText), root.findViewById(R.id.okAction));
   }
}
