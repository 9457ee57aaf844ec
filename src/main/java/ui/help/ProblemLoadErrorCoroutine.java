package ui.help;

import com.bumptech.glide.d;
import com.landeno.rjyczj.hidden.ui.help.ProblemFragment;

import app.util2.ToastUtils;
import app.filter.CoroutineScope;
import coroutines.Continuation;
import lambdas.SuspendLambda;
import functions.Function2;
import core.Unit;

/**
 * 加载问题列表失败
 */
public final class ProblemLoadErrorCoroutine extends SuspendLambda implements Function2 {

    public final ProblemFragment fragment;

    public ProblemLoadErrorCoroutine(ProblemFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        d.q(obj);
        // Shows the retry toast on the fragment. Nothing else is updated, so the list keeps its
        // previous contents.
        ToastUtils.showFragmentToast(fragment, "网络加载失败，请重试");
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that keeps only the fragment.
        return new ProblemLoadErrorCoroutine(fragment, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {

        return ((ProblemLoadErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
