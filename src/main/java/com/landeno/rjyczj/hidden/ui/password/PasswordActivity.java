/*
 * Screen for managing the entry password, with back, set, remove and update buttons. onCreate
 * builds the binding and gives each button its own PasswordClickListener with a different integer.
 * onResume chooses what is visible from EntryPassword.hasEntryPassword: with a password,
 * mustBottomAny is shown and the set button hidden; without one, the reverse. Because this runs on
 * every resume, the buttons reflect a password set or removed on another screen as soon as the
 * user comes back.
 */
package com.landeno.rjyczj.hidden.ui.password;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import app.network.DependencyResolver;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.ActivityPasswordBinding;
import com.landeno.rjyczj.hidden.ui.BaseActivity;

import app.ads.AdLoader;

import app.util.ViewUtils;

import app.ui.handlers.ActivityLauncher;

import passwordui.PasswordClickListener;

import app.dialog2.EntryPassword;

import kotlin.LazyThreadSafetyMode;

public final class PasswordActivity extends BaseActivity implements KoinComponent {
    public static final ActivityLauncher companion = new ActivityLauncher(20, 0);
    public ActivityPasswordBinding binding;

    public PasswordActivity() {
        // The DependencyResolver gets this activity and 27. The result of the call is not stored
        // in a field.
        c.s(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 27));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Required views are looked up in order, and id is updated before each lookup so the final
     * exception names the first one missing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getBooleanExtra("isFirst", true);
        View inflate = getLayoutInflater().inflate(R.layout.activity_password, null, false);
        int id = R.id.must_back_any;
        ImageView mustBackAny = (ImageView) ViewBindings.findChildViewById(inflate, R.id.must_back_any);
        if (mustBackAny != null) {
            id = R.id.must_bottom_any;
            LinearLayout mustBottomAny = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.must_bottom_any);
            if (mustBottomAny != null) {
                id = R.id.must_remove_any;
                ShapeTextView mustRemoveAny = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.must_remove_any);
                if (mustRemoveAny != null) {
                    id = R.id.must_set_any;
                    ShapeTextView mustSetAny = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.must_set_any);
                    if (mustSetAny != null) {
                        id = R.id.must_updata_any;
                        ShapeTextView mustUpdataAny = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.must_updata_any);
                        if (mustUpdataAny != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            this.binding = new ActivityPasswordBinding(linearLayout, mustBackAny, mustBottomAny, mustRemoveAny, mustSetAny, mustUpdataAny);
                            setContentView(linearLayout);
                            // The extra defaults to false, so no interstitial is shown unless the
                            // launcher asked for one.
                            if (getIntent().getBooleanExtra("isShowInterstitialAd", false)) {
                                AdLoader.showInterstitialAd$default(14, this, null, null);
                            }
                            // Each binding read below is checked for null. Any failure falls
                            // through to the one throw null after the nested block.
                            ActivityPasswordBinding activityPasswordBinding = binding;
                            if (activityPasswordBinding != null) {
                                ImageView mustBackAny2 = activityPasswordBinding.mustBackAny;
                                c.k(mustBackAny2, "mustBackAny");
                                // Each listener gets this activity and a per-button integer: 0 for
                                // back, 5 for set, 8 for remove and 11 for update.
                                ViewUtils.bindClick(mustBackAny2, new PasswordClickListener(this, 0));
                                ActivityPasswordBinding activityPasswordBinding2 = binding;
                                if (activityPasswordBinding2 != null) {
                                    ShapeTextView mustSetAny2 = activityPasswordBinding2.mustSetAny;
                                    c.k(mustSetAny2, "mustSetAny");
                                    ViewUtils.bindClick(mustSetAny2, new PasswordClickListener(this, 5));
                                    ActivityPasswordBinding activityPasswordBinding3 = binding;
                                    if (activityPasswordBinding3 != null) {
                                        ShapeTextView mustRemoveAny2 = activityPasswordBinding3.mustRemoveAny;
                                        c.k(mustRemoveAny2, "mustRemoveAny");
                                        ViewUtils.bindClick(mustRemoveAny2, new PasswordClickListener(this, 8));
                                        ActivityPasswordBinding activityPasswordBinding4 = binding;
                                        if (activityPasswordBinding4 != null) {
                                            ShapeTextView mustUpdataAny2 = activityPasswordBinding4.mustUpdataAny;
                                            c.k(mustUpdataAny2, "mustUpdataAny");
                                            ViewUtils.bindClick(mustUpdataAny2, new PasswordClickListener(this, 11));
                                            return;
                                        }
                                    }
                                }
                            }
                            // Reached when any of the binding reads above finds null.
                            c.z("mDataBinding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached when a required view is missing; id holds the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * After each resume exactly one of mustBottomAny and mustSetAny is visible, as long as the
     * binding is set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (EntryPassword.hasEntryPassword()) {
            ActivityPasswordBinding activityPasswordBinding = binding;
            if (activityPasswordBinding != null) {
                LinearLayout mustBottomAny = activityPasswordBinding.mustBottomAny;
                c.k(mustBottomAny, "mustBottomAny");
                ViewUtils.show(mustBottomAny);
                ActivityPasswordBinding activityPasswordBinding2 = binding;
                if (activityPasswordBinding2 != null) {
                    ShapeTextView mustSetAny = activityPasswordBinding2.mustSetAny;
                    c.k(mustSetAny, "mustSetAny");
                    ViewUtils.hide(mustSetAny);
                    return;
                }
                // Each null branch in this method ends in throw null, so a missing binding stops
                // here rather than leaving the views half updated.
                c.z("mDataBinding");
                throw null;
            }
            c.z("mDataBinding");
            throw null;
        }
        ActivityPasswordBinding activityPasswordBinding3 = binding;
        if (activityPasswordBinding3 != null) {
            LinearLayout mustBottomAny2 = activityPasswordBinding3.mustBottomAny;
            c.k(mustBottomAny2, "mustBottomAny");
            ViewUtils.hide(mustBottomAny2);
            ActivityPasswordBinding activityPasswordBinding4 = binding;
            if (activityPasswordBinding4 != null) {
                ShapeTextView mustSetAny2 = activityPasswordBinding4.mustSetAny;
                c.k(mustSetAny2, "mustSetAny");
                ViewUtils.show(mustSetAny2);
                return;
            }
            c.z("mDataBinding");
            throw null;
        }
        c.z("mDataBinding");
        throw null;
    }
}
