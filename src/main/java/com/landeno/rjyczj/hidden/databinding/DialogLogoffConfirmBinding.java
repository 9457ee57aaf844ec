package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landeno.rjyczj.hidden.R;

/**
 * Binding of R.layout.dialog_logoff_confirm.
 */
public final class DialogLogoffConfirmBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final TextView btnCancel;
   @NonNull
   public final TextView btnConfirm;

   /**
    * Private so that instances come only from bind, after both buttons have been found.
    */
   private DialogLogoffConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnConfirm = btnConfirm;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * With no parent, the root's layout_ attributes are dropped. Use the three-argument form to
    * keep them.
    */
   @NonNull
   public static DialogLogoffConfirmBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent is still used to build the root's layout params even when it is not attached. If
    * attachToParent is true, parent must not be null, or addView throws. Inflating with false and
    * adding by hand keeps bind working on the layout's own root.
    */
   @NonNull
   public static DialogLogoffConfirmBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_logoff_confirm, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogLogoffConfirmBinding bind(@NonNull View rootView) {
      int id;
      // The labelled block gives both lookups one failure path. Because id is set before each
      // search, it holds the first id not found when the block is left.
      missingId: {
         id = R.id.btnCancel;
         TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
         if (btnCancel == null) {
            break missingId;
         }
         id = R.id.btnConfirm;
         TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
         if (btnConfirm == null) {
            break missingId;
         }
         return new DialogLogoffConfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm);
      }
      // getResourceName returns the name as package:id/entry, so the message names the missing
      // view rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
