package app.ads

import adconfig.AdSdkConfig
import android.content.Context
import com.caldario.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

private suspend fun initPrivacy(
    context: Context,
    oaidStore: AdSdkConfig
) {
    // The block re-runs whenever the ad config or the consent value changes. startInitAd runs each
    // time consent is given or not required.
    AdSdkInitializer.initAdConfig(context).combine(AdLocalCache.getPrivacyAgreeFlow()) { adConfig, agree ->
        adConfig to agree
    }.collectLatest { (adConfig, agree) ->
        if (adConfig.privacyPolicyNotRequired || agree) {
            oaidStore.startInitAd(context)
        }
    }
}
