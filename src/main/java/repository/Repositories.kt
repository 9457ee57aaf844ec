package repository

import app.repository.AdServerApi
import app.repository.ApiServiceProvider

/** The ad server's repositories: local feed ads. */
object Repositories {
    /**
     * Returns whatever ApiServiceProvider supplies; no instance is kept here.
     */
    fun feedRepository(): AdServerApi = ApiServiceProvider.get()
}
