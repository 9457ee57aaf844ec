package app.ui.handlers;

import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity;
import d7.Continuation;
import f7.SuspendLambda;
import l7.Function2;
import o0.ToastUtils;
import app.filter.CoroutineScope;
import z6.Unit;

/**
 * Coroutine run after logout: closes the screen and confirms with a toast.
 */
public final class PersonalInfoLogoutCoroutine extends SuspendLambda implements Function2 {
    public final PersonalInformationActivity activity;

    public PersonalInfoLogoutCoroutine(PersonalInformationActivity personalInformationActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = personalInformationActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PersonalInfoLogoutCoroutine(this.activity, continuation);
    }

    @Override // l7.Function2
    public final Object invoke(Object obj, Object obj2) {
        PersonalInfoLogoutCoroutine personalInfoLogoutCoroutine = (PersonalInfoLogoutCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        personalInfoLogoutCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d.q(obj);
        PersonalInformationActivity personalInformationActivity = this.activity;
        // The toast is shown after finish() and uses the finishing activity as its context.
        personalInformationActivity.finish();
        ToastUtils.showToast(personalInformationActivity, "退出登录成功");
        return Unit.INSTANCE;
    }
}
