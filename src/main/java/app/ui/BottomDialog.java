/*
 * Dialog using the fullscreen style whose window, when shown, fills its parent and does not dim
 * what lies behind it.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.landeno.rjyczj.hidden.R;

public final class BottomDialog extends Dialog {
    public BottomDialog(Context context) {
        super(context, R.style.DialogFullscreen);
        com.bumptech.glide.c.l(context, "context");
    }

    @Override
    public final void show() {
        // getWindow can return null, and then the window changes are skipped; -1 is MATCH_PARENT
        // for both width and height.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -1);
            window.addFlags(67108864);
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            window.setDimAmount(0.0f);
        }
        super.show();
    }
}
