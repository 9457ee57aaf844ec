/*
 * Runs TutorialLoadCoroutine for the fragment on the IO dispatcher and suspends until it finishes.
 */
package ui.help

import com.landeno.rjyczj.hidden.ui.help.TutorialFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun TutorialLaunchCoroutine(fragment: TutorialFragment) =
    withContext(Dispatchers.IO) { TutorialLoadCoroutine(fragment) }
