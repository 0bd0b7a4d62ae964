/*
 * Implements the Room database for two tables, RemoteControl and TVSTBStatus, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates the tables and a unique index.
 * On open, the delegate checks that the columns and indices on disk match the expected TableInfo,
 * and it forwards create, open and destructive-migration events to the registered callbacks. The
 * invalidation tracker watches both tables so observers hear when either changes. DAOs are created
 * lazily and cached in volatile fields under a lock on the database object, and clearAllTables
 * empties both tables in one transaction, then checkpoints and vacuums.
 */
package com.rallevex.remote.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteControlDb_Impl extends RemoteControlDb {
  // Cached DAO, written only inside synchronized(this). volatile makes the unlocked first read see
  // a fully constructed instance.
  private volatile RemoteControlDao _remoteControlDao;

  private volatile RemoteControlStateDao _remoteControlStateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) fixes the schema version at 1. The same hash string is passed as both the
    // identity and the legacy hash and is also written into room_master_table in createAllTables,
    // so all three copies must change together with the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteControl` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sortTop` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `brandId` INTEGER NOT NULL, `brandName` TEXT NOT NULL, `cityCode` TEXT, `cityName` TEXT, `operatorId` TEXT, `operatorName` TEXT, `name` TEXT NOT NULL, `remote` TEXT NOT NULL, `protocol` TEXT NOT NULL, `remoteMap` TEXT NOT NULL, `subCategory` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TVSTBStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` INTEGER NOT NULL, `channel` INTEGER NOT NULL)");
        // The unique index allows at most one TVSTBStatus row per remote_id; a second plain insert
        // with the same remote_id fails with a constraint error.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TVSTBStatus_remote_id` ON `TVSTBStatus` (`remote_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with the same id, so running creation again
        // rewrites the stored hash instead of failing.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de70106d74e6cac585a6bfa9adf1aa87')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. room_master_table stays, and its row is replaced
        // if createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `RemoteControl`");
        db.execSQL("DROP TABLE IF EXISTS `TVSTBStatus`");
        // The callback list is read once into a local; a null list means none were registered, and
        // the loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so a
        // callback's onOpen already works on a database whose table changes are tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration step and removes FTS synchronisation triggers found in the
        // database.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column takes a name, SQL type, not-null flag, primary-key position and default. For
        // example, id is INTEGER, not null, at key position 1, while cityCode is TEXT with
        // not-null false because its CREATE statement has no NOT NULL. Capacity 15 matches the 15
        // columns.
        final HashMap<String, TableInfo.Column> _columnsRemoteControl = new HashMap<String, TableInfo.Column>(15);
        _columnsRemoteControl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("sortTop", new TableInfo.Column("sortTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("operatorId", new TableInfo.Column("operatorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("remote", new TableInfo.Column("remote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("protocol", new TableInfo.Column("protocol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("remoteMap", new TableInfo.Column("remoteMap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteControl.put("subCategory", new TableInfo.Column("subCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteControl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteControl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteControl = new TableInfo("RemoteControl", _columnsRemoteControl, _foreignKeysRemoteControl, _indicesRemoteControl);
        // TableInfo.read loads the actual columns, foreign keys and indices from the open
        // database. equals compares them with the expected set, so an added, dropped or retyped
        // column fails validation.
        final TableInfo _existingRemoteControl = TableInfo.read(db, "RemoteControl");
        if (!_infoRemoteControl.equals(_existingRemoteControl)) {
          // Only the first mismatching table is reported: RemoteControl is checked first, and
          // TVSTBStatus is never examined if this check fails.
          return new RoomOpenHelper.ValidationResult(false, "RemoteControl(com.rallevex.remote.entity.RemoteControl).\n"
                  + " Expected:\n" + _infoRemoteControl + "\n"
                  + " Found:\n" + _existingRemoteControl);
        }
        final HashMap<String, TableInfo.Column> _columnsTVSTBStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsTVSTBStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVSTBStatus.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVSTBStatus.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTVSTBStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTVSTBStatus = new HashSet<TableInfo.Index>(1);
        // The expected index must match the created one in name, uniqueness, column list and ASC
        // order, or validation fails even when the columns agree.
        _indicesTVSTBStatus.add(new TableInfo.Index("index_TVSTBStatus_remote_id", true, Arrays.asList("remote_id"), Arrays.asList("ASC")));
        final TableInfo _infoTVSTBStatus = new TableInfo("TVSTBStatus", _columnsTVSTBStatus, _foreignKeysTVSTBStatus, _indicesTVSTBStatus);
        final TableInfo _existingTVSTBStatus = TableInfo.read(db, "TVSTBStatus");
        if (!_infoTVSTBStatus.equals(_existingTVSTBStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "TVSTBStatus(com.rallevex.remote.control.TVSTBStatus).\n"
                  + " Expected:\n" + _infoTVSTBStatus + "\n"
                  + " Found:\n" + _existingTVSTBStatus);
        }
        // true with a null message means both tables matched what the entities describe.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "de70106d74e6cac585a6bfa9adf1aa87", "de70106d74e6cac585a6bfa9adf1aa87");
    // The database file name comes from config.name, and the factory in config chooses which
    // SQLite helper opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables and no views are declared, so only these two table names are tracked.
    // Any table the DAOs read must be listed here for its changes to reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RemoteControl","TVSTBStatus");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RemoteControl`");
      _db.execSQL("DELETE FROM `TVSTBStatus`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when a DELETE throws. If
      // setTransactionSuccessful has not run, ending it rolls the deletes back.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so the
    // builder can match them against the converters it was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RemoteControlDao.class, RemoteControlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteControlStateDao.class, RemoteControlStateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database requires no auto-migration spec classes.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: no auto migrations are registered for this schema.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RemoteControlDao remoteControlDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside synchronized stops two threads from each creating an instance.
    if (_remoteControlDao != null) {
      return _remoteControlDao;
    } else {
      synchronized(this) {
        if(_remoteControlDao == null) {
          _remoteControlDao = new RemoteControlDao_Impl(this);
        }
        return _remoteControlDao;
      }
    }
  }

  @Override
  public RemoteControlStateDao remoteControlStateDao() {
    // Uses the same lock on this as remoteControlDao, so the first creation of one DAO can briefly
    // wait on the first creation of the other.
    if (_remoteControlStateDao != null) {
      return _remoteControlStateDao;
    } else {
      synchronized(this) {
        if(_remoteControlStateDao == null) {
          _remoteControlStateDao = new RemoteControlStateDao_Impl(this);
        }
        return _remoteControlStateDao;
      }
    }
  }
}
