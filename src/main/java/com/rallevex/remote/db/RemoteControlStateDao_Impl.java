/*
 * Stores TVSTBStatus rows (id, remote_id, channel) through Room and reads them back by remote id.
 * The constructor builds the insert, update and delete statements once, and later calls reuse
 * them. insert, update and delByRemoteId each run their write in a transaction of its own, while
 * getTVSTBStatusByRemoteId reads without one. Writes find a row by id; lookups and deletes find
 * rows by remote_id.
 */
package com.rallevex.remote.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallevex.remote.control.TVSTBStatus;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteControlStateDao_Impl implements RemoteControlStateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TVSTBStatus> __insertionAdapterOfTVSTBStatus;

  private final EntityDeletionOrUpdateAdapter<TVSTBStatus> __updateAdapterOfTVSTBStatus;

  private final SharedSQLiteStatement __preparedStmtOfDelByRemoteId;

  public RemoteControlStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTVSTBStatus = new EntityInsertionAdapter<TVSTBStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that has not been saved is written
        // without an explicit id. OR REPLACE makes a clash on an existing key replace that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `TVSTBStatus` (`id`,`remote_id`,`channel`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TVSTBStatus value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getChannel());
      }
    };
    this.__updateAdapterOfTVSTBStatus = new EntityDeletionOrUpdateAdapter<TVSTBStatus>(__db) {
      @Override
      public String createQuery() {
        // The fourth parameter is the entity's id again, so the row is matched by its id. OR ABORT
        // makes a constraint clash throw, and an id that matches no row changes nothing.
        return "UPDATE OR ABORT `TVSTBStatus` SET `id` = ?,`remote_id` = ?,`channel` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TVSTBStatus value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getChannel());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDelByRemoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TVSTBStatus where remote_id=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TVSTBStatus tvStbStatus) {
    // Room's guard against this blocking call being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite gave the inserted or replacing row.
      final long _result = __insertionAdapterOfTVSTBStatus.insertAndReturnId(tvStbStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful has not run, as when the insert throws, ending the transaction
      // rolls it back.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TVSTBStatus tvStbStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTVSTBStatus.handle(tvStbStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delByRemoteId(final long id) {
    __db.assertNotSuspendingTransaction();
    // The compiled delete is shared. It is bound before the transaction and handed back in the
    // outer finally, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelByRemoteId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Removes every row with this remote_id; a remote_id that matches no row is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelByRemoteId.release(_stmt);
    }
  }

  @Override
  public TVSTBStatus getTVSTBStatusByRemoteId(final long id) {
    // With limit 1 and no order by, SQLite decides which row comes back when several share the
    // remote_id.
    final String _sql = "select * from TVSTBStatus where remote_id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final TVSTBStatus _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRemoteId;
        _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        final int _tmpChannel;
        _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
        _result = new TVSTBStatus(_tmpId,_tmpRemoteId,_tmpChannel);
      } else {
        // A remote with no stored status yields null.
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run even if reading throws: the cursor is closed and the query object goes back
      // to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is a plain integer, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
