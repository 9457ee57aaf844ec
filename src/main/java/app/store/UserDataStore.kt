/*
 * Persists the logged-in user's profile fields in their own preferences DataStore, whose keys
 * MappingCollector reads back to build a UserInfo. saveUserInfo writes every key in one edit,
 * clear wipes them all, and isVip reads the current snapshot synchronously.
 */
package app.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.landeno.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * 用户信息仓库
 * 封装 DataStore 的读取、保存逻辑。
 */
class UserDataStore(context: Context) : WxAppHolder {

    companion object {
        /**
         * This is a separate file from the device-id store, so clear() leaves the device id
         * untouched.
         */
        private val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "com.hncj.dataStore.userDataStore")

        //================== Key ==================
        val idKey = intPreferencesKey("Id")
        val tokenKey = stringPreferencesKey("Token")
        val nicknameKey = stringPreferencesKey("Nickname")
        val headImgUrlKey = stringPreferencesKey("HeadImgUrl")
        val loginTypeKey = intPreferencesKey("LoginType")
        val isVipKey = booleanPreferencesKey("IsVip")
        val expireTimeKey = stringPreferencesKey("ExpireTime")
        val isBindWechatKey = booleanPreferencesKey("IsBindWechat")
        val mobileKey = stringPreferencesKey("Mobile")
        val scoreCountKey = intPreferencesKey("ScoreCount")
        val usableCountKey = intPreferencesKey("UsableCount")
    }

    @JvmField
    val dataStore: DataStore<Preferences> = context.userDataStore

    // ==================== 登录状态 ====================

    override suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    fun isVip(): Boolean {
        // runBlocking blocks the calling thread until the first snapshot is read, and a missing
        // key counts as not VIP.
        return runBlocking {
            dataStore.data.first()[isVipKey] == true
        }
    }

    // ==================== 保存用户信息 ====================

    /**
     * 保存用户信息
     */
    override suspend fun saveUserInfo(info: UserInfoResponse) {
        // All keys are written in one edit, so readers see either the old or the new profile. Each
        // null field gets a default: for example, a null id becomes -1, which MappingCollector
        // maps to no user.
        dataStore.edit {
            it[loginTypeKey] = info.login_type ?: 0
            it[expireTimeKey] = info.expire_time ?: ""
            it[headImgUrlKey] = info.head_img_url ?: ""
            it[idKey] = info.id ?: -1
            it[isBindWechatKey] = info.is_bind_wechat ?: false
            it[isVipKey] = info.is_vip ?: false
            it[mobileKey] = info.mobile ?: ""
            it[nicknameKey] = info.nickname ?: ""
            it[scoreCountKey] = info.score_count ?: 0
            it[tokenKey] = info.token ?: ""
            it[usableCountKey] = info.usable_count ?: 0
        }
    }
}
