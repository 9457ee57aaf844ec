package app.ui.handlers;

import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity;
import d7.Continuation;
import f7.SuspendLambda;
import l7.Function2;
import app.filter.CoroutineScope;
import z6.Unit;

/**
 * Coroutine that only closes the personal information screen.
 */
public final class PersonalInfoFinishCoroutine extends SuspendLambda implements Function2 {
    public final PersonalInformationActivity activity;

    public PersonalInfoFinishCoroutine(PersonalInformationActivity personalInformationActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = personalInformationActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PersonalInfoFinishCoroutine(this.activity, continuation);
    }

    @Override // l7.Function2
    public final Object invoke(Object obj, Object obj2) {
        PersonalInfoFinishCoroutine personalInfoFinishCoroutine = (PersonalInfoFinishCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        personalInfoFinishCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result, so finish() is skipped on failure.
        com.bumptech.glide.d.q(obj);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
