package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.landeno.rjyczj.hidden.R;

/**
 * Holds the positive and negative views of dialog_two_button_2.
 */
public final class DialogTwoButton2Binding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final TextView tvPositive;
   @NonNull
   public final TextView tvNegative;

   public DialogTwoButton2Binding(@NonNull FrameLayout rootView, @NonNull TextView tvPositive, @NonNull TextView tvNegative) {
      this.rootView = rootView;
      this.tvPositive = tvPositive;
      this.tvNegative = tvNegative;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * The root must be a FrameLayout. The ids here are tvPositive and tvNegative, not the tvConfirm
    * and tvCancel used by the other two-button layouts.
    */
   @NonNull
   public static DialogTwoButton2Binding bind(@NonNull View root) {
      return new DialogTwoButton2Binding((FrameLayout) root, root.findViewById(R.id.tvPositive), root.findViewById(R.id.tvNegative));
   }

   /**
    * Inflates with no parent, so the XML root's layout params are not applied.
    */
   @NonNull
   public static DialogTwoButton2Binding inflate(@NonNull LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.dialog_two_button_2, null, false));
   }
}
