package app.manager

/**
 * The app's ad manager, resolved from Koin by DependencyResolver (12, 15, 19-29). Minimal class
 * written by `net` so the binding resolves; `ads` owns it.
 */
class AdManager
