/*
 * Screen with a back button and a set button, opened through the companion launcher. Two intent
 * extras control it. isShowInterstitialAd shows an interstitial on create. isFromSetPassword opens
 * the icon picker at once, and on destroy it opens the calculator with the stored entry password
 * unless the current input is that entry password.
 */
package com.landeno.rjyczj.hidden.ui.password;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.ActivityIconBinding;
import com.landeno.rjyczj.hidden.ui.BaseActivity;

import app.ads.AdLoader;

import app.util.ViewUtils;

import app.model.ModeDispatcher;

import app.ui.handlers.ActivityLauncher;

import passwordui.IconActivityAction;
import passwordui.IconClickListener;

import app.dialog2.DialogsKtKt;
import app.dialog2.EntryPassword;

public final class IconActivity extends BaseActivity {
    public static final ActivityLauncher companion = new ActivityLauncher(19, 0);
    public ActivityIconBinding binding;

    /**
     * id tracks the view being looked up, so the exception names the one that is missing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_icon, null, false);
        int id = R.id.must_back_any;
        ImageView mustBackAny = (ImageView) ViewBindings.findChildViewById(inflate, R.id.must_back_any);
        if (mustBackAny != null) {
            id = R.id.must_set_any;
            ShapeTextView mustSetAny = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.must_set_any);
            if (mustSetAny != null) {
                this.binding = new ActivityIconBinding((LinearLayout) inflate, mustBackAny, mustSetAny);
                setContentView(inflate);
                // Both extras default to false, so an intent without them shows no ad and no
                // picker.
                if (getIntent().getBooleanExtra("isShowInterstitialAd", false)) {
                    AdLoader.showInterstitialAd$default(14, this, null, null);
                }
                if (getIntent().getBooleanExtra("isFromSetPassword", false)) {
                    DialogsKtKt.showIconPickerDialog(this, new IconActivityAction(this, 0));
                }
                ActivityIconBinding activityIconBinding = binding;
                if (activityIconBinding == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ImageView mustBackAny2 = activityIconBinding.mustBackAny;
                c.k(mustBackAny2, "mustBackAny");
                ViewUtils.bindClick(mustBackAny2, new IconClickListener(this, 0));
                ActivityIconBinding activityIconBinding2 = binding;
                if (activityIconBinding2 == null) {
                    c.z("mDataBinding");
                    throw null;
                }
                ShapeTextView mustSetAny2 = activityIconBinding2.mustSetAny;
                c.k(mustSetAny2, "mustSetAny");
                ViewUtils.bindClick(mustSetAny2, new IconClickListener(this, 2));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * The calculator opens only when both hold: the activity came from the set-password flow, and
     * the current input is not the entry password.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!EntryPassword.isCurInputEntryPassword() && getIntent().getBooleanExtra("isFromSetPassword", false)) {
            ModeDispatcher.openCalculator(this, EntryPassword.entryPassword);
        }
    }
}
