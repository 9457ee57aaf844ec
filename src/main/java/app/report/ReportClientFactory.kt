/*
 * Each call of FACTORY constructs a new ApiSource, and no instance is cached.
 */
package app.report

import app.tracking.LocalFeedRepository as ApiSource

object ReportClientFactory {
    val FACTORY: () -> ApiSource = {
        ApiSource()
    }
}
