package app.market

import app.store.UserDataStore
import app.store.WxAppHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Koin single (KoinModuleDeclaration tag 1): the server's VIP flag of the signed-in user.
 */
class VipService : KoinComponent {
    private val userStore: WxAppHolder by inject()

    /**
     * Throws ClassCastException if WxAppHolder is bound to anything other than UserDataStore.
     */
    fun isVip(): Boolean = (userStore as UserDataStore).isVip()
}
