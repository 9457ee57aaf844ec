/*
 * Receives page changes from the grid layout manager and forwards each newly selected page index
 * to the dots indicator's handler. Page-count changes are not forwarded.
 */
package ui.help;

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.landeno.rjyczj.hidden.ui.help.TutorialFragment;

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

public final class TutorialPageState implements PagerGridLayoutManager.PagerChangedListener {

    public final TutorialFragment fragment;
    public final PagerGridLayoutManager layoutManager;
    public final OnPageChangeListenerHelper handler;

    public TutorialPageState(TutorialFragment fragment, PagerGridLayoutManager layoutManager, OnPageChangeListenerHelper handler) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.handler = handler;
    }

    /**
     * Intentionally empty; count changes reach the indicator only through other paths.
     */
    @Override
    public void onPagerCountChanged(int pagerCount) {
    }

    /** The dots follow the page shown. */
    @Override
    public void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex) {
        // Reported with zero offset, meaning settled on that page. For example, a move from page 1
        // to page 2 sends (2, 0f), and prePagerIndex is not read.
        handler.onPageScrolled(currentPagerIndex, 0f);
    }
}
