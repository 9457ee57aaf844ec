/*
 * Keeps per-tab boolean flags and, when constructed, starts ProcessStateCoroutine.load on
 * viewModelScope, which cancels it when the ViewModel is cleared.
 */
package com.landeno.rjyczj.hidden.ui.main;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.action.ProcessStateCoroutine;

public final class TabSwitchInsertAdViewModel extends ViewModel {
    /**
     * 4 is only the initial capacity; keys never set read as false.
     */
    public final SparseBooleanArray shownTabs = new SparseBooleanArray(4);

    public TabSwitchInsertAdViewModel() {
        BuildersKt.launch(
            ViewModelKt.getViewModelScope(this),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> new ProcessStateCoroutine(this).load(continuation)
        );
    }
}
