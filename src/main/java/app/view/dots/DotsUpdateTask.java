/*
 * Runnable posted against a dots indicator. Type 1 brings the dots in step with the pager: it adds
 * or removes dots until their number matches the page count, then refreshes their state and width.
 * For a non-empty pager it also hooks a new page-change handler and replays the current page.
 * Every other type just calls refreshDots.
 */
package app.view.dots;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.c;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Iterator;

public final class DotsUpdateTask implements Runnable {

    public final int type;
    public final AbstractDotsIndicator owner;

    public DotsUpdateTask(AbstractDotsIndicator indicator, int type) {
        this.type = type;
        this.owner = indicator;
    }

    @Override
    public void run() {
        // Types 0 and 2 and every value other than 1 all do the same single refresh.
        switch (this.type) {
            case 0: {
                AbstractDotsIndicator indicator = this.owner;
                c.l(indicator, "this$0");
                indicator.refreshDots();
                return;
            }
            // This branch reads the pager's count with no null fallback, so the pager must be set
            // before the task runs.
            case 1: {
                AbstractDotsIndicator indicator = this.owner;
                c.l(indicator, "this$0");
                ArrayList dots = indicator.dots;
                int size = dots.size();
                DotsPager pager = indicator.pager;
                c.i(pager);
                // Missing dots are added in one call; for example, 3 dots and 5 pages add 2.
                if (size < pager.getCount()) {
                    DotsPager pagerForAdd = indicator.pager;
                    c.i(pagerForAdd);
                    indicator.addDots(pagerForAdd.getCount() - dots.size());
                } else if (dots.size() > pager.getCount()) {
                    int dotCount = dots.size();
                    DotsPager pagerForRemove = indicator.pager;
                    c.i(pagerForRemove);
                    // Extra dots are removed from the end; for example, 6 dots and 4 pages remove
                    // 2. Each pass drops the layout's last child view and the last list entry
                    // together, so the two stay matched.
                    int count = dotCount - pagerForRemove.getCount();
                    for (int i = 0; i < count; i++) {
                        DotsIndicator dotsIndicator = (DotsIndicator) indicator;
                        ViewGroup viewGroup = dotsIndicator.h;
                        if (viewGroup == null) {
                            c.z("linearLayout");
                            throw null;
                        }
                        viewGroup.removeViewAt(viewGroup.getChildCount() - 1);
                        ArrayList indicatorDots = dotsIndicator.dots;
                        indicatorDots.remove(indicatorDots.size() - 1);
                    }
                }
                // State is refreshed after the count changes, so it covers the final set of dots.
                indicator.refreshDotsState();
                // Every dot gets the same layout width, dotsSize truncated to int; for example,
                // 16.7 becomes 16.
                Iterator it = dots.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    ViewExtKt.setWidth((int) indicator.dotsSize, (ImageView) next);
                }
                DotsPager checkedPager = indicator.pager;
                c.i(checkedPager);
                // Only for a non-empty pager: notify it, attach a new PageChangeHandler and replay
                // the current item at offset 0.
                if (!checkedPager.isEmpty()) {
                    DotsPager resetPager = indicator.pager;
                    c.i(resetPager);
                    resetPager.notifyDataSetChanged();
                    PageChangeHandler pageChangeHandler = new PageChangeHandler((DotsIndicator) indicator);
                    DotsPager attachPager = indicator.pager;
                    c.i(attachPager);
                    attachPager.addOnPageChangeListener(pageChangeHandler);
                    DotsPager currentPager = indicator.pager;
                    c.i(currentPager);
                    pageChangeHandler.onPageScrolled(0.0f, currentPager.getCurrentItem());
                }
                return;
            }
            case 2: {
                AbstractDotsIndicator indicator = this.owner;
                c.l(indicator, "this$0");
                indicator.refreshDots();
                return;
            }
            default: {
                AbstractDotsIndicator indicator = this.owner;
                c.l(indicator, "$baseDotsIndicator");
                indicator.refreshDots();
                return;
            }
        }
    }
}
