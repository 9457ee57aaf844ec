package app.cache

/** What CacheProviderFactory builds over a storage supplier. */
interface CacheProvider
