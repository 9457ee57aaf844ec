/*
 * Builds a coroutine dispatcher over an asynchronous Handler on the main looper, once, when the
 * object is first used. createHandler chooses how to build that Handler from the platform version.
 */
package app.ui.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandlers {

    /**
     * Any error from building the handler, including reflection failures, is kept as a failure so
     * that setting up the object itself does not throw.
     */
    private val mainResult: Result<HandlerDispatcher> = try {
        Result.success(createHandler(Looper.getMainLooper()).asCoroutineDispatcher())
    } catch (e: Throwable) {
        Result.failure(e)
    }

    // Dispatcher on the main looper, or null if it could not be created
    private val mainDispatcher: HandlerDispatcher? = mainResult.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null
    const val NO_FLAGS = 0

    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later, the static Handler.createAsync is called through reflection.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
        }
        try {
            // Older versions use the (Looper, Callback, boolean async) constructor with async set
            // to true. If it is absent, a plain synchronous Handler is returned. Only
            // NoSuchMethodException is caught here.
            val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
            return constructor.newInstance(looper, null, true)
        } catch (ignore: NoSuchMethodException) {
            return Handler(looper)
        }


    }
}
