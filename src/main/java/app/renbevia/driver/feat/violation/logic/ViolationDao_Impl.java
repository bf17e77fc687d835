/*
 * Room data access for the violation table, whose update path matches rows by startTime. upsert
 * and upsertAll each run inside one transaction, inserting and falling back to an update on a
 * unique-key conflict, while clear empties the table through a reused DELETE. getByDate returns a
 * Single whose SELECT runs on each subscription, but getViolationByType queries at once on the
 * caller's thread and returns the list directly. Every read maps the integer sync column back to a
 * nullable Boolean.
 */
package app.renbevia.driver.feat.violation.logic;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViolationDao_Impl implements ViolationDao {
  private final RoomDatabase __db;

  // Pairs the INSERT below with the UPDATE keyed on startTime; an upsert tries the insert first
  // and runs the update only on a unique-key conflict.
  private final EntityUpsertionAdapter<ViolationModel> __upsertionAdapterOfViolationModel;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ViolationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfViolationModel = new EntityUpsertionAdapter<ViolationModel>(new EntityInsertionAdapter<ViolationModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `violation` (`startTime`,`regulation`,`logDate`,`status`,`sync`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ViolationModel entity) {
        // Positions 1 to 5 follow the INSERT's column order, with null properties bound as SQL
        // NULL.
        if (entity.getStartTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStartTime());
        }
        if (entity.getRegulation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRegulation());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        final Integer _tmp;
        // getSync is read once; true binds 1, false 0 and null NULL.
        final Boolean _tmp_1 = entity.getSync();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ViolationModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `violation` SET `startTime` = ?,`regulation` = ?,`logDate` = ?,`status` = ?,`sync` = ? WHERE `startTime` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ViolationModel entity) {
        // Positions 1 to 5 fill the SET list in the insert's order.
        if (entity.getStartTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStartTime());
        }
        if (entity.getRegulation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRegulation());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        final Integer _tmp;
        final Boolean _tmp_1 = entity.getSync();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        // Position 6 is the WHERE key. With a null startTime this compares against NULL, which in
        // SQL matches no row, so the update changes nothing.
        if (entity.getStartTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStartTime());
        }
      }
    });
    // One compiled DELETE reused across clear calls through acquire and release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM violation";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally even if the DELETE throws, so the statement stays available.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void upsertAll(final List<ViolationModel> data) {
    // The whole list shares one transaction: if the third of three entries throws an error other
    // than a unique conflict, the first two are rolled back too. An empty list commits an empty
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfViolationModel.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final ViolationModel violationEntity) {
    // Same transaction handling as upsertAll, for a single entity.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfViolationModel.upsert(violationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ViolationModel>> getByDate(final String logDate) {
    final String _sql = "SELECT * FROM violation WHERE logDate = ?";
    // logDate is bound now, when getByDate is called; the query itself runs on each subscription.
    // A null logDate binds NULL, and logDate = NULL matches nothing, so the Single emits an empty
    // list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    return RxRoom.createSingle(new Callable<List<ViolationModel>>() {
      @Override
      @NonNull
      public List<ViolationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in SELECT * does not matter, and a
          // missing one throws.
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfRegulation = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          // Sized to the row count; with no rows the list is empty.
          final List<ViolationModel> _result = new ArrayList<ViolationModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ViolationModel _item;
            final String _tmpStartTime;
            // Each NULL column becomes a null property of ViolationModel.
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpRegulation;
            if (_cursor.isNull(_cursorIndexOfRegulation)) {
              _tmpRegulation = null;
            } else {
              _tmpRegulation = _cursor.getString(_cursorIndexOfRegulation);
            }
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final Boolean _tmpSync;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSync);
            }
            // sync back to Boolean: NULL gives null, 0 false and any other integer true, so a
            // stored 1 reads as true.
            _tmpSync = _tmp == null ? null : _tmp != 0;
            _item = new ViolationModel(_tmpStartTime,_tmpRegulation,_tmpLogDate,_tmpStatus,_tmpSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the pooled statement outlives this call because the
          // Single may be subscribed again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement returns to Room's pool when this Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<ViolationModel> getViolationByType(final String logDate, final String type) {
    final String _sql = "SELECT * FROM violation WHERE logDate = ? AND regulation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    // Both filters must match; a null for either binds NULL and returns an empty list.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfRegulation = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation");
      final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      // Mapping is the same as in getByDate, field by field.
      final List<ViolationModel> _result = new ArrayList<ViolationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViolationModel _item;
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpRegulation;
        if (_cursor.isNull(_cursorIndexOfRegulation)) {
          _tmpRegulation = null;
        } else {
          _tmpRegulation = _cursor.getString(_cursorIndexOfRegulation);
        }
        final String _tmpLogDate;
        if (_cursor.isNull(_cursorIndexOfLogDate)) {
          _tmpLogDate = null;
        } else {
          _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Boolean _tmpSync;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSync)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSync);
        }
        _tmpSync = _tmp == null ? null : _tmp != 0;
        _item = new ViolationModel(_tmpStartTime,_tmpRegulation,_tmpLogDate,_tmpStatus,_tmpSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the read, since nothing else holds this statement.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: all columns are Strings or the integer-backed sync flag.
    return Collections.emptyList();
  }
}
