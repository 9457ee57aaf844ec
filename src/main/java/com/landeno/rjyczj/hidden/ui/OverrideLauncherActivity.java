/*
 * Splash launcher screen: when the splash ad is dismissed it starts MainActivity through its
 * companion, and on an ad event it shows the privacy dialog with the event flag and two
 * PermissionCallbacks wrapping the given ActionHandler.
 */
package com.landeno.rjyczj.hidden.ui;

import com.caldario.android.ad.core.splash.SplashAdLauncherActivity;
import com.landeno.rjyczj.hidden.ui.main.MainActivity;

import app.ads.ActionHandler;

import app.ui.handlers.PermissionCallback;

import app.dialog2.PrivacyDialogHelper;

public final class OverrideLauncherActivity extends SplashAdLauncherActivity {

    @Override
    public final void onAdDismissed() {
        MainActivity.companion.start(this);
    }

    @Override
    public final void onAdEvent(ActionHandler actionHandler, boolean z7) {
        PrivacyDialogHelper.showPrivacyDialog(this, z7, new PermissionCallback(actionHandler, 2), new PermissionCallback(actionHandler, 3));
    }
}
