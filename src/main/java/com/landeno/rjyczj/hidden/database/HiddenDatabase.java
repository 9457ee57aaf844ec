/*
 * Room database over AppEntity at schema version 1, with no exported schema file, exposing one
 * HiddenDao.
 */
package com.landeno.rjyczj.hidden.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import entity.AppEntity;
import dao.HiddenDao;

@Database(
   entities = {AppEntity.class},
   version = 1,
   exportSchema = false
)
public abstract class HiddenDatabase extends RoomDatabase {
   public abstract HiddenDao hiddenDao();
}
