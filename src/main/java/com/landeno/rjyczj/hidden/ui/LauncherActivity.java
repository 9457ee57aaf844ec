/*
 * Splash entry point. When the ad layer reports an event, it shows the privacy dialog with two
 * callbacks that wrap that event. Once the splash ad is dismissed, it routes to either the
 * calculator page or the main screen.
 */
package com.landeno.rjyczj.hidden.ui;

import com.caldario.android.ad.core.splash.SplashAdLauncherActivity;
import com.landeno.rjyczj.hidden.ui.main.MainActivity;

import app.ads.ActionHandler;

import app.model.ModeDispatcher;

import app.ui.handlers.PermissionCallback;

import app.dialog2.EntryPassword;
import app.dialog2.PrivacyDialogHelper;

/**
 * 启动页
 */
public final class LauncherActivity extends SplashAdLauncherActivity {
  @Override
  public final void onAdEvent(ActionHandler event,
      boolean isInit) {
    PrivacyDialogHelper.showPrivacyDialog(this, isInit,
        new PermissionCallback(event, 0),
        new PermissionCallback(event, 1));
  }

  @Override
  public final void onAdDismissed() {
    // 设置了入口密码且本次尚未输入时进入计算器页
    if (EntryPassword.hasEntryPassword() &&
        !EntryPassword.isCurInputEntryPassword()) {
      ModeDispatcher.openCalculator(this, "", true);
    } else {
      MainActivity.companion.start(this);
    }
  }
}
