/*
 * Inflates dialog_reward_video_tip with no parent and exposes its FrameLayout root and a single
 * tip text view.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

public final class DialogRewardVideoTipBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final TextView tvTip;

   public DialogRewardVideoTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTip) {
      this.rootView = rootView;
      this.tvTip = tvTip;
   }

   @NonNull
   public static DialogRewardVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.dialog_reward_video_tip, null, false);
      // The view id is tv_tip while the field is tvTip. The root cast throws if the layout root is
      // not a FrameLayout.
      return new DialogRewardVideoTipBinding((FrameLayout) root, root.findViewById(R.id.tv_tip));
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

}
