package ui.help;

import com.bumptech.glide.c;
import com.bumptech.glide.d;
import com.landeno.android.repository.network.api.model.ArticleListResponse;
import com.landeno.rjyczj.hidden.databinding.FragmentTutorialBinding;
import com.landeno.rjyczj.hidden.ui.help.TutorialFragment;

import app.network.ApiResult;
import app.network.ApiSuccess;
import app.filter.CoroutineScope;
import coroutines.Continuation;
import lambdas.SuspendLambda;
import functions.Function2;
import core.Unit;

/**
 * 加载教程列表
 */
public final class TutorialListLoadCoroutine extends SuspendLambda implements Function2 {

    public final TutorialFragment fragment;
    public final ApiResult result;

    public TutorialListLoadCoroutine(TutorialFragment fragment, ApiResult result, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        d.q(obj);
        // Casts result to ApiSuccess, so launch this only with a successful ApiResult.
        fragment.adapter.setList(((ArticleListResponse) ((ApiSuccess) result).data).getList());
        TutorialFragment fragment = this.fragment;
        FragmentTutorialBinding fragmentTutorialBinding = fragment.binding;
        if (fragmentTutorialBinding != null) {
            // Runs after setList so the indicator refreshes against the new list.
            fragmentTutorialBinding.indicator.refresh();
            return Unit.INSTANCE;
        }
        // Without a binding this path never returns normally, because throw null raises
        // NullPointerException.
        c.z("mDataBinding");
        throw null;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that keeps the fragment and result.
        return new TutorialListLoadCoroutine(fragment, this.result, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {

        return ((TutorialListLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
