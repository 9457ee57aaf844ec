package ui.help;

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.landeno.rjyczj.hidden.ui.help.TutorialFragment;

import app.view.dots.PageChangeHandler;

/**
 * Groups the fragment, layout manager and page-change handler. PagerCallback stores one on the
 * layout manager for each listener it adds.
 */
public final class TutorialPageState {

    public final TutorialFragment fragment;
    public final PagerGridLayoutManager layoutManager;
    public final PageChangeHandler handler;

    public TutorialPageState(TutorialFragment fragment, PagerGridLayoutManager layoutManager, PageChangeHandler handler) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.handler = handler;
    }
}
