package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.ui.UserViewModel;

/**
 * Binding of R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final TextView mustBackAny;
   @NonNull
   public final EditText etPhone;
   @NonNull
   public final EditText etVerCode;
   @NonNull
   public final TextView mustCodeTv;
   @NonNull
   public final TextView mustLoginAny;
   @NonNull
   public final TextView mustLoginWxAny;
   @NonNull
   public final CheckBox mustAgreeCheckBox;
   @NonNull
   public final TextView mustPrivacyTv;
   /** The layout's data variable: the screen's view model (WeChat's API, the sign-in state). */
   public UserViewModel viewModel;

   private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView mustBackAny, @NonNull EditText etPhone, @NonNull EditText etVerCode, @NonNull TextView mustCodeTv, @NonNull TextView mustLoginAny, @NonNull TextView mustLoginWxAny, @NonNull CheckBox mustAgreeCheckBox, @NonNull TextView mustPrivacyTv) {
      this.rootView = rootView;
      this.mustBackAny = mustBackAny;
      this.etPhone = etPhone;
      this.etVerCode = etVerCode;
      this.mustCodeTv = mustCodeTv;
      this.mustLoginAny = mustLoginAny;
      this.mustLoginWxAny = mustLoginWxAny;
      this.mustAgreeCheckBox = mustAgreeCheckBox;
      this.mustPrivacyTv = mustPrivacyTv;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToRoot false and adds the root by hand, so a given parent still supplies
    * the root's layout params. When attachToParent is true, parent must be non-null or addView
    * throws NullPointerException.
    */
   @NonNull
   public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityLoginBinding bind(@NonNull View rootView) {
      // id always holds the id of the latest lookup, so after a break it names the view that was
      // missing.
      int id;
      // Lookups run in field order and break out at the first null. Only that view is reported,
      // even if later ones are missing too.
      missingId: {
         id = R.id.mustBackAny;
         TextView mustBackAny = ViewBindings.findChildViewById(rootView, id);
         if (mustBackAny == null) {
            break missingId;
         }
         id = R.id.etPhone;
         EditText etPhone = ViewBindings.findChildViewById(rootView, id);
         if (etPhone == null) {
            break missingId;
         }
         id = R.id.etVerCode;
         EditText etVerCode = ViewBindings.findChildViewById(rootView, id);
         if (etVerCode == null) {
            break missingId;
         }
         id = R.id.mustCodeTv;
         TextView mustCodeTv = ViewBindings.findChildViewById(rootView, id);
         if (mustCodeTv == null) {
            break missingId;
         }
         id = R.id.mustLoginAny;
         TextView mustLoginAny = ViewBindings.findChildViewById(rootView, id);
         if (mustLoginAny == null) {
            break missingId;
         }
         id = R.id.mustLoginWxAny;
         TextView mustLoginWxAny = ViewBindings.findChildViewById(rootView, id);
         if (mustLoginWxAny == null) {
            break missingId;
         }
         id = R.id.mustAgreeCheckBox;
         CheckBox mustAgreeCheckBox = ViewBindings.findChildViewById(rootView, id);
         if (mustAgreeCheckBox == null) {
            break missingId;
         }
         id = R.id.mustPrivacyTv;
         TextView mustPrivacyTv = ViewBindings.findChildViewById(rootView, id);
         if (mustPrivacyTv == null) {
            break missingId;
         }
         // Throws ClassCastException if the layout root is not a LinearLayout.
         return new ActivityLoginBinding((LinearLayout) rootView, mustBackAny, etPhone, etVerCode, mustCodeTv, mustLoginAny, mustLoginWxAny, mustAgreeCheckBox, mustPrivacyTv);
      }
      // Reached only through a break. getResourceName gives the package:type/entry form used in
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
