package com.landeno.rjyczj.hidden.ui;

import androidx.lifecycle.ViewModel;

import app.flow.EventChannel;
import app.flow.FlowFactory;
import app.flow.MutableState;
import app.flow.StateFactory;
import app.flow.StateFlowHolder;

/**
 * Holds an event channel exposed through eventFlow and a state that starts as null.
 */
public final class StubViewModel extends ViewModel {

    /**
     * The first three arguments are passed as 0 and the last as 7, unchanged from the call site.
     */
    public final EventChannel events = FlowFactory.create(0, 0, 0, 7);

    public final StateFlowHolder eventFlow = new StateFlowHolder(this.events);

    public final MutableState state = StateFactory.create(null);
}
