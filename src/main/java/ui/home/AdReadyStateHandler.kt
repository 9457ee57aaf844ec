/*
 * Stores the delivered ad in the shared AdState and marks it loaded, not loading.
 */
package ui.home

import app.ads.AdObject
import bean.AdState

internal class AdReadyStateHandler(private val state: AdState) : (AdObject, Int, Int) -> Unit {
    /**
     * Both Int arguments are ignored.
     */
    override fun invoke(ad: AdObject, firstValue: Int, secondValue: Int) {
        state.ad = ad
        state.isLoaded = true
        state.isLoading = false
    }
}
