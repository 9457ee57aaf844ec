package app.store

import android.content.Context

/**
 * Koin single (KoinModuleDeclaration tag 0) holding the application context for the ad layer.
 */
class ContextService(val context: Context)
