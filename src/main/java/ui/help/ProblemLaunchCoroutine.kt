/*
 * Runs ProblemLoadCoroutine for the fragment on the IO dispatcher and suspends until it finishes.
 */
package ui.help

import com.landeno.rjyczj.hidden.ui.help.ProblemFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun ProblemLaunchCoroutine(fragment: ProblemFragment) =
    withContext(Dispatchers.IO) { ProblemLoadCoroutine(fragment) }
