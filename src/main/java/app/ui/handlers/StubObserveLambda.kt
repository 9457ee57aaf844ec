package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.StubActivity
import com.landeno.rjyczj.hidden.ui.StubViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun stubObserveLambda(activity: StubActivity) {
    val viewModel = activity.stubViewModel as StubViewModel
    // collectLatest cancels an unfinished stubStateLambda when a new event arrives, so only the
    // latest event is handled to the end.
    viewModel.eventsFlow.collectLatest {
        stubStateLambda(activity)
    }
}

/** A signal from the hosted fragment (StubModelEmitCoroutine): its job is done, so the host closes. */
fun stubStateLambda(activity: StubActivity) = activity.finish()
