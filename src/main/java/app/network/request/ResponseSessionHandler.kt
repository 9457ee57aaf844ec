package app.network.request

/**
 * Only clears the holder; it makes no network call of its own.
 */
suspend fun handleResponseSession(repository: ApiServiceProvider) {
    repository.getWxAppHolder().clear()
}
