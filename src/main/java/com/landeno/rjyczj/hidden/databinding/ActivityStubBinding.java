/*
 * Inflates activity_stub, whose root is the FrameLayout itself, so getRoot and stub return the
 * same view.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

/**
 * The generic host's one view: the container R.id.stub that takes the hosted fragment.
 */
public final class ActivityStubBinding implements ViewBinding {
   @NonNull
   public final FrameLayout stub;

   private ActivityStubBinding(@NonNull FrameLayout stub) {
      this.stub = stub;
   }

   @Override
   @NonNull
   public View getRoot() {
      return stub;
   }

   @NonNull
   public static ActivityStubBinding inflate(@NonNull LayoutInflater inflater) {
      // There is no lookup by id: the inflated root is cast straight to FrameLayout, which throws
      // ClassCastException if the layout root is another type.
      return new ActivityStubBinding((FrameLayout) inflater.inflate(R.layout.activity_stub, null, false));
   }
}
