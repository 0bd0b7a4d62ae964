/*
 * Stores and reads RemoteControl rows in a 15-column SQLite table through Room, implementing
 * RemoteControlDao. The constructor builds three statement adapters that bind an entity's fields
 * to SQL placeholders: one for insert-or-replace, one for delete by id and one for update by id.
 * Each write method runs its adapter inside a database transaction, so a failure rolls back. Read
 * methods bind their arguments to a pooled query, look up column indexes by name and copy each row
 * into a new RemoteControl, turning SQL NULL into Java null for text columns. getAllFlow wraps the
 * same row mapping in a coroutine Flow that runs the query again when the table changes.
 */
package com.rallevex.remote.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallevex.remote.entity.RemoteControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteControlDao_Impl implements RemoteControlDao {
  // Database shared by all three adapters and all queries. Transactions are opened and closed on
  // it, and the adapters prepare their statements against it.
  private final RoomDatabase __db;

  // Holds one insert statement that is bound again for each entity written. Used by both insert
  // and inserts.
  private final EntityInsertionAdapter<RemoteControl> __insertionAdapterOfRemoteControl;

  private final EntityDeletionOrUpdateAdapter<RemoteControl> __deletionAdapterOfRemoteControl;

  private final EntityDeletionOrUpdateAdapter<RemoteControl> __updateAdapterOfRemoteControl;

  public RemoteControlDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteControl = new EntityInsertionAdapter<RemoteControl>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as SQL NULL, so the database picks the key instead of
        // storing 0. An entity built with id 0 gets a new key, while one with id 7 is written
        // under key 7. OR REPLACE first removes any row that conflicts with the new one, for
        // example an existing row with id 7, and then inserts the new row.
        return "INSERT OR REPLACE INTO `RemoteControl` (`id`,`sortTop`,`categoryId`,`categoryName`,`brandId`,`brandName`,`cityCode`,`cityName`,`operatorId`,`operatorName`,`name`,`remote`,`protocol`,`remoteMap`,`subCategory`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteControl value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSortTop());
        stmt.bindLong(3, value.getCategoryId());
        // Text fields are checked for null first, because the framework's bindString does not
        // accept null. A null value is stored as SQL NULL instead.
        if (value.getCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryName());
        }
        stmt.bindLong(5, value.getBrandId());
        if (value.getBrandName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandName());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCityCode());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCityName());
        }
        if (value.getOperatorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOperatorId());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOperatorName());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getRemote() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemote());
        }
        if (value.getProtocol() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProtocol());
        }
        if (value.getRemoteMap() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRemoteMap());
        }
        // subCategory is the fifteenth and last placeholder, matching the fifteen columns listed
        // in the INSERT.
        stmt.bindLong(15, value.getSubCategory());
      }
    };
    // Adapter that deletes a row identified only by the entity's id. All other fields of the
    // entity are ignored.
    this.__deletionAdapterOfRemoteControl = new EntityDeletionOrUpdateAdapter<RemoteControl>(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row, since it matches on the single id value. An id that matches no
        // row deletes nothing and raises no error.
        return "DELETE FROM `RemoteControl` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteControl value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Adapter that overwrites every column of the row whose id matches the entity's id.
    this.__updateAdapterOfRemoteControl = new EntityDeletionOrUpdateAdapter<RemoteControl>(__db) {
      @Override
      public String createQuery() {
        // Has sixteen placeholders: fifteen for the SET list, in the same order as the INSERT, and
        // a sixteenth for the WHERE clause. OR ABORT stops the statement and throws if a
        // constraint is violated.
        return "UPDATE OR ABORT `RemoteControl` SET `id` = ?,`sortTop` = ?,`categoryId` = ?,`categoryName` = ?,`brandId` = ?,`brandName` = ?,`cityCode` = ?,`cityName` = ?,`operatorId` = ?,`operatorName` = ?,`name` = ?,`remote` = ?,`protocol` = ?,`remoteMap` = ?,`subCategory` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteControl value) {
        // The id is written back into its own column. Since the WHERE clause uses the same getId
        // value, an update can never move a row to a new key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSortTop());
        stmt.bindLong(3, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryName());
        }
        stmt.bindLong(5, value.getBrandId());
        if (value.getBrandName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandName());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCityCode());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCityName());
        }
        if (value.getOperatorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOperatorId());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOperatorName());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getRemote() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemote());
        }
        if (value.getProtocol() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProtocol());
        }
        if (value.getRemoteMap() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRemoteMap());
        }
        stmt.bindLong(15, value.getSubCategory());
        // Locates the row to overwrite. If no row has this id, the update changes nothing.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  @Override
  public long insert(final RemoteControl remoteControl) {
    // Fails fast if this blocking call is made while a coroutine-based transaction is active on
    // this database.
    __db.assertNotSuspendingTransaction();
    // A transaction commits only if setTransactionSuccessful runs before endTransaction. If the
    // insert throws, the finally block ends the transaction without it and the write is rolled
    // back.
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. When the entity's id was 0, this is the key the
      // database assigned. The platform's executeInsert returns -1 if no row was inserted.
      final long _result = __insertionAdapterOfRemoteControl.insertAndReturnId(remoteControl);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<RemoteControl> remoteControls) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the shared insert statement once per element, in list order. All rows share
      // one transaction, so an exception on any element rolls back the rows written before it. An
      // empty list commits without writing anything.
      __insertionAdapterOfRemoteControl.insert(remoteControls);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(final RemoteControl remoteControl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here. Callers cannot tell
      // whether a row actually existed.
      __deletionAdapterOfRemoteControl.handle(remoteControl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RemoteControl remoteControl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. Updating an entity whose id is not in the table
      // silently does nothing.
      __updateAdapterOfRemoteControl.handle(remoteControl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RemoteControl getById(final long id) {
    // The table is referenced without backticks here, unlike the adapter statements. Column names
    // are matched later by name, not position.
    final String _sql = "SELECT * FROM RemoteControl WHERE id = ?";
    // Takes a statement from Room's pool with room for one argument. It must be returned with
    // release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is returned as is, without copying (false), and with no cancellation signal
    // (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before any row is read. A column missing from the table
      // throws at this point instead of returning partial data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSortTop = CursorUtil.getColumnIndexOrThrow(_cursor, "sortTop");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "remote");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfRemoteMap = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteMap");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final RemoteControl _result;
      // Only the first row is read. Since id is matched exactly, zero or one row is expected, and
      // a missing id makes the method return null rather than throw.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // id is read as a long, while sortTop, categoryId, brandId and subCategory are read as
        // int, matching the entity's field types.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpSortTop;
        _tmpSortTop = _cursor.getInt(_cursorIndexOfSortTop);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        // The isNull check keeps a NULL column as Java null instead of letting getString decide.
        // This keeps it separate from an empty string.
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpCityCode;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCityCode = null;
        } else {
          _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRemote;
        if (_cursor.isNull(_cursorIndexOfRemote)) {
          _tmpRemote = null;
        } else {
          _tmpRemote = _cursor.getString(_cursorIndexOfRemote);
        }
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        final String _tmpRemoteMap;
        if (_cursor.isNull(_cursorIndexOfRemoteMap)) {
          _tmpRemoteMap = null;
        } else {
          _tmpRemoteMap = _cursor.getString(_cursorIndexOfRemoteMap);
        }
        final int _tmpSubCategory;
        _tmpSubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        // Arguments must follow the RemoteControl constructor's parameter order. Swapping two
        // same-typed values, such as cityCode and cityName, would compile but store data in the
        // wrong fields.
        _result = new RemoteControl(_tmpId,_tmpSortTop,_tmpCategoryId,_tmpCategoryName,_tmpBrandId,_tmpBrandName,_tmpCityCode,_tmpCityName,_tmpOperatorId,_tmpOperatorName,_tmpName,_tmpRemote,_tmpProtocol,_tmpRemoteMap,_tmpSubCategory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen even if a
      // lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RemoteControl> getAll() {
    final String _sql = "SELECT * FROM RemoteControl";
    // Zero argument slots are needed, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same blocking read as getById, but over every row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSortTop = CursorUtil.getColumnIndexOrThrow(_cursor, "sortTop");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "remote");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfRemoteMap = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteMap");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<RemoteControl> _result = new ArrayList<RemoteControl>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once. With
      // no ORDER BY, the row order is whatever SQLite returns.
      while (_cursor.moveToNext()) {
        final RemoteControl _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpSortTop;
        _tmpSortTop = _cursor.getInt(_cursorIndexOfSortTop);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpCityCode;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCityCode = null;
        } else {
          _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRemote;
        if (_cursor.isNull(_cursorIndexOfRemote)) {
          _tmpRemote = null;
        } else {
          _tmpRemote = _cursor.getString(_cursorIndexOfRemote);
        }
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        final String _tmpRemoteMap;
        if (_cursor.isNull(_cursorIndexOfRemoteMap)) {
          _tmpRemoteMap = null;
        } else {
          _tmpRemoteMap = _cursor.getString(_cursorIndexOfRemoteMap);
        }
        final int _tmpSubCategory;
        _tmpSubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        _item = new RemoteControl(_tmpId,_tmpSortTop,_tmpCategoryId,_tmpCategoryName,_tmpBrandId,_tmpBrandName,_tmpCityCode,_tmpCityName,_tmpOperatorId,_tmpOperatorName,_tmpName,_tmpRemote,_tmpProtocol,_tmpRemoteMap,_tmpSubCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<RemoteControl>> getAllFlow() {
    final String _sql = "SELECT * FROM RemoteControl";
    // The statement is taken from the pool once, outside the Callable. It is reused each time the
    // Flow runs the query again, so it cannot be released after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker watches the RemoteControl table. Each committed change to it,
    // including one from insert, inserts, del or update in this class, makes the Flow run call
    // again and emit a fresh list. The false argument runs the query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RemoteControl"}, new Callable<List<RemoteControl>>() {
      @Override
      public List<RemoteControl> call() throws Exception {
        // Runs on every emission. Each run opens and closes its own cursor but keeps the shared
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSortTop = CursorUtil.getColumnIndexOrThrow(_cursor, "sortTop");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "remote");
          final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
          final int _cursorIndexOfRemoteMap = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteMap");
          final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
          // Same row-by-row mapping as getAll, producing a new list for every emission.
          final List<RemoteControl> _result = new ArrayList<RemoteControl>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteControl _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSortTop;
            _tmpSortTop = _cursor.getInt(_cursorIndexOfSortTop);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final int _tmpBrandId;
            _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpCityCode;
            if (_cursor.isNull(_cursorIndexOfCityCode)) {
              _tmpCityCode = null;
            } else {
              _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final String _tmpOperatorId;
            if (_cursor.isNull(_cursorIndexOfOperatorId)) {
              _tmpOperatorId = null;
            } else {
              _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            }
            final String _tmpOperatorName;
            if (_cursor.isNull(_cursorIndexOfOperatorName)) {
              _tmpOperatorName = null;
            } else {
              _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRemote;
            if (_cursor.isNull(_cursorIndexOfRemote)) {
              _tmpRemote = null;
            } else {
              _tmpRemote = _cursor.getString(_cursorIndexOfRemote);
            }
            final String _tmpProtocol;
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null;
            } else {
              _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
            }
            final String _tmpRemoteMap;
            if (_cursor.isNull(_cursorIndexOfRemoteMap)) {
              _tmpRemoteMap = null;
            } else {
              _tmpRemoteMap = _cursor.getString(_cursorIndexOfRemoteMap);
            }
            final int _tmpSubCategory;
            _tmpSubCategory = _cursor.getInt(_cursorIndexOfSubCategory);
            _item = new RemoteControl(_tmpId,_tmpSortTop,_tmpCategoryId,_tmpCategoryName,_tmpBrandId,_tmpBrandName,_tmpCityCode,_tmpCityName,_tmpOperatorId,_tmpOperatorName,_tmpName,_tmpRemote,_tmpProtocol,_tmpRemoteMap,_tmpSubCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the statement is left to finalize, because
          // later emissions still need it.
          _cursor.close();
        }
      }

      // Returns the pooled statement when the Callable is garbage-collected. By then no further
      // emissions can run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the type converters this class depends on. The list is empty because every column maps
  // straight to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
