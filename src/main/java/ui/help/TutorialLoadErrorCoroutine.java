/*
 * Shows a toast on the tutorial fragment saying the network load failed and asking the user to
 * retry.
 */
package ui.help;

import com.landeno.rjyczj.hidden.ui.help.TutorialFragment;

import app.util2.ToastUtils;

public final class TutorialLoadErrorCoroutine {

    public final TutorialFragment fragment;

    public TutorialLoadErrorCoroutine(TutorialFragment fragment) {
        this.fragment = fragment;
    }

    public void invokeSuspend() {
        ToastUtils.showFragmentToast(fragment, "网络加载失败，请重试");
    }
}
