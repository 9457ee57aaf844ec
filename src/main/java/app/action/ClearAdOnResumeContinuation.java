/*
 * Coroutine step that reacts to a lifecycle state change by clearing the view model's shownTabs
 * set of tabs. invoke passes the incoming value, cast to Lifecycle.State, to create, which builds
 * a fresh instance holding it in state. invokeSuspend then runs on that copy straight away, and
 * invoke returns Unit.
 */
package app.action;

import androidx.lifecycle.Lifecycle;

import com.landeno.rjyczj.hidden.ui.main.TabSwitchInsertAdViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearAdOnResumeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Lifecycle.State given to create; invokeSuspend casts it back, so it must be set
     * before the body runs.
     */
    public Object state;
    public final TabSwitchInsertAdViewModel insertAdViewModel;

    public ClearAdOnResumeContinuation(TabSwitchInsertAdViewModel tabSwitchInsertAdViewModel, Continuation continuation) {
        super(2, continuation);
        this.insertAdViewModel = tabSwitchInsertAdViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ClearAdOnResumeContinuation clearAdImpl = new ClearAdOnResumeContinuation(this.insertAdViewModel, continuation);
        clearAdImpl.state = obj;
        return clearAdImpl;
    }

    public final Object invoke(Object obj, Object obj2) {
        ClearAdOnResumeContinuation clearAdOnResumeImpl = (ClearAdOnResumeContinuation) create((Lifecycle.State) obj, (Continuation) obj2);
        Unit companion = Unit.INSTANCE;
        clearAdOnResumeImpl.invokeSuspend(companion);
        return companion;
    }

    public final Object invokeSuspend(Object obj) {
        // RESUMED is the highest lifecycle state, so this test holds only while the owner is
        // resumed; in any lower state the set is left as it is.
        if (((Lifecycle.State) state).isAtLeast(Lifecycle.State.RESUMED)) {
            insertAdViewModel.shownTabs.clear();
        }
        return Unit.INSTANCE;
    }
}
