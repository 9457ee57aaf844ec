/*
 * Holds no views and has no inflate method; getRoot returns null.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogVipPayConfirmBinding implements ViewBinding {
   @Override
   public View getRoot() {
      return null;
   }
}
