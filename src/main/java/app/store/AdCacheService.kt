package app.store

/**
 * Koin single of the ad layer (KoinModuleDeclaration tag 0; App reads it from CrashHandler for
 * AdConfig). Nothing in the tree calls a member of it.
 */
class AdCacheService
