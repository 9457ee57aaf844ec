/*
 * Coroutine body that starts lifecycleCollector for a MyFragment as a child coroutine of the scope
 * it runs in. create stores the receiving scope in the scope field, which invokeSuspend later
 * casts back to CoroutineScope. The body must therefore run through create or invoke, since an
 * instance built only by the constructor has a null scope.
 */
package app.action;

import com.landeno.rjyczj.hidden.ui.main.MyFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MyFragmentLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MyFragment myFragment;

    public MyFragmentLaunch(MyFragment myFragment, Continuation continuation) {
        super(2, continuation);
        this.myFragment = myFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MyFragmentLaunch task = new MyFragmentLaunch(myFragment, continuation);
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MyFragmentLaunch) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The child launch returns at once, so this body returns Unit while lifecycleCollector
        // keeps running in the same scope.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> LifecycleCollectorKt.lifecycleCollector(myFragment, cont));
        return Unit.INSTANCE;
    }
}
