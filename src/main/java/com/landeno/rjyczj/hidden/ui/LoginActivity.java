/*
 * Runs the verification-code and WeChat login screen. onCreate gives the binding the user view
 * model, reads the isOpenVip extra, colours the agreement links, wires five views to one click
 * listener class keyed by an int code, and starts a lifecycle-bound coroutine. checkAgreement puts
 * actions behind the agreement checkbox, and startCountdown drives the resend-code label.
 */
package com.landeno.rjyczj.hidden.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.ActivityLoginBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.util.ViewUtils;

import app.actions.ActionLambda;
import app.dialog.CallbackTask;

import app.dialog2.DismissClickListener;
import app.dialog2.PrivacyDialogHelper;
import app.dialog2.ViewClickAction;

import app.ui.handlers.LoginClickListener;
import app.ui.handlers.LoginLifecycleCoroutineKt;
import app.ui.handlers.ViewModelLambda;

import app.ui.BottomDialog;

/**
 * 登录
 */
public final class LoginActivity extends BaseActivity {
  public static final int DEFAULT_STATE = 0x0;

  public ActivityLoginBinding binding;
  /**
   * Kept in NONE mode, so it must only be read from the main thread; setting binding.viewModel in
   * onCreate is its first read.
   */
  public final Lazy userViewModel =
      c.s(
          LazyThreadSafetyMode.NONE,
          new ViewModelLambda(this, 1));
  /**
   * Seconds left on the resend label. It is 60 between countdowns, so each countdown runs the
   * label from 60S down to 1S.
   */
  public int countdownSeconds = 60;
  public boolean canSendCode = true;
  public boolean isOpenVip;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityLoginBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.viewModel = getUserViewModel();
    isOpenVip = this.getIntent().getBooleanExtra("isOpenVip", false);
    // -16777216 is the ARGB int 0xFF000000, opaque black.
    int privacyColor = -16777216;
    try {
      privacyColor = Color.parseColor("#0256FF");
    } catch (Exception e) {
      // 解析失败时保留黑色
    }
    PrivacyDialogHelper.INSTANCE.setLinkSpans(binding.mustPrivacyTv, privacyColor,
        "《服务协议》与《隐私协议》");
    ViewUtils.setOnClick(binding.mustBackAny, new LoginClickListener(this, 0));
    View confirmOk = binding.rootView.findViewById(R.id.confirmOk);
    // The confirm view may be absent from this layout, so its listener is attached only when the
    // lookup finds it.
    if (confirmOk != null)
      ViewUtils.setOnClick(confirmOk, new LoginClickListener(this, 1));
    ViewUtils.setOnClick(binding.mustCodeTv, new LoginClickListener(this, 2));
    ViewUtils.setOnClick(binding.mustLoginAny, new LoginClickListener(this, 3));
    ViewUtils.setOnClick(binding.mustLoginWxAny, new LoginClickListener(this, 4));
    // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
    // destroyed.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        (scope, continuation) -> LoginLifecycleCoroutineKt.loginLifecycleCoroutine(this, continuation));
  }

  /**
   * Runs the action at once when the agreement box is checked. Otherwise it shows a bottom dialog:
   * the confirm button's listener gets the dialog and the action, and the cancel button's listener
   * gets only the dialog.
   */
  public final void checkAgreement(Function0<Unit> action) {
    LoginActivity activity = this;
    if (!activity.binding.mustAgreeCheckBox.isChecked()) {
      BottomDialog dialog = new BottomDialog(activity);
      View v;
      LayoutInflater inflater = LayoutInflater.from(activity);
      v = inflater.inflate(R.layout.dialog_login_agreement_check_layout, null, false);
      int i = R.id.mustAgreementAny;
      ShapeTextView confirmTv =
          ViewBindings.findChildViewById(v, i);
      // Each required view is checked in turn, and a missing one fails at once with its resource
      // name.
      if (confirmTv == null)
        throw new NullPointerException("Missing required view with ID: " +
            v.getResources().getResourceName(i));
      int i1 = R.id.mustContentAny;
      TextView contentTv =
          ViewBindings.findChildViewById(v, i1);
      if (contentTv == null)
        throw new NullPointerException("Missing required view with ID: " +
            v.getResources().getResourceName(i1));
      int i2 = R.id.mustCancelAny;
      ShapeTextView cancelTv =
          ViewBindings.findChildViewById(v, i2);
      if (cancelTv == null)
        throw new NullPointerException("Missing required view with ID: " +
            v.getResources().getResourceName(i2));
      dialog.setContentView((FrameLayout) v);
      int linkColor = -16777216;
      try {
        linkColor = Color.parseColor("#0245FF");
      } catch (Exception e) {
        // 解析失败时保留黑色
      }
      PrivacyDialogHelper.INSTANCE.setLinkSpans(contentTv, linkColor,
          "请阅读并同意《服务协议》和《隐私协议》");
      ViewUtils.setOnClick(confirmTv, new ViewClickAction(
          dialog,
          (Function0) new CallbackTask(3, activity, action),
          9));
      ViewUtils.setOnClick(cancelTv, new DismissClickListener(dialog, 8));
      // With both flags off, neither back presses nor outside taps close the dialog.
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(false);
      // Showing a dialog over a finishing activity would hit a dead window, so it is skipped then.
      if (!activity.isFinishing())
        dialog.show();
      return;
    }
    action.invoke();
  }

  public final UserViewModel getUserViewModel() {
    Object value = userViewModel.getValue();
    return (UserViewModel) value;
  }

  /**
   * Each call shows the current value and reschedules itself one second later on the code label.
   * Starting from 60 it shows 60S, 59S and so on down to 1S; the next call finds 0, restores the
   * label, resets the count to 60 and sets canSendCode back to true.
   */
  public final void startCountdown() {
    if (this.countdownSeconds == 0) {
      // 倒计时结束，恢复按钮状态
      binding.mustCodeTv.setText("获取验证码");
      countdownSeconds = 60;
      canSendCode = true;
      return;
    }
    // 更新倒计时文本
    binding.mustCodeTv.setText(countdownSeconds + "S");
    // 减少倒计时
    countdownSeconds--;
    // 1秒后继续倒计时
    binding.mustCodeTv.postDelayed(this::startCountdown, 1000L);
  }

  /**
   * WeChat sign-in (ActionLambda 7): asks WeChat for an auth code, which comes back to
   * wxapi.WXEntryActivity and is exchanged at /login/wechat.
   */
  public final void login() {
    new ActionLambda(this, 7).invoke();
  }
}
