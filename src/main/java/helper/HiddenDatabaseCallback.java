package helper;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.landeno.rjyczj.hidden.database.HiddenDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema version 1 of HiddenDatabase: creates, drops and validates tb_hidden (what Room's
 * processor writes as the open-helper delegate of HiddenDatabase_Impl).
 */
public final class HiddenDatabaseCallback extends RoomOpenHelper.Delegate {
   private final HiddenDatabase_Impl database;

   public HiddenDatabaseCallback(HiddenDatabase_Impl database) {
      // 1 is the schema version this delegate creates and validates.
      super(1);
      this.database = database;
   }

   @Override
   public void createAllTables(SupportSQLiteDatabase db) {
      // Column types, NOT NULL and the key must match onValidateSchema, or every open fails
      // validation.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tb_hidden` (`packageName` TEXT NOT NULL, `name` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // On open, Room compares the stored identity hash with this schema's; a mismatch makes it
      // refuse the file.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f31ed912fca157a7fb99e45230f097bc')");
   }

   @Override
   public void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `tb_hidden`");
   }

   @Override
   public void onCreate(SupportSQLiteDatabase db) {
   }

   @Override
   public void onOpen(SupportSQLiteDatabase db) {
      database.onOpened(db);
   }

   @Override
   public void onPreMigrate(SupportSQLiteDatabase db) {
   }

   @Override
   public void onPostMigrate(SupportSQLiteDatabase db) {
   }

   @Override
   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      final HashMap<String, TableInfo.Column> _columnsTbHidden = new HashMap<String, TableInfo.Column>(3);
      // Arguments: name, type, not null, key position (1 = first key column, 0 = not a key),
      // default value.
      _columnsTbHidden.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsTbHidden.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      _columnsTbHidden.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      final TableInfo _infoTbHidden = new TableInfo("tb_hidden", _columnsTbHidden, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
      final TableInfo _existingTbHidden = TableInfo.read(db, "tb_hidden");
      // Any difference in columns, foreign keys or indices fails the open with this expected/found
      // text.
      if (!_infoTbHidden.equals(_existingTbHidden)) {
         return new RoomOpenHelper.ValidationResult(false, "tb_hidden(entity.AppEntity).\n"
                 + " Expected:\n" + _infoTbHidden + "\n"
                 + " Found:\n" + _existingTbHidden);
      }
      return new RoomOpenHelper.ValidationResult(true, null);
   }
}
