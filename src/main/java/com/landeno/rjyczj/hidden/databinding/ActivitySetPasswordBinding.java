/*
 * Inflates activity_set_password with no parent and wraps the LinearLayout root together with the
 * mustJumpAny text view.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

/**
 * Views of activity_set_password: the skip text; the back arrow (mustBackAny) and the fragment
 * container (ui_container) are looked up by id.
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final TextView mustJumpAny;

   public ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView mustJumpAny) {
      this.rootView = rootView;
      this.mustJumpAny = mustJumpAny;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_set_password, null, false);
      // Inflating with a null parent drops the root's layout_ attributes. The cast throws if the
      // layout root is not a LinearLayout, and mustJumpAny is passed exactly as findViewById
      // returns it.
      return new ActivitySetPasswordBinding((LinearLayout) root, root.findViewById(R.id.mustJumpAny));
   }
}
