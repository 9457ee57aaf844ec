/*
 * Coroutine body bound to a DralalixMainFragment together with a start time and an interval.
 * create copies all three values into a new instance, and invoke runs that instance at once and
 * returns Unit.
 */
package app.dralalix.util;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.landeno.rjyczj.hidden.ui.dralalix.DralalixMainFragment;

public final class TimedRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long interval;
    public final DralalixMainFragment fragment;
    public final long startTime;

    public TimedRefreshCoroutine(long startTime, long interval, DralalixMainFragment dralalixMainFragment, Continuation continuation) {
        super(2, continuation);
        this.startTime = startTime;
        this.interval = interval;
        this.fragment = dralalixMainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimedRefreshCoroutine(this.startTime, this.interval, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is returned whatever invokeSuspend produced.
        TimedRefreshCoroutine timedRefreshCoroutine = (TimedRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        timedRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body rethrows a failed resume result and otherwise completes with Unit at once,
        // without suspending.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
