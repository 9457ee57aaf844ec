package app.storage

import app.cache.CacheProvider
import com.tencent.mmkv.MMKV

/** A key-value backend that a [CacheProvider] is built over; StorageSupplier makes one on every call. */
interface Storage

/** Storage over an MMKV instance (StorageSupplier.STORAGE). */
class MmkvStorage(val mmkv: MMKV) : Storage

/** Storage that lives in memory only (StorageSupplier.USER_STORAGE). */
class MemoryStorage : Storage

/** The cache provider that CacheProviderFactory.DEFAULT builds; [flag] is the factory's fixed false. */
class GdtExpressMediaListener(val flag: Boolean, val storage: () -> Storage) : CacheProvider

/** The cache provider of CacheProviderFactory's indexes 1, 3, 4 and above, [variant] 0 to 3 in that order. */
class GdtExpressNativeAd(val storage: () -> Storage, val variant: Int) : CacheProvider

/** The cache provider of CacheProviderFactory.SECONDARY (index 2). */
class CacheDelegate(val storage: () -> Storage, val variant: Int) : CacheProvider
