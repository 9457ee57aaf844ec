/*
 * Lets a window lay out into the short-edge display cutout area. This is applied once, when a
 * watched view first attaches, and only if a cutout is reported. It waits for attachment because
 * root window insets are available only for an attached view.
 */
package app.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class CutoutAttachListener implements View.OnAttachStateChangeListener {
    public final int mode;
    public final Window window;

    public CutoutAttachListener(Window window, int i) {
        this.mode = i;
        this.window = window;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        int i = this.mode;
        Window window = this.window;
        // Both mode branches do identical work, so the mode value does not change the outcome.
        switch (i) {
            case 0:
                // Removing itself first makes the listener one-shot, so later re-attachments of
                // the same view do nothing.
                view.removeOnAttachStateChangeListener(this);
                // Only when the root insets report a display cutout. The attributes get the short-edges
                // cutout mode and then are set back, since edits to the returned params take effect only
                // through setAttributes.
                if (view.getRootWindowInsets() != null && view.getRootWindowInsets().getDisplayCutout() != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(attributes);
                }
                break;
            default:
                view.removeOnAttachStateChangeListener(this);
                if (view.getRootWindowInsets() != null && view.getRootWindowInsets().getDisplayCutout() != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(attributes);
                }
                break;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
