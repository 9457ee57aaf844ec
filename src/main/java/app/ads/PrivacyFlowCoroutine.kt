package app.ads

import kotlinx.coroutines.flow.collectLatest

suspend fun runPrivacyFlow() {
    // collectLatest cancels any privacy init still running when initFlow emits a new value.
    AdSdkInitializer.initFlow.collectLatest {
        AdSdkInitializer.initPrivacyFlow()
    }
}
