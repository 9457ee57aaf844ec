/*
 * Coroutine step that shows the same fixed toast text over the CTMainFragment. invoke builds a
 * fresh instance through create, which ignores the scope argument. It then runs invokeSuspend on
 * that instance at once and returns Unit.
 */
package app.action;

import com.landeno.rjyczj.hidden.ui.main.CTMainFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util2.ToastUtils;

public final class ShowToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CTMainFragment fragment;

    public ShowToastContinuation(CTMainFragment cTMainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cTMainFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowToastContinuation(this.fragment, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        ShowToastContinuation showToastImpl = (ShowToastContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit companion = Unit.INSTANCE;
        showToastImpl.invokeSuspend(companion);
        return companion;
    }

    public final Object invokeSuspend(Object obj) {
        ToastUtils.showToast(this.fragment, "\u6dfb\u52a0\u6210\u529f");
        return Unit.INSTANCE;
    }
}
