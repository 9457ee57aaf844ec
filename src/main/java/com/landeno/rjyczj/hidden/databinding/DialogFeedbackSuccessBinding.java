/*
 * Pairs a ConstraintLayout root with one ShapeTextView. It has no inflate method, so callers build
 * it from views they already hold, and getRoot returns that root.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class DialogFeedbackSuccessBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ShapeTextView shapeTextView;

   public DialogFeedbackSuccessBinding(@NonNull ConstraintLayout rootView,
       @NonNull ShapeTextView shapeTextView) {
      this.rootView = rootView;
      this.shapeTextView = shapeTextView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }
}
