package app.action

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.landeno.rjyczj.hidden.ui.main.MyFragment

suspend fun MyFragment.lifecycleCollector()
{
    // flowDispatcher restarts each time the fragment reaches STARTED and is cancelled when it
    // drops below it.
    repeatOnLifecycle(Lifecycle.State.STARTED){
        flowDispatcher()
    }
}

/** The flows that the Mine tab follows while it is started: the user state. */
suspend fun MyFragment.flowDispatcher()
{
    userStateCollector()
}
