package listener;

import android.view.View;

import com.landeno.rjyczj.hidden.ui.main.MainActivity;

/**
 * Click on a tab of MainActivity's tab bar: kind 1 selects the tab at [index].
 */
public final class TabClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final int index;
    private final int kind;

    /**
     * index goes to selectTab as given, with no range check here.
     */
    public TabClickListener(MainActivity activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 is handled; any other kind ignores the click.
        if (kind == 1) {
            activity.selectTab(index);
        }
    }
}
