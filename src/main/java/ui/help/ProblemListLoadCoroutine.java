/*
 * Replaces the problem fragment's adapter contents with the article list from a finished API call.
 * invokeSuspend must run only when result is an ApiSuccess holding an ArticleListResponse, because
 * both casts throw ClassCastException otherwise.
 */
package ui.help;

import com.landeno.android.repository.network.api.model.ArticleListResponse;
import com.landeno.rjyczj.hidden.ui.help.ProblemFragment;

import app.network.ApiResult;
import app.network.ApiSuccess;

/**
 * 加载问题列表
 */
public final class ProblemListLoadCoroutine {

    public final ProblemFragment fragment;
    public final ApiResult result;

    public ProblemListLoadCoroutine(ProblemFragment fragment, ApiResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    public void invokeSuspend() {
        fragment.adapter.setList(((ArticleListResponse) ((ApiSuccess) result).getData()).getList());
    }
}
