package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AppEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Room implementation of HiddenDao (what Room's processor writes as HiddenDao_Impl).
 */
@SuppressWarnings("deprecation")
public final class AppDao implements HiddenDao {
   private final RoomDatabase __db;

   private final EntityInsertionAdapter<AppEntity> __insertionAdapterOfAppEntity;

   private final SharedSQLiteStatement __preparedStmtOfDelete;

   public AppDao(RoomDatabase __db) {
      this.__db = __db;
      // OR REPLACE: a second insert with the same packageName replaces that row, so its name and
      // time become the newest ones.
      this.__insertionAdapterOfAppEntity = new EntityInsertionAdapter<AppEntity>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `tb_hidden` (`packageName`,`name`,`time`) VALUES (?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, AppEntity entity) {
            // Binding positions follow the column list: 1 packageName, 2 name, 3 time.
            statement.bindString(1, entity.packageName);
            statement.bindString(2, entity.name);
            statement.bindLong(3, entity.time);
         }
      };
      this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM tb_hidden WHERE packageName = ?";
         }
      };
   }

   @Override
   public void insert(final AppEntity entity) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfAppEntity.insert(entity);
         // Without this call, endTransaction in finally rolls the insert back, just as on an
         // exception.
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void delete(final String packageName) {
      __db.assertNotSuspendingTransaction();
      // The shared statement is reused across calls; the outer finally returns it even when the
      // delete throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
      _stmt.bindString(1, packageName);
      try {
         __db.beginTransaction();
         try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
         } finally {
            __db.endTransaction();
         }
      } finally {
         __preparedStmtOfDelete.release(_stmt);
      }
   }

   @Override
   public List<AppEntity> getAll() {
      // The query has no bind arguments, hence 0.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_hidden", 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         // Sized to the row count; an empty table gives an empty list, never null.
         final List<AppEntity> _result = new ArrayList<AppEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            _result.add(new AppEntity(_cursor.getString(_cursorIndexOfPackageName), _cursor.getString(_cursorIndexOfName), _cursor.getLong(_cursorIndexOfTime)));
         }
         return _result;
      } finally {
         // The cursor is closed before the query goes back to Room's pool.
         _cursor.close();
         _statement.release();
      }
   }
}
