package ui.help;

import com.bumptech.glide.d;
import com.landeno.rjyczj.hidden.ui.help.TutorialFragment;

import app.util2.ToastUtils;
import app.filter.CoroutineScope;
import coroutines.Continuation;
import lambdas.SuspendLambda;
import functions.Function2;
import core.Unit;

/**
 * Shows a retry toast when the tutorial list fails to load. The list and indicator are left as
 * they were.
 */
public final class TutorialLoadErrorCoroutine extends SuspendLambda implements Function2 {

    public final TutorialFragment fragment;

    public TutorialLoadErrorCoroutine(TutorialFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        d.q(obj);
        ToastUtils.showFragmentToast(fragment, "网络加载失败，请重试");
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that keeps only the fragment.
        return new TutorialLoadErrorCoroutine(fragment, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {

        return ((TutorialLoadErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


}
