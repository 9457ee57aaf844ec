/*
 * Coroutine step that shows a fixed success text as a toast over the main fragment. invoke builds
 * a fresh instance through create, which ignores its first argument, and runs invokeSuspend on it
 * at once, returning Unit. The body reads no state beyond the fragment.
 */
package app.action;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util2.ToastUtils;
import com.landeno.rjyczj.hidden.ui.main.MainFragment;

public final class ShowAddSuccessToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public ShowAddSuccessToastContinuation(MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowAddSuccessToastContinuation(this.fragment, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        ShowAddSuccessToastContinuation showAddSuccessToastImpl = (ShowAddSuccessToastContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit companion = Unit.INSTANCE;
        showAddSuccessToastImpl.invokeSuspend(companion);
        return companion;
    }

    public final Object invokeSuspend(Object obj) {
        ToastUtils.showToast(this.fragment, "\u6dfb\u52a0\u6210\u529f");
        return Unit.INSTANCE;
    }
}
