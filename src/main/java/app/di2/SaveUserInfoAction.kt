/*
 * Stores each emitted user record in the global session and VIP state. When the record has no
 * token, it registers a tourist account.
 */
package app.di2

import com.landeno.android.repository.network.api.model.UserInfo
import app.dialog2.PrivacyImageEngine

internal class SaveUserInfoAction(
    private val sessionHolder: UserSession
) : suspend (UserInfo?) -> Unit {

    override suspend fun invoke(userInfo: UserInfo?) {
        // A null record is skipped, leaving the earlier session data in place.
        val cached = userInfo ?: return
        app.dialog2.UserSession.userInfo = cached
        PrivacyImageEngine.setVip(cached.is_vip ?: false, false)
        if (PrivacyImageEngine.isVip()) {
            PrivacyImageEngine.setVip(true, true)
        }
        // No token yet: register as a tourist.
        val needRegister = cached.token.isNullOrBlank()
        if (needRegister) {
            sessionHolder.apiLazy.value.registerTourist()
        }
    }

}
