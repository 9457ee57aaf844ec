package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.landeno.rjyczj.hidden.R;

/**
 * Holds the confirm and cancel views of dialog_prompt_close_button.
 */
public final class DialogPromptCloseButtonBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final TextView tvConfirm;
   @NonNull
   public final TextView tvCancel;

   public DialogPromptCloseButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView tvConfirm, @NonNull TextView tvCancel) {
      this.rootView = rootView;
      this.tvConfirm = tvConfirm;
      this.tvCancel = tvCancel;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * The root must be a FrameLayout. Both children are looked up anywhere below it and cast to
    * TextView.
    */
   @NonNull
   public static DialogPromptCloseButtonBinding bind(@NonNull View root) {
      return new DialogPromptCloseButtonBinding((FrameLayout) root, root.findViewById(R.id.tvConfirm), root.findViewById(R.id.tvCancel));
   }

   /**
    * Inflates with no parent, so the XML root's layout params are not applied.
    */
   @NonNull
   public static DialogPromptCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.dialog_prompt_close_button, null, false));
   }
}
