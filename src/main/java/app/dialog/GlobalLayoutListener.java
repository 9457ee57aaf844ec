/*
 * Infers the soft keyboard on each layout pass. It compares the bottom of the window's visible
 * frame with the full screen height, and a gap over 15% counts as the keyboard. It then passes the
 * gap and a shown flag to DialogUtilKt.applyBottomMargin for the tip view.
 */
package app.dialog;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bumptech.glide.c;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean keyboardShown;
    public final View rootView;
    public final TextView tvTip;
    public final Rect visibleFrame;

    public GlobalLayoutListener(TextView tvTip, View rootView) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        Rect visible = visibleFrame;
        rootView.getWindowVisibleDisplayFrame(visible);

        int screenH = Resources.getSystem().getDisplayMetrics().heightPixels;
        int diff = screenH - visible.bottom;

        // On a 2000 px screen the threshold is 300 px. A visible bottom of 1200 gives a diff of
        // 800, so the keyboard counts as shown.
        boolean isVisible = diff > screenH * 0.15;
        boolean isScrollable = true;
        TextView tvTip = this.tvTip;
        if (isVisible) {
            // keyboardShown limits the shown case to one call per appearance. The hidden case runs
            // on every layout pass with false.
            if (!keyboardShown) {
                keyboardShown = true;
                c.k(tvTip, "$tvTip");
                DialogUtilKt.applyBottomMargin(isScrollable, tvTip, diff);
            }
        } else {
            keyboardShown = false;
            isScrollable = false;
            c.k(tvTip, "$tvTip");
            DialogUtilKt.applyBottomMargin(isScrollable, tvTip, diff);
        }
    }
}
