package com.landeno.rjyczj.hidden.ui.main;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import util.CoroutineUtils;

import action.TabSwitchInsertAdLoader;

/**
 * Keeps its state across configuration changes. shownTabs has a starting capacity of 4 and
 * records, per tab key, whether the ad was shown.
 */
public final class TabSwitchInsertAdViewModel extends ViewModel {
    public final SparseBooleanArray shownTabs = new SparseBooleanArray(4);

    /**
     * The loader starts as soon as the model is created and is cancelled when the model is
     * cleared.
     */
    public TabSwitchInsertAdViewModel() {
        CoroutineUtils.launch(
            ViewModelKt.getViewModelScope(this),
            null,
            0,
            new TabSwitchInsertAdLoader(this, null),
            3
        );
    }
}
