package testsupport

import android.os.Looper
import app.dialog2.UserSession
import app.network.request.ApiRepository
import app.store.DeviceIdRepository
import app.store.UserDataStore
import app.store.WxAppHolder
import appserver.AppServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import prefs.SettingsStore
import java.io.File
import java.io.RandomAccessFile
import java.lang.reflect.Modifier
import java.net.BindException
import java.net.URI
import java.nio.channels.FileLock
import java.util.Properties
import java.util.concurrent.TimeUnit

/**
 * A test of the app as it starts: Robolectric creates the manifest's App before each test method, and its onCreate
 * (Koin with assets/koin.properties, crash handler, Room, ad layer, user session) reaches the server stand-in where
 * the app's setting "host" points. The stand-in is started on that port before the class's first App and kept for
 * the class. Surefire runs two test JVMs at once: a lock file named after the port lets one class at a time hold it.
 * Each test starts as a fresh install (new data directory and DataStores: the session registers a new tourist).
 */
abstract class AppTest {
    /** The stored user (the app's user DataStore). */
    protected fun stored() = runBlocking { store().dataStore.data.first() }

    /**
     * Waits until the session has a user with a token, which it takes from the store only (polling the store itself
     * before its first write can meet DataStore 1.1.1's first-write race: FileNotFoundException).
     */
    protected fun signedIn() = waitFor { !UserSession.userInfo?.token.isNullOrEmpty() }

    /** Signs in by phone as LoginActivity does, with the code that the server sent, once the start's tourist is in. */
    protected fun signInByPhone(mobile: String = "13800000000") {
        // Waits for the start-up tourist first, so the phone login replaces it rather than racing
        // its registration.
        signedIn()
        val api = GlobalContext.get().get<ApiRepository>()
        offMain { api.sendMobileCode(mobile); api.loginMobile(mobile, server.sentCode(mobile)!!) }
        // The phone shows first, then the second signedIn waits for the new token.
        waitFor { UserSession.userInfo?.mobile == mobile }
        signedIn()
    }

    @After
    fun stopApp() {
        try {
            // Lets the session's start-up writes finish before teardown. The finally still stops
            // Koin and resets the stores if this times out.
            signedIn()
        } finally {
            // Stopped so the next test's App can start Koin again; a second startKoin while one
            // runs throws.
            stopKoin()
            freshDataStores()
            // Cleared so the next test's signedIn waits for that test's own tourist.
            UserSession.userInfo = null
        }
    }

    companion object {
        lateinit var server: AppServer
        private lateinit var lock: FileLock

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val settings = File("src/main/assets/koin.properties").reader().use { Properties().apply { load(it) } }
            val port = URI(settings.getProperty("host")).port
            // One 3-minute deadline covers both waiting for the lock and waiting for the port.
            val end = System.currentTimeMillis() + 180_000
            // Fails with "port … stays busy" once the deadline has passed; otherwise sleeps 100
            // ms.
            fun pause() = check(System.currentTimeMillis() < end) { "port $port stays busy" }.also { Thread.sleep(100) }
            val channel = RandomAccessFile(File(System.getProperty("java.io.tmpdir"), "appserver-$port.lock"), "rw").channel
            // tryLock returns null while the other test JVM holds the file's lock.
            var held = channel.tryLock()
            while (held == null) held = pause().let { channel.tryLock() }
            lock = held
            while (true) {
                try {
                    // The port can still be bound by a server the lock holder has just stopped, so
                    // a BindException is retried.
                    server = AppServer(port).start()
                    return
                } catch (e: BindException) {
                    pause()
                }
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            if (::server.isInitialized) server.stop()
            // Closing the channel releases the lock for the other JVM.
            if (::lock.isInitialized) lock.channel().close()
        }

        private fun store() = GlobalContext.get().get<WxAppHolder>() as UserDataStore

        /**
         * The app's DataStores (user, device id, settings) are process singletons, which outlive the App of a test in
         * this JVM. As on a fresh install, the next App gets new ones on its own data directory; the old ones stop
         * (their scope is cancelled), so what this test's session still had running ends quietly with them.
         */
        private fun freshDataStores() {
            for (owner in listOf(UserDataStore::class.java, DeviceIdRepository::class.java, SettingsStore::class.java)) {
                // The DataStore delegates are held in static fields named "…$delegate".
                for (field in owner.declaredFields.filter { it.name.endsWith("\$delegate") && Modifier.isStatic(it.modifiers) }) {
                    val delegate = field.apply { isAccessible = true }.get(null)
                    fun member(name: String) = delegate.javaClass.getDeclaredField(name).apply { isAccessible = true }
                    (member("scope").get(delegate) as CoroutineScope).cancel()
                    member("scope").set(delegate, CoroutineScope(Dispatchers.IO + SupervisorJob()))
                    // With INSTANCE cleared, the next access builds a new DataStore on the new
                    // App's data directory.
                    member("INSTANCE").set(delegate, null)
                }
            }
        }
    }
}

/** Runs the main looper (coroutines resume on it) until [check] holds, for at most 10 s. */
fun waitFor(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!check()) {
        // Runs 50 ms of looper time per round, then sleeps 20 ms so IO threads can make progress.
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/**
 * Runs [block] on Dispatchers.IO while the main looper runs, and returns its result: the app's success handlers and
 * DataStore writes resume on the main thread, so blocking it (runBlocking) can stall them.
 */
fun <T> offMain(block: suspend () -> T): T {
    val call = CoroutineScope(Dispatchers.IO).async { block() }
    // The main looper runs while waiting, so main-thread resumes inside [block] are not stalled.
    waitFor { call.isCompleted }
    // The call has completed, so await returns at once and rethrows any exception from [block].
    return runBlocking { call.await() }
}
