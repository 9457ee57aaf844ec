package app.database

import android.content.Context
import androidx.room.Room
import com.landeno.rjyczj.hidden.database.HiddenDatabase

/**
 * Holds the app's one HiddenDatabase; App.onCreate builds it.
 */
object AppDatabaseHolder {
    @JvmField
    var database: HiddenDatabase? = null

    @JvmStatic
    fun initialize(context: Context) {
        // Uses the application context, so the database never holds an activity.
        database = Room.databaseBuilder(context.applicationContext, HiddenDatabase::class.java, "hidden.db").build()
    }

    @JvmStatic
    fun get(): HiddenDatabase = database!!
}
