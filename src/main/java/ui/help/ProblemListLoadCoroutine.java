package ui.help;

import com.bumptech.glide.d;
import com.landeno.android.repository.network.api.model.ArticleListResponse;
import com.landeno.rjyczj.hidden.ui.help.ProblemFragment;

import app.network.ApiResult;
import app.network.ApiSuccess;
import app.filter.CoroutineScope;
import coroutines.Continuation;
import lambdas.SuspendLambda;
import functions.Function2;
import core.Unit;

/**
 * 加载问题列表
 */
public final class ProblemListLoadCoroutine extends SuspendLambda implements Function2 {

    public final ProblemFragment fragment;
    public final ApiResult result;

    public ProblemListLoadCoroutine(ProblemFragment fragment, ApiResult result, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        d.q(obj);
        // Casts result to ApiSuccess, so launching this with any other ApiResult throws
        // ClassCastException.
        fragment.adapter.setList(((ArticleListResponse) ((ApiSuccess) result).data).getList());
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that carries the same fragment and result and is bound
        // to the new continuation.
        return new ProblemListLoadCoroutine(fragment, this.result, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {

        // obj must be a CoroutineScope; the body then runs at once with Unit as its input.
        return ((ProblemListLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
