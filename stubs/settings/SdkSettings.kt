package settings

/** Stand-in for the Alipay security SDK's settings holder (the SDK is not served). */
class SdkSettings {
    @Volatile
    var enabled: Boolean = false

    companion object {
        private val instance = SdkSettings()

        @JvmStatic
        fun getInstance(): SdkSettings = instance
    }
}
