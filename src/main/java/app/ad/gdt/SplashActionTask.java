/*
 * Runs a deferred call on a SplashAdWrapper's SplashAD: action 0 sends a win notification with the
 * CPM truncated to int, and any other action finishes the zoom-out animation.
 */
package app.ad.gdt;

import com.qq.e.ads.splash.SplashAD;

public final class SplashActionTask implements Runnable {
    public final SplashAdWrapper owner;
    public final int action;

    public SplashActionTask(SplashAdWrapper owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        SplashAdWrapper owner = this.owner;
        switch (action) {
            case 0:
                owner.splashAd.sendWinNotification((int) owner.getCpm());
                return;
            default:
                SplashAD splashAd = owner.splashAd;
                // A null splashAd turns the zoom-out branch into a no-op.
                if (splashAd != null) {
                    splashAd.zoomOutAnimationFinish();
                    return;
                }
                return;
        }
    }
}
