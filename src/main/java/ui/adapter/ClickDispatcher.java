/*
 * Routes a click to one of five behaviours chosen by kind, casting target to the matching type.
 * The behaviours are: retry load-more on a LoadMoreHelper, finish or warn on a
 * LocalRewardActivity, pass false to an l7.c, forward to MaterialDatePicker.j, or focus a
 * PasswordFragment's input. A target of the wrong type fails with ClassCastException.
 */
package ui.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import dialogs.DialogAction;
import app.listener.DialogClickListener;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldario.android.ad.activity.LocalRewardActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.landeno.rjyczj.hidden.databinding.FragmentPasswordBinding;
import com.landeno.rjyczj.hidden.ui.password.PasswordFragment;

import app.ads.RewardCallback;
import app.rewardad.GlobalHolder;

import video.VideoPlayer;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 3 each have a case; every other value goes to the default case.
     */
    public final int kind;

    public final Object target;

    public ClickDispatcher(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int noPosition = -1;
        switch(this.kind) {
            case 0: {
                LoadMoreHelper helper = (LoadMoreHelper) target;
                c.l(helper, "this$0");
                // Only states 1 and 3 start a load; in state 2 or any other value, the click does
                // nothing.
                int n = helper.loadState;
                BaseQuickAdapter baseQuickAdapter = helper.adapter;
                if (n == 3) {
                    if (n != 2) {
                        // Sets state 2 before notifying. The changed position is d_3.size(), or -1
                        // when f() returns true; for example, ten entries in d_3 with f() false
                        // give position 10.
                        helper.loadState = 2;
                        baseQuickAdapter.notifyItemChanged(baseQuickAdapter.f() ? noPosition : baseQuickAdapter.d_3.size());
                        helper.loadState = 2;
                        View footerLayout = baseQuickAdapter.l;
                        if (footerLayout != null) {
                            // Posting to the footer view runs the follow-up on the UI thread after
                            // this click; it is skipped when no footer view exists.
                            footerLayout.post(new androidx.compose.ui.text.input.b(helper, 6));
                        }
                    }
                } else if (n == 1 && n != 2) {
                    helper.loadState = 2;
                    baseQuickAdapter.notifyItemChanged(baseQuickAdapter.f() ? noPosition : baseQuickAdapter.d_3.size());
                    helper.loadState = 2;
                    View footerLayout = baseQuickAdapter.l;
                    if (footerLayout != null) {
                        footerLayout.post(new androidx.compose.ui.text.input.b(helper, 6));
                    }
                }
                break;
            }
            case 1: {
                LocalRewardActivity activity = (LocalRewardActivity) target;
                int defaultValue = LocalRewardActivity.defaultValue;
                c.l(activity, "this$0");
                // With no seconds left, a registered reward callback gets onClose and the activity
                // finishes without a dialog.
                if (((Number) activity.getViewModel().seconds.getValue()).intValue() <= 0) {
                    RewardCallback rewardCallback = GlobalHolder.rewardCallback;
                    if (rewardCallback != null) rewardCallback.onClose();
                    activity.finish();
                } else {
                    VideoPlayer videoPlayer = activity.videoView;
                    if (videoPlayer == null) {
                        // A null videoView ends in a throw, so the dialog is never built.
                        c.z("videoView");
                        throw null;
                    }

                    // Playback stays paused while the dialog is shown, and closing is reset to
                    // false before the user chooses.
                    videoPlayer.pause();
                    activity.getViewModel().closing = false;
                    // Seconds are read again at click time; for example, 12 remaining puts 12s in
                    // the message.
                    int intValue = ((Number) activity.getViewModel().seconds.getValue()).intValue();
                    DialogAction confirmAction = new DialogAction(activity, 0);
                    DialogAction cancelAction = new DialogAction(activity, 1);
                    final Dialog dialog = new Dialog(activity, 2131886437);
                    View contentView = LayoutInflater.from(activity).inflate(2131492941, null);
                    TextView tvMessage = (TextView) contentView.findViewById(2131297983);
                    View btnConfirm = contentView.findViewById(2131297950);
                    View btnCancel = contentView.findViewById(2131297941);
                    tvMessage.setText("观看视频" + intValue + "s后即可获得奖励");
                    // Each button gets a DialogClickListener holding the dialog and its
                    // DialogAction: kind 0 for confirm, kind 1 for cancel.
                    btnConfirm.setOnClickListener(new DialogClickListener(dialog, confirmAction, 0));
                    btnCancel.setOnClickListener(new DialogClickListener(dialog, cancelAction, 1));
                    dialog.setContentView(contentView);

                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the
                        // window width and fits its content height.
                        params.width = -1;
                        params.height = -2;
                        window.setAttributes(params);
                    }

                    // Back or an outside touch dismisses the dialog without running either button
                    // listener.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();
                }
                break;
            }
            case 2: {
                l7.c close = (l7.c) target;
                c.l(close, "$close");
                close.invoke(Boolean.FALSE);
                break;
            }
            case 3: {
                MaterialDatePicker picker = (MaterialDatePicker) target;

                MaterialDatePicker.j(picker, view);
                break;
            }
            default: {
                PasswordFragment fragment = (PasswordFragment) target;
                int defaultIndex = PasswordFragment.DEFAULT_INDEX;
                c.l(fragment, "this$0");
                FragmentPasswordBinding binding = fragment.mDataBinding;
                if (binding == null) {
                    c.z("mDataBinding");
                    throw null;
                } else {
                    // Focus comes first, then performClick runs the input's click handling as if
                    // the user tapped it.
                    binding.passwordInput.requestFocus();
                    FragmentPasswordBinding currentBinding = fragment.mDataBinding;
                    if (currentBinding == null) {
                        c.z("mDataBinding");
                        throw null;
                    } else {
                        currentBinding.passwordInput.performClick();
                        break;
                    }
                }
            }
        }
    }
}
