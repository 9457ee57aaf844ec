/*
 * Returns a Storage chosen by index on each call. Index 0 wraps MMKV's default instance, which
 * needs MMKV initialized first, and any other index gives a new MemoryStorage object.
 */
package app.storage

import com.tencent.mmkv.MMKV

class StorageSupplier(private val index: Int) : () -> Storage {

    override operator fun invoke(): Storage {
        return when (index) {
            0 -> MmkvStorage(MMKV.defaultMMKV())
            else -> MemoryStorage()
        }
    }

    companion object {
        @JvmField
        val STORAGE = StorageSupplier(0)

        @JvmField
        val USER_STORAGE = StorageSupplier(1)
    }
}
