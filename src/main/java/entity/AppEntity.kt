package entity

import android.graphics.drawable.Drawable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One hidden app, a row of tb_hidden. The "add" tile of the home grid is an entity with an empty
 * package name.
 */
@Entity(tableName = "tb_hidden")
class AppEntity(
    @PrimaryKey @JvmField var packageName: String = "",
    @JvmField var name: String = "",
    @JvmField var time: Long = 0L,
) {
    /** Loaded from PackageManager when the list is shown, never stored. */
    @Ignore
    @JvmField
    var icon: Drawable? = null
}
