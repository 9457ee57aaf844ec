/*
 * A settings screen with three actions. It inflates its layout, checks that six child views exist,
 * and keeps the back image and two rows in the binding. It then attaches a click handler to each
 * of the three. Every click goes to AccountSettingClickHandler bound to this activity, told apart
 * by type: 0 for the back image, 1 for logoffLayout and 2 for logoutLayout.
 */
package com.landeno.rjyczj.hidden.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import app.util.ViewUtils;
import com.landeno.rjyczj.hidden.databinding.ActivityAccountSettingBinding;
import com.landeno.rjyczj.hidden.views.StatusBarView;

import app.ui.handlers.AccountSettingClickHandler;

public final class AccountSettingActivity extends BaseActivity {
    /**
     * Set once in onCreate and read straight after. Each read is null-checked, and a null ends in
     * throw null.
     */
    public ActivityAccountSettingBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131492893, null, false);
        // i names the view being looked up, and the chain stops at the first one missing. For
        // example, if the status bar view is missing, i holds its ID for the exception message
        // even though the three views before it were found.
        int i = 2131296587;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296587);
        if (imageView != null) {
            i = 2131297334;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297334);
            if (linearLayout != null) {
                i = 2131297335;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297335);
                if (linearLayout2 != null) {
                    i = 2131297825;
                    // The status bar view, the frame and the title text must exist, but none of
                    // them is stored in the binding.
                    if (((StatusBarView) ViewBindings.findChildViewById(inflate, 2131297825)) != null) {
                        i = 2131297873;
                        if (((FrameLayout) ViewBindings.findChildViewById(inflate, 2131297873)) != null) {
                            i = 2131297984;
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131297984)) != null) {
                                // The constructor order is root, back image, then the two rows;
                                // the rows are read back below as logoffLayout and logoutLayout.
                                this.binding = new ActivityAccountSettingBinding((ConstraintLayout) inflate, imageView, linearLayout, linearLayout2);
                                // The content view is the inflated root itself, so the listeners
                                // attached below act on the views that are on screen.
                                setContentView((ConstraintLayout) inflate);
                                ActivityAccountSettingBinding activityAccountSettingBinding = this.binding;
                                if (activityAccountSettingBinding != null) {
                                    ImageView imageView2 = activityAccountSettingBinding.backButton;
                                    c.k(imageView2, "icBack");
                                    // Each handler gets this activity plus a type number, and the
                                    // type picks which action runs; reusing a number would give
                                    // two views the same action.
                                    ViewUtils.setOnClick(imageView2, new AccountSettingClickHandler(this, 0));
                                    ActivityAccountSettingBinding activityAccountSettingBinding2 = this.binding;
                                    if (activityAccountSettingBinding2 != null) {
                                        LinearLayout linearLayout3 = activityAccountSettingBinding2.logoffLayout;
                                        c.k(linearLayout3, "llLogoff");
                                        ViewUtils.setOnClick(linearLayout3, new AccountSettingClickHandler(this, 1));
                                        ActivityAccountSettingBinding activityAccountSettingBinding3 = this.binding;
                                        if (activityAccountSettingBinding3 != null) {
                                            LinearLayout linearLayout4 = activityAccountSettingBinding3.logoutLayout;
                                            c.k(linearLayout4, "llLogout");
                                            ViewUtils.setOnClick(linearLayout4, new AccountSettingClickHandler(this, 2));
                                            return;
                                        }
                                        c.z("mBinding");
                                        throw null;
                                    }
                                    c.z("mBinding");
                                    throw null;
                                }
                                c.z("mBinding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message carries the resource name of
        // the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
