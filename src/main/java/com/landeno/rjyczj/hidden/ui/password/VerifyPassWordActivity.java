/*
 * Asks the user to verify the password, using a PasswordFragment in mode 3 inside the
 * password-update layout. Input-result events are cleared, so only the confirm action is handled.
 * Confirm and the back button both go to VerifyPassWordListener instances bound to this activity.
 */
package com.landeno.rjyczj.hidden.ui.password;

import android.os.Bundle;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.ActivityUpdataPasswordBinding;
import com.landeno.rjyczj.hidden.ui.BaseActivity;

import app.util.ViewUtils;

import app.ui.handlers.ActivityLauncher;

import passwordui.VerifyPassWordListener;


public final class VerifyPassWordActivity extends BaseActivity implements KoinComponent {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Reuses the password-update layout, which supplies titleText, ui_container and mustBackAny.
     */
    public ActivityUpdataPasswordBinding binding;
    public PasswordFragment fragment;

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUpdataPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleText.setText("密码验证");

        int passwordMode = PasswordFragment.DEFAULT_INDEX;
        // Mode 3 sets this check apart from modes 0, 1 and 2, which the set and update screens
        // use.
        fragment = ActivityLauncher.newPasswordFragment(3);

        getSupportFragmentManager().beginTransaction()
            .replace(R.id.ui_container, fragment)
            .commitAllowingStateLoss();


        PasswordFragment mFragment = fragment;
        VerifyPassWordListener verifyPassWordListener = new VerifyPassWordListener(this, 0);
        // Intermediate input results are explicitly dropped; only the confirm callback reaches
        // this activity.
        mFragment.onInputResult = null;
        mFragment.onConfirm = verifyPassWordListener;


        ViewUtils.setOnClick(binding.mustBackAny, new VerifyPassWordListener(this, 1));
    }
}
