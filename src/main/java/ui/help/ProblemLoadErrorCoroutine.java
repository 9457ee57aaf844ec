/*
 * Shows a toast on the problem fragment saying the network load failed and asking the user to
 * retry.
 */
package ui.help;

import com.landeno.rjyczj.hidden.ui.help.ProblemFragment;

import app.util2.ToastUtils;

/**
 * 加载问题列表失败
 */
public final class ProblemLoadErrorCoroutine {

    public final ProblemFragment fragment;

    public ProblemLoadErrorCoroutine(ProblemFragment fragment) {
        this.fragment = fragment;
    }

    public void invokeSuspend() {
        ToastUtils.showFragmentToast(fragment, "网络加载失败，请重试");
    }
}
