/*
 * Turns each emitted Preferences snapshot into the value that a MappedFlow index asks for. Index 0
 * to 2 emit one stored key, index 3 builds a UserInfo from the user keys, and any other index
 * forwards non-null values unchanged.
 */
package app.store

import androidx.datastore.preferences.core.Preferences
import com.landeno.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

// Projects each emitted value according to index before passing it on
class MappingCollector(
    private val upstream: FlowCollector<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            // Each cast assumes the upstream emits Preferences, and a key that was never written
            // yields null.
            0 -> upstream.emit((value as Preferences)[DeviceIdRepository.deviceIdKey])
            1 -> upstream.emit((value as Preferences)[UserDataStore.loginTypeKey])
            2 -> upstream.emit((value as Preferences)[UserDataStore.tokenKey])
            3 -> {
                val prefs = value as Preferences
                val id = prefs[UserDataStore.idKey]
                // saveUserInfo stores -1 when the response has no id, so that stored value
                // produces null instead of a UserInfo.
                val mapped = if (id == -1) {
                    null
                } else {
                    UserInfo(
                        expire_time = prefs[UserDataStore.expireTimeKey],
                        head_img_url = prefs[UserDataStore.headImgUrlKey],
                        id = id,
                        is_bind_wechat = prefs[UserDataStore.isBindWechatKey],
                        is_vip = prefs[UserDataStore.isVipKey],
                        login_type = prefs[UserDataStore.loginTypeKey],
                        mobile = prefs[UserDataStore.mobileKey],
                        nickname = prefs[UserDataStore.nicknameKey],
                        score_count = prefs[UserDataStore.scoreCountKey],
                        token = prefs[UserDataStore.tokenKey],
                        usable_count = prefs[UserDataStore.usableCountKey],
                    )
                }
                // Emits even when the result is null, so observers also learn that no user is
                // stored.
                upstream.emit(mapped)
            }
            else -> {
                // Null values are dropped here, so collectors of these indexes never receive null.
                if (value != null) {
                    upstream.emit(value)
                }
            }
        }
    }
}
