// Part of the Pangle/GroMore stand-in (see ../../TTAdSdk.kt): the mediation config built at init.
package com.bytedance.sdk.openadsdk.mediation.init

class MediationConfigUserInfoForSegment {
    var userId: String? = null
    var channel: String? = null
}

class MediationConfig private constructor(val userInfo: MediationConfigUserInfoForSegment?, val publisherDid: String?) {
    class Builder {
        private var userInfo: MediationConfigUserInfoForSegment? = null
        private var publisherDid: String? = null
        fun setMediationConfigUserInfoForSegment(info: MediationConfigUserInfoForSegment) = apply { userInfo = info }
        fun setOpenAdnTest(open: Boolean) = this
        fun setPublisherDid(did: String) = apply { publisherDid = did }
        fun setHttps(https: Boolean) = this
        fun build() = MediationConfig(userInfo, publisherDid)
    }
}
