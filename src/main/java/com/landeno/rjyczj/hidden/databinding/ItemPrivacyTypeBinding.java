/*
 * View binding that holds no views; its getRoot always returns null.
 */
package com.landeno.rjyczj.hidden.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemPrivacyTypeBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }

}
