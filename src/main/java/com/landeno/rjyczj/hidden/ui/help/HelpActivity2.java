/*
 * Sets up a courses screen with four image buttons (back, password, icon, app). Each gets a
 * HelpCourseClickListener carrying this activity and an index from 0 to 3, which distinguishes the
 * button. Before the listeners are attached, the AdManager is fetched through AppSettings, and a
 * comparison of two string literals decides whether btnIcon is hidden.
 */
package com.landeno.rjyczj.hidden.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.ActivityHelp2Binding;
import com.landeno.rjyczj.hidden.ui.BaseActivity;

import app.dialog2.AppSettings;

import app.manager.AdManager;

import app.util.ViewUtils;

import ui.help.HelpCourseClickListener;

public final class HelpActivity2 extends BaseActivity {
    /** Opens the courses screen. */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HelpActivity2.class));
    }

    public ActivityHelp2Binding binding;

    @Override
    public final void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        ActivityHelp2Binding inflate = ActivityHelp2Binding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        ((AdManager) AppSettings.instance$delegate.getValue()).getClass();
        // Both arguments are the same literal "003", so the outcome does not depend on any runtime
        // state.
        if (c.c("003", "003")) {
            ActivityHelp2Binding activityHelp2Binding = this.binding;
            if (activityHelp2Binding == null) {
                c.z("mDataBinding");
                throw null;
            }
            ImageView imageView = activityHelp2Binding.btnIcon;
            c.k(imageView, "btnIcon");
            // btnIcon is hidden here, but it still gets its click listener below. That listener
            // only matters if the icon is shown again.
            ViewUtils.hide(imageView);
        }
        ActivityHelp2Binding activityHelp2Binding2 = this.binding;
        if (activityHelp2Binding2 == null) {
            c.z("mDataBinding");
            throw null;
        }
        ImageView imageView2 = activityHelp2Binding2.mustBackAny;
        c.k(imageView2, "mustBackAny");
        ViewUtils.setOnClick(imageView2, new HelpCourseClickListener(this, 0));
        ActivityHelp2Binding activityHelp2Binding3 = this.binding;
        if (activityHelp2Binding3 == null) {
            c.z("mDataBinding");
            throw null;
        }
        ImageView imageView3 = activityHelp2Binding3.btnPassword;
        c.k(imageView3, "btnPassword");
        ViewUtils.setOnClick(imageView3, new HelpCourseClickListener(this, 1));
        ActivityHelp2Binding activityHelp2Binding4 = this.binding;
        if (activityHelp2Binding4 == null) {
            c.z("mDataBinding");
            throw null;
        }
        ImageView imageView4 = activityHelp2Binding4.btnIcon;
        c.k(imageView4, "btnIcon");
        // Index 2 belongs to btnIcon, which is the button that may have been hidden above.
        ViewUtils.setOnClick(imageView4, new HelpCourseClickListener(this, 2));
        ActivityHelp2Binding activityHelp2Binding5 = this.binding;
        if (activityHelp2Binding5 == null) {
            c.z("mDataBinding");
            throw null;
        }
        ImageView imageView5 = activityHelp2Binding5.btnApp;
        c.k(imageView5, "btnApp");
        ViewUtils.setOnClick(imageView5, new HelpCourseClickListener(this, 3));
    }
}
