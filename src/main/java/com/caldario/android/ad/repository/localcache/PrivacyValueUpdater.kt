/*
 * Forwards a Boolean privacy consent value to AdLocalCache through one shared Function1 instance
 * exposed as UPDATER.
 */
package com.caldario.android.ad.repository.localcache

class PrivacyValueUpdater private constructor() : Function1<Boolean, Unit>{

    override fun invoke(value: Boolean) = AdLocalCache.updatePrivacyValue(agree = value)

    companion object {
        @JvmField
        val UPDATER : Function1<Boolean, Unit> = PrivacyValueUpdater()
    }
}
