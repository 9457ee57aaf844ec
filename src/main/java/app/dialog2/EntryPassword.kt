/*
 * Keeps the entry password and a first-use flag in memory. Both are loaded once from
 * PreferenceStore when the object is first accessed and written back on each change. A separate
 * in-memory flag records whether password input is currently in progress and is never persisted.
 */
package app.dialog2

import android.util.Log

object EntryPassword {
    @JvmField
    var entryPassword: String = PreferenceStore.get("", "KEY_ENTRY_PASSWORD") as String
    @JvmField
    var isFirstUse: Boolean = PreferenceStore.get(true, "KEY_IS_FIRST_USE_PASSWORD") as Boolean
    private var isCurInputEntryPassword = false

    @JvmStatic
    fun hasEntryPassword(): Boolean {
        return entryPassword.isNotEmpty()
    }

    @JvmStatic
    fun savePassword(password: String) {
        entryPassword = password
        PreferenceStore.put(password, "KEY_ENTRY_PASSWORD")
        // Saving a password resets the first-use flag to true.
        setFirstUse(true)
    }

    @JvmStatic
    fun checkPassword(password: String): Boolean {
        // With no password set, any input is accepted.
        return if (entryPassword.isNotEmpty()) password == entryPassword else true
    }

    @JvmStatic
    fun setFirstUse(isFirstUse: Boolean) {
        // This logs the previous value, since it runs before the assignment below.
        Log.e("dev-EntryPasswordManager", "isFirstUse -> ${EntryPassword.isFirstUse}")
        EntryPassword.isFirstUse = isFirstUse
        PreferenceStore.put(EntryPassword.isFirstUse, "KEY_IS_FIRST_USE_PASSWORD")
    }

    @JvmStatic
    fun isCurInputEntryPassword(): Boolean {
        Log.e("dev-EntryPasswordManager", "isCurInputEntryPassword -> $isCurInputEntryPassword")
        return isCurInputEntryPassword
    }

    @JvmStatic
    fun setCurInputEntry(isCurInputEntryPassword: Boolean) {
        Log.e("dev-EntryPasswordManager", "setIsCurInputEntryPassword -> $isCurInputEntryPassword")
        // This flag is not persisted, so it reads false again after a process restart.
        this.isCurInputEntryPassword = isCurInputEntryPassword
    }
}
