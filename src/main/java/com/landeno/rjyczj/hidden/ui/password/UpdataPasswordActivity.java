/*
 * Hosts a PasswordFragment for either changing or checking the password, chosen by the isUpdata
 * extra. That flag sets the title text and the fragment mode. The fragment is committed into
 * ui_container. Its input-result and confirm callbacks, and the back button, are then routed to
 * UpdataPasswordListener instances bound to this activity.
 */
package com.landeno.rjyczj.hidden.ui.password;

import android.os.Bundle;
import android.widget.ImageView;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import app.network.DependencyResolver;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.ActivityUpdataPasswordBinding;
import com.landeno.rjyczj.hidden.ui.BaseActivity;

import app.ui.handlers.ActivityLauncher;

import passwordui.UpdataPasswordListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.util.ViewUtils;

public final class UpdataPasswordActivity extends BaseActivity implements KoinComponent {

    public ActivityUpdataPasswordBinding binding;
    public PasswordFragment fragment;
    public final Lazy lazyHost = c.s(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 29));
    /**
     * Kept as a field so the chosen mode stays available after onCreate; it starts as true, the
     * same value as the extra's default.
     */
    public boolean isUpdata = true;
    public static final ActivityLauncher launcher = new ActivityLauncher(24, 0);

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUpdataPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without the extra, the screen opens in old-password mode.
        isUpdata = getIntent().getBooleanExtra("isUpdata", true);

        // True asks for the old password ("输入旧密码") with fragment mode 2; false asks for password
        // verification ("验证密码") with mode 1.
        if (isUpdata) {
            binding.titleText.setText("输入旧密码");
            int passwordMode = PasswordFragment.DEFAULT_INDEX;
            fragment = ActivityLauncher.newPasswordFragment(2);
        } else {
            binding.titleText.setText("验证密码");
            int passwordMode = PasswordFragment.DEFAULT_INDEX;
            fragment = ActivityLauncher.newPasswordFragment(1);
        }

        getSupportFragmentManager().beginTransaction()
            .replace(R.id.ui_container, fragment)
            .commitAllowingStateLoss();


        // Assigning the callbacks after commit still works, because commit only schedules the
        // transaction and the fragment is not attached before onCreate returns.
        PasswordFragment mFragment = fragment;
        UpdataPasswordListener firstListener = new UpdataPasswordListener(this, 0);
        UpdataPasswordListener secondListener = new UpdataPasswordListener(this, 1);
        mFragment.onInputResult = firstListener;
        mFragment.onConfirm = secondListener;


        ImageView mustBackAny = binding.mustBackAny;
        ViewUtils.setOnClick(mustBackAny, new UpdataPasswordListener(this, 2));
    }
}
