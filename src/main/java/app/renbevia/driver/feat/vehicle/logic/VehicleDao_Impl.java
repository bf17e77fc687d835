/*
 * Room data access for the vehicle table. Writes run at once on the caller's thread inside a
 * transaction: upsert inserts a VehicleData row and falls back to an update matched on _id, and
 * clear deletes every row through one reused statement. The two reads return Singles that run
 * their SELECT only when subscribed and rebuild each row into a VehicleData, turning the stored
 * integer back into isRecentUse. All four methods share the one RoomDatabase passed to the
 * constructor.
 */
package app.renbevia.driver.feat.vehicle.logic;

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
public final class VehicleDao_Impl implements VehicleDao {
  // Every statement, cursor and transaction in this class goes through this database.
  private final RoomDatabase __db;

  // Insert adapter paired with an update adapter; an upsert tries the INSERT first and, when it
  // hits a unique-key conflict, runs the UPDATE for the same entity instead.
  private final EntityUpsertionAdapter<VehicleData> __upsertionAdapterOfVehicleData;

  // One compiled DELETE, handed out by acquire and returned by release, so repeated clear calls
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public VehicleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfVehicleData = new EntityUpsertionAdapter<VehicleData>(new EntityInsertionAdapter<VehicleData>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final VehicleData entity) {
        // Binding positions 1 to 5 follow the column order in the INSERT text; each null property
        // binds SQL NULL.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleNumber());
        }
        if (entity.getVehicleMaker() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVehicleMaker());
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        final Integer _tmp;
        // isRecentUse is stored as an integer: true binds 1, false 0, null NULL. A vehicle saved
        // with true is therefore what the isRecentUse = 1 filter of getRecentUseVehicle finds.
        if (entity.isRecentUse() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isRecentUse() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `vehicle` (`_id`,`vehicleNumber`,`vehicleMaker`,`vin`,`isRecentUse`) VALUES (?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<VehicleData>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final VehicleData entity) {
        // Positions 1 to 5 fill the SET list in the same order as the insert.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleNumber());
        }
        if (entity.getVehicleMaker() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVehicleMaker());
        }
        if (entity.getVin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVin());
        }
        final Integer _tmp;
        if (entity.isRecentUse() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isRecentUse() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        // Position 6 is the WHERE key; it is the same _id as position 1, so the row keeps its key.
        if (entity.get_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.get_id());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `vehicle` SET `_id` = ?,`vehicleNumber` = ?,`vehicleMaker` = ?,`vin` = ?,`isRecentUse` = ? WHERE `_id` = ?";
      }
    });
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM vehicle";
        return _query;
      }
    };
  }

  @Override
  public void upsert(final VehicleData location) {
    // Fails fast if called from inside a suspending Room transaction on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The insert and any fallback update commit together; if either throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the work back.
    try {
      __upsertionAdapterOfVehicleData.upsert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement even when the DELETE throws, so later clear
    // calls can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause: every vehicle row is removed, and an empty table is not an error.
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
  public Single<List<VehicleData>> getRecentUseVehicle() {
    final String _sql = "SELECT * FROM vehicle WHERE isRecentUse = 1";
    // The query has no arguments, so nothing is bound; it runs only when the Single is subscribed,
    // and again for each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VehicleData>>() {
      @Override
      public List<VehicleData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfVehicleMaker = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleMaker");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfIsRecentUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentUse");
          // Sized to the row count; no matching rows yields an empty list rather than an error.
          final List<VehicleData> _result = new ArrayList<VehicleData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleData _item;
            final String _tmp_id;
            // A NULL column becomes a null property, the same for every field below.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final String _tmpVehicleMaker;
            if (_cursor.isNull(_cursorIndexOfVehicleMaker)) {
              _tmpVehicleMaker = null;
            } else {
              _tmpVehicleMaker = _cursor.getString(_cursorIndexOfVehicleMaker);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Boolean _tmpIsRecentUse;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRecentUse)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRecentUse);
            }
            // Integer back to Boolean: NULL gives null, 0 gives false and any other value gives
            // true, so a stored 2 reads as true.
            _tmpIsRecentUse = _tmp == null ? null : _tmp != 0;
            _item = new VehicleData(_tmp_id,_tmpVehicleNumber,_tmpVehicleMaker,_tmpVin,_tmpIsRecentUse);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws; the statement is not released here,
          // since the Single may be subscribed again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is collected, which keeps it valid
        // for every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<VehicleData>> getAllVehicle() {
    // Same mapping as getRecentUseVehicle without the filter, so rows whose isRecentUse is 0 or
    // NULL are included.
    final String _sql = "SELECT * FROM vehicle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VehicleData>>() {
      @Override
      public List<VehicleData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfVehicleMaker = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleMaker");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfIsRecentUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentUse");
          final List<VehicleData> _result = new ArrayList<VehicleData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleData _item;
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final String _tmpVehicleMaker;
            if (_cursor.isNull(_cursorIndexOfVehicleMaker)) {
              _tmpVehicleMaker = null;
            } else {
              _tmpVehicleMaker = _cursor.getString(_cursorIndexOfVehicleMaker);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final Boolean _tmpIsRecentUse;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRecentUse)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRecentUse);
            }
            _tmpIsRecentUse = _tmp == null ? null : _tmp != 0;
            _item = new VehicleData(_tmp_id,_tmpVehicleNumber,_tmpVehicleMaker,_tmpVin,_tmpIsRecentUse);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every column maps to a String or an integer-backed Boolean.
    return Collections.emptyList();
  }
}
