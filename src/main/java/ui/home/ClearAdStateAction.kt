/*
 * Drops the stored ad and marks the shared AdState closed and not loading.
 */
package ui.home

import bean.AdState

internal class ClearAdStateAction(private val state: AdState) : () -> Unit {
    override fun invoke() {
        state.ad = null
        state.isLoading = false
        state.isClosed = true
    }
}
