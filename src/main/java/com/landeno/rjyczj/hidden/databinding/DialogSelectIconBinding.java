package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.landeno.rjyczj.hidden.R;

/**
 * Holds the icon list and the two buttons of dialog_select_icon.
 */
public final class DialogSelectIconBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final RecyclerView rvIcons;
   @NonNull
   public final TextView dialogConfirm;
   @NonNull
   public final TextView dialogClose;

   public DialogSelectIconBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvIcons, @NonNull TextView dialogConfirm, @NonNull TextView dialogClose) {
      this.rootView = rootView;
      this.rvIcons = rvIcons;
      this.dialogConfirm = dialogConfirm;
      this.dialogClose = dialogClose;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * The root must be a FrameLayout. rvIcons must be a RecyclerView and both buttons TextViews, or
    * the casts throw.
    */
   @NonNull
   public static DialogSelectIconBinding bind(@NonNull View root) {
      return new DialogSelectIconBinding((FrameLayout) root, root.findViewById(R.id.rvIcons), root.findViewById(R.id.dialogConfirm), root.findViewById(R.id.dialogClose));
   }

   /**
    * Inflates with no parent, so the XML root's layout params are not applied.
    */
   @NonNull
   public static DialogSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.dialog_select_icon, null, false));
   }
}
