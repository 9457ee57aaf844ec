/*
 * Room's concrete database for the single tb_hidden table. createOpenHelper wires RoomOpenHelper
 * to HiddenDatabaseCallback, and on open that callback calls onOpened to store the connection,
 * start invalidation tracking and run the registered callbacks. hiddenDao lazily builds one AppDao
 * that all callers share. clearAllTables empties the table and then compacts the file.
 */
package com.landeno.rjyczj.hidden.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import helper.HiddenDatabaseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AppDao;
import dao.HiddenDao;

@SuppressWarnings("deprecation")
public final class HiddenDatabase_Impl extends HiddenDatabase {
   /**
    * This field is written only under the lock in hiddenDao. It is volatile so that a thread
    * skipping the lock still sees a fully built instance.
    */
   public volatile AppDao hiddenDaoInstance;

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The two hash strings are the identity hashes that Room checks against the stored schema,
      // and a mismatch makes the open fail.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new HiddenDatabaseCallback(this), "f31ed912fca157a7fb99e45230f097bc", "057c16fb5280c67d178fc843d159134c");
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
      final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      // Only tb_hidden is observed. There are no shadow tables or views, so both maps stay empty.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_hidden");
   }

   @Override
   public void clearAllTables() {
      // Throws if called on the main thread, because the delete, checkpoint and VACUUM all block
      // on disk.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `tb_hidden`");
         super.setTransactionSuccessful();
      } finally {
        super.endTransaction();
        // This runs after the transaction ends so the checkpoint copies the delete from the WAL
        // into the main file. VACUUM is skipped while an outer transaction is still open, because
        // SQLite refuses to run it inside one.
        _db.query("PRAGMA wal_checkpoint(FULL)").close();
        if (!_db.inTransaction()) {
          _db.execSQL("VACUUM");
        }
      }
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // HiddenDao needs no type converters.
      _typeConvertersMap.put(HiddenDao.class, Collections.<Class<?>>emptyList());
      return _typeConvertersMap;
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
      return _autoMigrationSpecsSet;
   }

   @Override
   public List<Migration> getAutoMigrations(
       @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      List<Migration> _autoMigrations = new ArrayList<Migration>();
      return _autoMigrations;
   }

   /**
    * Called by HiddenDatabaseCallback when the file opens: what the generated delegate does in
    * onOpen, where the protected members of RoomDatabase can be reached.
    */
   public void onOpened(SupportSQLiteDatabase db) {
      mDatabase = db;
      // mDatabase must be set first, because the tracker is initialised on this same open
      // connection.
      internalInitInvalidationTracker(db);
      if (mCallbacks != null) {
         for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
         }
      }
   }

   @Override
   public HiddenDao hiddenDao() {
      if (hiddenDaoInstance != null) {
         return hiddenDaoInstance;
      } else {
        synchronized(this) {
          // Second check under the lock: if two threads both pass the first test, still only one
          // AppDao is created.
          if (hiddenDaoInstance == null) {
            hiddenDaoInstance = new AppDao(this);
          }
          return hiddenDaoInstance;
        }
      }
   }
}
