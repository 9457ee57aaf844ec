/*
 * Performs one action, chosen by code, on a GdtNativeAd's NativeUnifiedADData, so the action can
 * be posted to run later on another thread or handler. Code 0 resumes the ad and 1 pauses its
 * video. Code 2 destroys the data and drops the callback. Codes 3 and 4 pause and resume an app
 * download, 5 sends a win notice with the price, and any other code sends negative feedback.
 */
package app.ad.gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class NativeAdActionRunnable implements Runnable {
    public final int action;
    public final GdtNativeAd target;

    public NativeAdActionRunnable(GdtNativeAd target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                NativeUnifiedADData data = target.data;
                if (data != null) {
                    data.resume();
                }
                break;
            case 1:
                NativeUnifiedADData data1 = target.data;
                if (data1 != null) {
                    data1.pauseVideo();
                }
                break;
            case 2:
                NativeUnifiedADData data2 = target.data;
                if (data2 != null) {
                    data2.destroy();
                }

                // Clearing the callback after destroy keeps anything from reaching the wrapper's
                // callback once the data is gone.
                if (target.callback != null) {
                    target.callback = null;
                }
                break;
            case 3:
                NativeUnifiedADData data3 = target.data;
                if (data3 != null) {
                    data3.pauseAppDownload();
                }
                break;
            case 4:
                NativeUnifiedADData data4 = target.data;
                if (data4 != null) {
                    data4.resumeAppDownload();
                }
                break;
            case 5:
                // The price is truncated to an int, so 12.9 is sent as 12.
                target.data.sendWinNotification((int) target.getCpm());
                break;
            default:
                NativeUnifiedADData data5 = target.data;
                if (data5 != null) {
                    data5.negativeFeedback();
                }
                break;
        }
    }

}
