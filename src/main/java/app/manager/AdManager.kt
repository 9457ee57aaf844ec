package app.manager

/** Koin single carrying this build's channel ("003") and its welfare flag. */
class AdManager {
    /**
     * Mutable, so readers see whatever was last set on the shared single.
     */
    var channel: String = "003"
    var welfare: String = ""
}
