/*
 * Stores StoredModel records in the SQLite table `stored` through Room and reads them back. The
 * constructor builds three statement holders on the shared RoomDatabase: a delete-by-`_id`
 * adapter, a delete-everything statement, and an upsert adapter that pairs an INSERT of all 22
 * columns with an UPDATE keyed on `_id`. The three write methods run on the caller's thread, each
 * inside its own transaction that commits only when the statement finishes without throwing. The
 * two reads return RxJava Singles that run their query on each subscription, copy every cursor row
 * field by field into a new StoredModel, and close the cursor afterwards.
 */
package app.renbevia.driver.feat.stored.logic;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The only state is the database and the three statement holders, all set once in the constructor
 * and reused by every call, so one instance can serve the whole app for the life of its database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoredDao_Impl implements StoredDao {
  // Every statement below is compiled against this database, and its
  // begin/setTransactionSuccessful/end calls bracket each write.
  private final RoomDatabase __db;

  // Binds only the `_id` of the given model, so every other field of the passed object is ignored
  // when deleting.
  private final EntityDeletionOrUpdateAdapter<StoredModel> __deletionAdapterOfStoredModel;

  // Holds one compiled "delete all" statement that clear borrows with acquire and must hand back
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Holds the INSERT and UPDATE halves used by upsert, both binding the same 22 column values in
  // the same order.
  private final EntityUpsertionAdapter<StoredModel> __upsertionAdapterOfStoredModel;

  // Only builds the statement holders; no SQL runs until a DAO method is called.
  public StoredDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfStoredModel = new EntityDeletionOrUpdateAdapter<StoredModel>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StoredModel entity) {
        // A null id is bound as SQL NULL, and `_id = NULL` is never true in SQL, so deleting a
        // model whose id is null removes no row.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `stored` WHERE `_id` = ?";
      }
    };
    // Holds the statement that clear runs; the query has no parameters, so nothing needs binding
    // before it executes.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM stored";
        return _query;
      }
    };
    // Wraps the two adapters so that upsert first tries the INSERT and, when that fails on a
    // uniqueness conflict, runs the UPDATE instead.
    this.__upsertionAdapterOfStoredModel = new EntityUpsertionAdapter<StoredModel>(new EntityInsertionAdapter<StoredModel>(__db) {
      // Bind indexes 1 to 22 follow the column order of the INSERT below; moving a column in that
      // query requires moving its bind call to the same position.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StoredModel entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
        // startTime and endTime are primitive longs, so they are bound directly with no null
        // branch, unlike every other column.
        statement.bindLong(2, entity.getStartTime());
        statement.bindLong(3, entity.getEndTime());
        if (entity.getLogDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLogDate());
        }
        if (entity.getOdometer() == null) {
          statement.bindNull(5);
        } else {
          // The Integer odometer is widened and bound as a long; a null stays SQL NULL rather than
          // becoming 0.
          statement.bindLong(5, entity.getOdometer());
        }
        if (entity.getEngineHours() == null) {
          statement.bindNull(6);
        } else {
          // Nullable Double values such as engine hours, latitude and longitude keep their NULL,
          // so a missing reading is stored differently from 0.0.
          statement.bindDouble(6, entity.getEngineHours());
        }
        if (entity.getEventCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEventCode());
        }
        if (entity.getManualLocation() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getManualLocation());
        }
        if (entity.getCalculatedLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCalculatedLocation());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSpeed());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVehicleId());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVehicleNumber());
        }
        if (entity.getEldId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEldId());
        }
        if (entity.getTotalVehicleMiles() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTotalVehicleMiles());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getLongitude());
        }
        // Nullable Booleans are stored as integers: true becomes 1, false becomes 0 and null
        // becomes NULL; for example isSync = false is written as 0, which the isSync=1 filter in
        // getAll then skips.
        final Integer _tmp = entity.isSync() == null ? null : (entity.isSync() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp);
        }
        // seqId is a nullable Integer bound as a long, with null kept as SQL NULL.
        if (entity.getSeqId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getSeqId());
        }
        final Integer _tmp_1 = entity.isEldConnected() == null ? null : (entity.isEldConnected() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_1);
        }
        // Same three-way Boolean encoding as isSync, applied to the diagnostic indicator flag at
        // position 20.
        final Integer _tmp_2 = entity.getDiagnosticIndicatorStatus() == null ? null : (entity.getDiagnosticIndicatorStatus() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_2);
        }
        // The getter and column keep their spelling as written; renaming either one alone would
        // break the match with the INSERT column list and with the read path.
        final Integer _tmp_3 = entity.getMalfunctionInsdicatorStatus() == null ? null : (entity.getMalfunctionInsdicatorStatus() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_3);
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getMalfunctionAndDiagnosticCode());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT with no conflict clause, so an existing `_id` makes it fail, and the
        // upsert wrapper relies on that failure to switch to the UPDATE.
        return "INSERT INTO `stored` (`_id`,`startTime`,`endTime`,`logDate`,`odometer`,`engineHours`,`eventCode`,`manualLocation`,`calculatedLocation`,`speed`,`vehicleId`,`vehicleNumber`,`eldId`,`totalVehicleMiles`,`latitude`,`longitude`,`isSync`,`seqId`,`isEldConnected`,`diagnosticIndicatorStatus`,`malfunctionInsdicatorStatus`,`malfunctionAndDiagnosticCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<StoredModel>(__db) {
      // Binds the same 22 values as the INSERT for the SET list, plus a 23rd value for the WHERE
      // clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StoredModel entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
        statement.bindLong(2, entity.getStartTime());
        statement.bindLong(3, entity.getEndTime());
        if (entity.getLogDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLogDate());
        }
        if (entity.getOdometer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getOdometer());
        }
        if (entity.getEngineHours() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getEngineHours());
        }
        if (entity.getEventCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEventCode());
        }
        if (entity.getManualLocation() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getManualLocation());
        }
        if (entity.getCalculatedLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCalculatedLocation());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSpeed());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVehicleId());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVehicleNumber());
        }
        if (entity.getEldId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEldId());
        }
        if (entity.getTotalVehicleMiles() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTotalVehicleMiles());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getLongitude());
        }
        final Integer _tmp = entity.isSync() == null ? null : (entity.isSync() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp);
        }
        if (entity.getSeqId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getSeqId());
        }
        final Integer _tmp_1 = entity.isEldConnected() == null ? null : (entity.isEldConnected() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_1);
        }
        final Integer _tmp_2 = entity.getDiagnosticIndicatorStatus() == null ? null : (entity.getDiagnosticIndicatorStatus() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_2);
        }
        final Integer _tmp_3 = entity.getMalfunctionInsdicatorStatus() == null ? null : (entity.getMalfunctionInsdicatorStatus() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_3);
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getMalfunctionAndDiagnosticCode());
        }
        // The 23rd placeholder is the WHERE `_id` match, bound from the same getter as position 1,
        // so the row is found by the model's own id and its id column is rewritten with the same
        // value.
        if (entity.get_id() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.get_id());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Overwrites every column of the matched row, so a null field in the passed model clears
        // the stored value instead of keeping it.
        return "UPDATE `stored` SET `_id` = ?,`startTime` = ?,`endTime` = ?,`logDate` = ?,`odometer` = ?,`engineHours` = ?,`eventCode` = ?,`manualLocation` = ?,`calculatedLocation` = ?,`speed` = ?,`vehicleId` = ?,`vehicleNumber` = ?,`eldId` = ?,`totalVehicleMiles` = ?,`latitude` = ?,`longitude` = ?,`isSync` = ?,`seqId` = ?,`isEldConnected` = ?,`diagnosticIndicatorStatus` = ?,`malfunctionInsdicatorStatus` = ?,`malfunctionAndDiagnosticCode` = ? WHERE `_id` = ?";
      }
    });
  }

  // Removes the row whose `_id` matches the given model; a model with no matching row changes
  // nothing and raises no error.
  @Override
  public void delete(final StoredModel event) {
    // Stops the call when the database is inside a suspending transaction, where a blocking
    // transaction opened here could not be joined.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the bound DELETE; the number of rows removed is not returned to the caller.
      __deletionAdapterOfStoredModel.handle(event);
      // Must come before endTransaction; if handle throws, this line is skipped and endTransaction
      // rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row in the table, synced or not, in one transaction.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement before the transaction so it can be handed back in the
    // outer finally even if beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // The DELETE has no WHERE clause, so it empties the table; on an already empty table it
        // succeeds and changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to its holder so the next clear can reuse it; skipping this would
      // leave it marked as in use.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Writes the model whether or not its `_id` already exists, as one transaction.
  @Override
  public void upsert(final StoredModel event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For example, with a stored row whose `_id` is "a", upserting a model with `_id` "a" fails
      // the INSERT on the duplicate key and then the UPDATE replaces all 22 columns of that row;
      // with no such row the INSERT alone adds it.
      __upsertionAdapterOfStoredModel.upsert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns only synced rows, newest start time first, as a Single whose query runs at
  // subscription time rather than when this method is called.
  @Override
  public Single<List<StoredModel>> getAll() {
    // Rows whose isSync is 0 or NULL are left out; rows with startTime 100, 300 and 200 come back
    // in the order 300, 200, 100.
    final String _sql = "SELECT * FROM stored where isSync=1 order by startTime desc";
    // Takes a pooled query object declared with zero bind arguments, matching the parameterless
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription runs call() again, so a resubscribed Single sees the table as it is at
    // that moment.
    return RxRoom.createSingle(new Callable<List<StoredModel>>() {
      @Override
      @NonNull
      public List<StoredModel> call() throws Exception {
        // Runs the query on the caller's subscription thread without copying the cursor and with
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // here instead of returning wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
          final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
          final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
          final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
          final int _cursorIndexOfIsEldConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isEldConnected");
          final int _cursorIndexOfDiagnosticIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosticIndicatorStatus");
          final int _cursorIndexOfMalfunctionInsdicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionInsdicatorStatus");
          final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
          // Sized to the row count up front; an empty table or no synced rows gives an empty list,
          // not an error.
          final List<StoredModel> _result = new ArrayList<StoredModel>(_cursor.getCount());
          // Walks every row from the first to the last, building one StoredModel per row in the
          // query's order.
          while (_cursor.moveToNext()) {
            final StoredModel _item;
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpStartTime;
            // Read directly as primitives to match how startTime and endTime are bound when
            // writing.
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final Integer _tmpOdometer;
            if (_cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              // The odometer is read back with getInt into an Integer, with NULL restored as null.
              _tmpOdometer = _cursor.getInt(_cursorIndexOfOdometer);
            }
            final Double _tmpEngineHours;
            if (_cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final String _tmpEventCode;
            if (_cursor.isNull(_cursorIndexOfEventCode)) {
              _tmpEventCode = null;
            } else {
              _tmpEventCode = _cursor.getString(_cursorIndexOfEventCode);
            }
            final String _tmpManualLocation;
            if (_cursor.isNull(_cursorIndexOfManualLocation)) {
              _tmpManualLocation = null;
            } else {
              _tmpManualLocation = _cursor.getString(_cursorIndexOfManualLocation);
            }
            final String _tmpCalculatedLocation;
            if (_cursor.isNull(_cursorIndexOfCalculatedLocation)) {
              _tmpCalculatedLocation = null;
            } else {
              _tmpCalculatedLocation = _cursor.getString(_cursorIndexOfCalculatedLocation);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            }
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final String _tmpEldId;
            if (_cursor.isNull(_cursorIndexOfEldId)) {
              _tmpEldId = null;
            } else {
              _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
            }
            final String _tmpTotalVehicleMiles;
            if (_cursor.isNull(_cursorIndexOfTotalVehicleMiles)) {
              _tmpTotalVehicleMiles = null;
            } else {
              _tmpTotalVehicleMiles = _cursor.getString(_cursorIndexOfTotalVehicleMiles);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Boolean _tmpIsSync;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            }
            // Any nonzero stored integer reads back as true, 0 as false and NULL as null; for
            // example a stored 2 also becomes true.
            _tmpIsSync = _tmp == null ? null : _tmp != 0;
            final Integer _tmpSeqId;
            if (_cursor.isNull(_cursorIndexOfSeqId)) {
              _tmpSeqId = null;
            } else {
              _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
            }
            final Boolean _tmpIsEldConnected;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsEldConnected)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsEldConnected);
            }
            _tmpIsEldConnected = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpDiagnosticIndicatorStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDiagnosticIndicatorStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDiagnosticIndicatorStatus);
            }
            _tmpDiagnosticIndicatorStatus = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpMalfunctionInsdicatorStatus;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMalfunctionInsdicatorStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfMalfunctionInsdicatorStatus);
            }
            _tmpMalfunctionInsdicatorStatus = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpMalfunctionAndDiagnosticCode;
            if (_cursor.isNull(_cursorIndexOfMalfunctionAndDiagnosticCode)) {
              _tmpMalfunctionAndDiagnosticCode = null;
            } else {
              _tmpMalfunctionAndDiagnosticCode = _cursor.getString(_cursorIndexOfMalfunctionAndDiagnosticCode);
            }
            // Arguments are passed positionally, so their order must match the StoredModel
            // constructor's parameter order exactly.
            _item = new StoredModel(_tmp_id,_tmpStartTime,_tmpEndTime,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpManualLocation,_tmpCalculatedLocation,_tmpSpeed,_tmpVehicleId,_tmpVehicleNumber,_tmpEldId,_tmpTotalVehicleMiles,_tmpLatitude,_tmpLongitude,_tmpIsSync,_tmpSeqId,_tmpIsEldConnected,_tmpDiagnosticIndicatorStatus,_tmpMalfunctionInsdicatorStatus,_tmpMalfunctionAndDiagnosticCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, not after each
      // run, so the same bound statement stays usable for every subscription of the returned
      // Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one row by `_id` and emits it, or fails the Single when no row matches.
  @Override
  public Single<StoredModel> getById(@Nullable final String id) {
    final String _sql = "SELECT * FROM stored where _id=?";
    // Takes a pooled query with one bind argument for the `_id` placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here, when the Single is created; a null id binds SQL NULL, which
    // matches no row, so subscribing fails with EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<StoredModel>() {
      @Override
      @Nullable
      public StoredModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
          final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
          final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
          final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
          final int _cursorIndexOfIsEldConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isEldConnected");
          final int _cursorIndexOfDiagnosticIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosticIndicatorStatus");
          final int _cursorIndexOfMalfunctionInsdicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionInsdicatorStatus");
          final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
          final StoredModel _result;
          // Only the first row is read; any further rows returned for the same `_id` are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final Integer _tmpOdometer;
            if (_cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getInt(_cursorIndexOfOdometer);
            }
            final Double _tmpEngineHours;
            if (_cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final String _tmpEventCode;
            if (_cursor.isNull(_cursorIndexOfEventCode)) {
              _tmpEventCode = null;
            } else {
              _tmpEventCode = _cursor.getString(_cursorIndexOfEventCode);
            }
            final String _tmpManualLocation;
            if (_cursor.isNull(_cursorIndexOfManualLocation)) {
              _tmpManualLocation = null;
            } else {
              _tmpManualLocation = _cursor.getString(_cursorIndexOfManualLocation);
            }
            final String _tmpCalculatedLocation;
            if (_cursor.isNull(_cursorIndexOfCalculatedLocation)) {
              _tmpCalculatedLocation = null;
            } else {
              _tmpCalculatedLocation = _cursor.getString(_cursorIndexOfCalculatedLocation);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            }
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final String _tmpEldId;
            if (_cursor.isNull(_cursorIndexOfEldId)) {
              _tmpEldId = null;
            } else {
              _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
            }
            final String _tmpTotalVehicleMiles;
            if (_cursor.isNull(_cursorIndexOfTotalVehicleMiles)) {
              _tmpTotalVehicleMiles = null;
            } else {
              _tmpTotalVehicleMiles = _cursor.getString(_cursorIndexOfTotalVehicleMiles);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Boolean _tmpIsSync;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            }
            _tmpIsSync = _tmp == null ? null : _tmp != 0;
            final Integer _tmpSeqId;
            if (_cursor.isNull(_cursorIndexOfSeqId)) {
              _tmpSeqId = null;
            } else {
              _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
            }
            final Boolean _tmpIsEldConnected;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsEldConnected)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsEldConnected);
            }
            _tmpIsEldConnected = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpDiagnosticIndicatorStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDiagnosticIndicatorStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDiagnosticIndicatorStatus);
            }
            _tmpDiagnosticIndicatorStatus = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpMalfunctionInsdicatorStatus;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMalfunctionInsdicatorStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfMalfunctionInsdicatorStatus);
            }
            _tmpMalfunctionInsdicatorStatus = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpMalfunctionAndDiagnosticCode;
            if (_cursor.isNull(_cursorIndexOfMalfunctionAndDiagnosticCode)) {
              _tmpMalfunctionAndDiagnosticCode = null;
            } else {
              _tmpMalfunctionAndDiagnosticCode = _cursor.getString(_cursorIndexOfMalfunctionAndDiagnosticCode);
            }
            _result = new StoredModel(_tmp_id,_tmpStartTime,_tmpEndTime,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpManualLocation,_tmpCalculatedLocation,_tmpSpeed,_tmpVehicleId,_tmpVehicleNumber,_tmpEldId,_tmpTotalVehicleMiles,_tmpLatitude,_tmpLongitude,_tmpIsSync,_tmpSeqId,_tmpIsEldConnected,_tmpDiagnosticIndicatorStatus,_tmpMalfunctionInsdicatorStatus,_tmpMalfunctionAndDiagnosticCode);
          } else {
            _result = null;
          }
          // The Single cannot emit null, so an empty result is turned into an error that reaches
          // the subscriber's error handler.
          if (_result == null) {
            // The message carries the SQL text of the query, which contains only the placeholder
            // and not the id value.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getAll, the bound query is returned to the pool only when this Callable is
      // collected, keeping it valid for repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column here is read and written through the cursor's and
  // statement's own string, long and double calls, with no type converter involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
