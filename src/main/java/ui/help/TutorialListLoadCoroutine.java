/*
 * Fills the tutorial adapter from a successful API result, then refreshes the page indicator so
 * its dots match the new list. As with the problem list, result must be an ApiSuccess holding an
 * ArticleListResponse, or the casts throw ClassCastException.
 */
package ui.help;

import com.bumptech.glide.c;
import com.landeno.android.repository.network.api.model.ArticleListResponse;
import com.landeno.rjyczj.hidden.databinding.FragmentTutorialBinding;
import com.landeno.rjyczj.hidden.ui.help.TutorialFragment;

import app.network.ApiResult;
import app.network.ApiSuccess;

/**
 * 加载教程列表
 */
public final class TutorialListLoadCoroutine {

    public final TutorialFragment fragment;
    public final ApiResult result;

    public TutorialListLoadCoroutine(TutorialFragment fragment, ApiResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    public void invokeSuspend() {
        // The list is replaced before the binding is checked, so the adapter is updated even when
        // the method then throws.
        fragment.adapter.setList(((ArticleListResponse) ((ApiSuccess) result).getData()).getList());
        TutorialFragment fragment = this.fragment;
        FragmentTutorialBinding fragmentTutorialBinding = fragment.mDataBinding;
        if (fragmentTutorialBinding != null) {
            // Refreshes after the list is replaced so the dots reflect the new page count.
            fragmentTutorialBinding.indicator.refreshDots();
            return;
        }
        // Reached only when the binding is null; after c.z is called with the field name, the
        // method ends by throwing NullPointerException via throw null.
        c.z("mDataBinding");
        throw null;
    }
}
