/*
 * A touch listener that consumes only ACTION_MOVE events, action code 2. Down, up and other
 * actions return false and pass through to the view.
 */
package ui.help;

import android.view.MotionEvent;
import android.view.View;

import com.landeno.rjyczj.hidden.ui.help.TutorialFragment;

public final class TouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int startIndex = TutorialFragment.DEFAULT_INDEX;
        return motionEvent.getAction() == 2;
    }
}
