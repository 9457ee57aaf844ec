package com.landeno.rjyczj.hidden.ui;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds an event flow exposed through eventsFlow and a state that starts as null.
 */
public final class StubViewModel extends ViewModel {

    /**
     * No replay and no extra buffer: an emit suspends until every collector has taken the event.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public final SharedFlow eventsFlow = FlowKt.asSharedFlow(this.events);

    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
}
