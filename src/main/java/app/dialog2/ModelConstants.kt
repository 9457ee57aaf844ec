package app.dialog2

/** Build flags. This build is not the all-VIP version: VIP checks apply. */
object ModelConstants {
    /**
     * A compile-time constant, so every branch on it is fixed at build time.
     */
    const val IS_VIP_VERSION = false
}
