package app.ui.handlers;

import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity;
import app.util2.ToastUtils;
import kotlin.Unit;

/**
 * Coroutine run after logout: closes the screen and confirms with a toast.
 */
public final class PersonalInfoLogoutCoroutine {
    public final PersonalInformationActivity activity;

    public PersonalInfoLogoutCoroutine(PersonalInformationActivity personalInformationActivity) {
        this.activity = personalInformationActivity;
    }

    public final Object invoke() {
        PersonalInformationActivity personalInformationActivity = this.activity;
        // The toast is shown after finish() and uses the finishing activity as its context.
        personalInformationActivity.finish();
        ToastUtils.showToast(personalInformationActivity, "退出登录成功");
        return Unit.INSTANCE;
    }
}
