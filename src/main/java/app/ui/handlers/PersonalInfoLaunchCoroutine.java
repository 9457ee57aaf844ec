package app.ui.handlers;

import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Coroutine body that launches UserInfoCollector as a child of the scope it receives.
 */
public final class PersonalInfoLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final PersonalInformationActivity activity;

    public PersonalInfoLaunchCoroutine(PersonalInformationActivity personalInformationActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = personalInformationActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PersonalInfoLaunchCoroutine personalInfoLaunchCoroutine = new PersonalInfoLaunchCoroutine(this.activity, continuation);
        // Keeps the receiving scope, which invokeSuspend uses as the parent for the launch.
        personalInfoLaunchCoroutine.scope = obj;
        return personalInfoLaunchCoroutine;
    }

    @Override // l7.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once to completion. Nothing here suspends, so Unit is always returned.
        PersonalInfoLaunchCoroutine personalInfoLaunchCoroutine = (PersonalInfoLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        personalInfoLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before any work is done.
        com.bumptech.glide.d.q(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        PersonalInformationActivity personalInformationActivity = this.activity;
        // The launch is not awaited, so this coroutine finishes at once while the child runs on.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new UserInfoCollector(personalInformationActivity).run(c));
        return Unit.INSTANCE;
    }
}
