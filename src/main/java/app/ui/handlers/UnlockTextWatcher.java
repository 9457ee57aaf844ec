package app.ui.handlers;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.landeno.rjyczj.hidden.ui.CalculatorActivity;
import com.landeno.rjyczj.hidden.ui.OverrideLauncherActivity;
import com.landeno.rjyczj.hidden.ui.main.MainActivity;
import app.dialog2.EntryPassword;

/**
 * Watches the calculator display and unlocks as soon as the text equals the entry password.
 */
public final class UnlockTextWatcher implements TextWatcher {
    public final CalculatorActivity activity;
    public final String extra;
    public final boolean openMain;

    public UnlockTextWatcher(boolean openMain, CalculatorActivity calculatorActivity, String str) {
        this.openMain = openMain;
        this.activity = calculatorActivity;
        this.extra = str;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Each edit triggers a check, so the unlock fires the moment the typed text matches the
        // password. A null editable is ignored.
        if (editable != null && EntryPassword.checkPassword(editable.toString())) {
            // Clears the first-use flag on any successful unlock, before any navigation.
            EntryPassword.setFirstUse(false);
            if (this.openMain) {
                EntryPassword.setCurInputEntry(true);
                MainActivity.companion.start(this.activity);
            } else {
                // When openMain is false, a non-empty extra skips navigation and only finishes the
                // activity, returning to whatever launched it.
                String str = this.extra;
                if (str == null || str.length() == 0) {
                    EntryPassword.setCurInputEntry(true);
                    this.activity.startActivity(new Intent(this.activity, OverrideLauncherActivity.class));
                }
            }
            // The calculator always finishes after a correct password, whichever branch ran.
            this.activity.finish();
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
