/*
 * One click listener type serving two targets, chosen by kind. Kind 0 moves a dots indicator's
 * pager to this dot's position; any other kind selects the tab at that position in MainActivity.
 * target is cast to the class the kind expects, so a mismatch throws ClassCastException.
 */
package app.view.dots;

import android.view.KeyEvent;
import android.view.View;

import app.ui.handlers.ActivityLauncher;

import com.bumptech.glide.c;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.landeno.rjyczj.hidden.ui.main.MainActivity;

public final class DotClickListener implements View.OnClickListener {

    public final int kind;
    public final KeyEvent.Callback target;
    public final int position;

    public DotClickListener(KeyEvent.Callback target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                AbstractDotsIndicator indicator = (DotsIndicator) this.target;
                int i = DotsIndicator.n;
                c.l(indicator, "this$0");
                if (indicator.getDotsClickable()) {
                    DotsPager pager = indicator.getPager();
                    // With no pager the count is 0, so no position passes the check below.
                    int count = pager != null ? pager.getCount() : 0;
                    int index = this.position;
                    // Positions at or beyond the page count are ignored; for example, position 4
                    // with 4 pages does nothing.
                    boolean isBetween = index < count;
                    if (isBetween) {
                        DotsPager selectedPager = indicator.getPager();
                        c.i(selectedPager);
                        selectedPager.setCurrentItem(index);
                        return;
                    }
                    return;
                }
                return;
            default:
                Object obj = this.target;
                MainActivity activity = (MainActivity) obj;
                ActivityLauncher activityLauncher = MainActivity.companion;
                int param = this.position;
                c.l(activity, "this$0");
                activity.selectTab(param);
                return;
        }
    }
}
