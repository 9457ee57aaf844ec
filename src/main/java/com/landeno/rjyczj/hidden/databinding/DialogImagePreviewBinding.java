package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.landeno.rjyczj.hidden.R;

/**
 * Holds the views of dialog_image_preview as fields, so callers do not repeat the lookups.
 */
public final class DialogImagePreviewBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final ImageView previewImage;
   @NonNull
   public final TextView previewFileName;
   @NonNull
   public final TextView dialogConfirm;
   @NonNull
   public final TextView dialogClose;

   public DialogImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView previewImage, @NonNull TextView previewFileName, @NonNull TextView dialogConfirm, @NonNull TextView dialogClose) {
      this.rootView = rootView;
      this.previewImage = previewImage;
      this.previewFileName = previewFileName;
      this.dialogConfirm = dialogConfirm;
      this.dialogClose = dialogClose;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * The root must be a FrameLayout, or the cast throws ClassCastException. Each child is found by
    * id anywhere under the root and cast to its parameter type.
    */
   @NonNull
   public static DialogImagePreviewBinding bind(@NonNull View root) {
      return new DialogImagePreviewBinding((FrameLayout) root, root.findViewById(R.id.previewImage), root.findViewById(R.id.previewFileName), root.findViewById(R.id.dialogConfirm), root.findViewById(R.id.dialogClose));
   }

   /**
    * Inflates with no parent, so the layout params written on the XML root are not applied. The
    * root only gets them once it is added to a container.
    */
   @NonNull
   public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.dialog_image_preview, null, false));
   }
}
