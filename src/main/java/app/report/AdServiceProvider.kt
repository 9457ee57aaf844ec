package app.report

import app.repository.AdServerApi
import app.repository.ApiServiceProvider

/** The ad server client, as the local ad loaders ask for it. */
object AdServiceProvider {
    /**
     * Builds a new AdServerApi, with its own OkHttp client, on every call; get() is the same call.
     */
    fun provide(): AdServerApi = ApiServiceProvider.get()

    fun get(): AdServerApi = provide()
}
