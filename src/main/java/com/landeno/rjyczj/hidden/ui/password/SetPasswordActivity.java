/*
 * Hosts the password-setting flow in a PasswordFragment created in mode 0. The isFirst extra
 * decides which controls appear. On a first setup the skip button stays visible; otherwise it is
 * hidden and a back button is shown. The fragment's input-result and confirm callbacks, and both
 * buttons, are wired to SetPasswordClickListener instances bound to this activity, each created
 * with its own integer.
 */
package com.landeno.rjyczj.hidden.ui.password;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import app.network.DependencyResolver;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.ActivitySetPasswordBinding;
import com.landeno.rjyczj.hidden.ui.BaseActivity;

import app.ui.handlers.ActivityLauncher;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.util.ViewUtils;

import passwordui.SetPasswordClickListener;

public final class SetPasswordActivity extends BaseActivity implements KoinComponent {

    public ActivitySetPasswordBinding binding;
    public final Lazy lazyHost = c.s(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 28));
    public static final ActivityLauncher launcher = new ActivityLauncher(23, 0);

    /**
     * Returns the process-wide Koin container, so lookups made through KoinComponent resolve
     * against the globally started context.
     */
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Defaults to true, so a launch without the extra is treated as a first setup and keeps
        // the skip button visible.
        boolean booleanExtra = getIntent().getBooleanExtra("isFirst", true);

        // Not the first setup: hide the skip button and offer a way back instead
        if (!booleanExtra) {
            TextView mustJumpAny = binding.mustJumpAny;
            ViewUtils.hide(mustJumpAny);
            // The back button is found by id on the root and null-checked instead of read from the
            // binding, so a layout without it is tolerated.
            ImageView backButton = binding.getRoot().findViewById(R.id.mustBackAny);
            if (backButton != null) {
                View view = backButton;
                ViewUtils.show(view);
                ViewUtils.setOnClick(view, new SetPasswordClickListener(this, 0));
            }
        }

        TextView mustJumpAny = binding.mustJumpAny;
        // The skip listener is attached on both paths, including when the button was hidden above.
        ViewUtils.setOnClick(mustJumpAny, new SetPasswordClickListener(this, 4));

        int passwordMode = PasswordFragment.DEFAULT_INDEX;
        PasswordFragment fragment = ActivityLauncher.newPasswordFragment(0);
        SetPasswordClickListener firstListener = new SetPasswordClickListener(this, 5);
        SetPasswordClickListener secondListener = new SetPasswordClickListener(this, 6);
        // Both callbacks are set before the fragment is attached, because commit only schedules
        // the transaction below.
        fragment.onInputResult = firstListener;
        fragment.onConfirm = secondListener;


        // commitAllowingStateLoss does not throw if the activity state was already saved, though
        // the transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.ui_container, fragment)
            .commitAllowingStateLoss();
    }
}
