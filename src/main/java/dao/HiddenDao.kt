package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.AppEntity

/**
 * Access to tb_hidden. Its implementation is AppDao.
 */
@Dao
interface HiddenDao {
    @Query("SELECT * FROM tb_hidden")
    fun getAll(): List<AppEntity>

    /**
     * REPLACE: inserting a package that is already hidden overwrites its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AppEntity)

    @Query("DELETE FROM tb_hidden WHERE packageName = :packageName")
    fun delete(packageName: String)
}
