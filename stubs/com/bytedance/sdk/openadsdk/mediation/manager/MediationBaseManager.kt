// Part of the Pangle/GroMore stand-in (see ../../TTAdSdk.kt): the mediation manager of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager

class MediationBaseManager {
    /** A loaded stand-in ad is always ready to show. */
    val isReady: Boolean get() = true
    /** The eCPM of the shown ad: the stand-in network bids 0. */
    val showEcpm: MediationAdEcpmInfo? get() = MediationAdEcpmInfo("0", "standin")
}

class MediationAdEcpmInfo(val ecpm: String?, val sdkName: String?)
