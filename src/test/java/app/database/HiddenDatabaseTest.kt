package app.database

import entity.AppEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTest

@RunWith(org.robolectric.RobolectricTestRunner::class)
class HiddenDatabaseTest : AppTest() {
    /** The same package added twice is one row; the file reopens against its schema; delete is by package. */
    @Test
    fun addTwiceReopenAndDeleteByPackage() = offMainThread {
        // App.onCreate opened the database
        val dao = AppDatabaseHolder.get().hiddenDao()
        // The second insert for the same package replaces the first, so time 2 survives.
        dao.insert(AppEntity("com.example.notes", "Notes", 1L))
        dao.insert(AppEntity("com.example.notes", "Notes", 2L))
        dao.insert(AppEntity("com.example.chat", "Chat", 3L))
        // Closes and reopens, so the file must pass schema validation again on open.
        AppDatabaseHolder.get().close()

        AppDatabaseHolder.initialize(RuntimeEnvironment.getApplication())
        val reopened = AppDatabaseHolder.get().hiddenDao()
        assertEquals(listOf("com.example.notes", "com.example.chat"), reopened.getAll().map { it.packageName })
        assertEquals(2L, reopened.getAll().first().time)

        reopened.delete("com.example.notes")
        assertEquals(listOf("com.example.chat"), reopened.getAll().map { it.packageName })
        AppDatabaseHolder.get().close()
    }

    /** Room refuses the main thread, as the app's DAO callers run on Dispatchers.IO. */
    private fun offMainThread(block: () -> Unit) {
        // get() waits for the block and rethrows its failure wrapped in ExecutionException, so a
        // failed assertion still fails the test.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()
    }
}
