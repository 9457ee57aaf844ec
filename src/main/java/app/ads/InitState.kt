package app.ads

/** Init states of the ad SDK: not started, and done (SDK started, or skipped on a blacklisted device). */
object InitIdle

/**
 * Set after a start and after a skip, so it does not prove the SDK is running.
 */
object InitDone
