package click;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.password.PasswordFragment;

/**
 * Click handler of a fragment's view, picked by kind. Kind 4 (PasswordFragment's keyboard area)
 * gives the hidden password input focus and clicks it, which brings up the keyboard.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 4 do nothing. For kind 4, target must be a PasswordFragment or the cast
        // throws.
        if (kind == 4) {
            PasswordFragment fragment = (PasswordFragment) target;
            fragment.mDataBinding.etPassword.requestFocus();
            // Focus comes first so the click lands on an already focused field.
            fragment.mDataBinding.etPassword.performClick();
        }
    }
}
