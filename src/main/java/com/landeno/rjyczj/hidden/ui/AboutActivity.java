/*
 * A screen that inflates its layout, checks that three child views exist, shows a fixed version
 * string and closes through the back image. As a Koin component it takes its Koin instance from
 * ToastUtils. helperLazy builds a dependency on first use under a synchronized lock. onCreate
 * reads it as an AdManager, which forces that creation before the version text is set.
 */
package com.landeno.rjyczj.hidden.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ads.AdSdkInitializer;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.ActivityAboutBinding;

import app.ui.handlers.AboutCloseLambda;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.network.DependencyResolver;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.manager.AdManager;

import app.model.ModeDispatcher;

import app.util2.ToastUtils;
import app.util.ViewUtils;

public final class AboutActivity extends BaseActivity implements KoinComponent {
    public static final ModeDispatcher companion = new ModeDispatcher(20, 0);
    public ActivityAboutBinding binding;
    /**
     * Built by DependencyResolver type 15 on first getValue. SYNCHRONIZED lets only one thread run
     * the initializer while others wait for its result.
     */
    public final Lazy helperLazy = c.s(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 15));

    {
        // a second lazy dependency is created but not kept
        c.s(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 16));
    }

    @Override
    public final Koin getKoin() {
        // Every call returns the Koin instance held by ToastUtils rather than one owned by this
        // activity.
        return ToastUtils.INSTANCE.getKoin();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131492892, null, false);
        // i follows the lookup in progress. If the first text is found but the back image is
        // missing, the exception names the image's ID.
        int i = 2131296533;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296533);
        if (textView != null) {
            i = 2131297446;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131297446);
            if (imageView != null) {
                i = 2131297574;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297574);
                if (textView2 != null) {
                    // The binding keeps the root, the back image and the version text; the first
                    // text view is checked for presence only.
                    this.binding = new ActivityAboutBinding((LinearLayout) inflate, imageView, textView2);
                    setContentView((LinearLayout) inflate);
                    ActivityAboutBinding activityAboutBinding = this.binding;
                    if (activityAboutBinding != null) {
                        ((AdManager) helperLazy.getValue()).getClass();
                        AdSdkInitializer adSdkInitializer = AdSdkInitializer.INSTANCE;
                        // The version shown is this literal and is not read from the package.
                        activityAboutBinding.versionText.setText("V1.0.0 003 V6");
                        ActivityAboutBinding activityAboutBinding2 = this.binding;
                        if (activityAboutBinding2 == null) {
                            c.z("mDataBinding");
                            throw null;
                        }
                        ImageView imageView2 = activityAboutBinding2.backButton;
                        c.k(imageView2, "mustBackAny");
                        // A click on the back image is handled by AboutCloseLambda, which is bound
                        // to this activity.
                        ViewUtils.setClickListener(imageView2, new AboutCloseLambda(this));
                        return;
                    } else {
                        c.z("mDataBinding");
                        throw null;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
