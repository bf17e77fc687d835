/*
 * Stores and reads vehicle location records in the location table and tracks whether each one has
 * been synced. A record is written by upsert, which inserts it and falls back to an update when
 * its id already exists. getNotSyncLocation lists the records whose isSync is 0, oldest eventDate
 * first. saveAsSyncedLocationByEvent sets the flag to 1 on every row, and clear empties the table.
 * Each write runs inside its own transaction, and the read runs each time its Single is
 * subscribed.
 */
package app.renbevia.driver.feat.location.logic;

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
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  // Combines the insert adapter with the update adapter. An upsert first tries the INSERT, and if
  // the id already exists it runs the UPDATE for that same entity.
  private final EntityUpsertionAdapter<LocationNetwork> __upsertionAdapterOfLocationNetwork;

  // Compiled once and shared, so repeated calls reuse one prepared UPDATE while no other call
  // holds it.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedLocationByEvent;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The first adapter handles the insert and the second handles the fallback update; both must
    // bind columns in the order their SQL lists them.
    this.__upsertionAdapterOfLocationNetwork = new EntityUpsertionAdapter<LocationNetwork>(new EntityInsertionAdapter<LocationNetwork>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final LocationNetwork entity) {
        // Position 1 is the primary key and is bound as a long, so it is never NULL here.
        statement.bindLong(1, entity.getId());
        // Each text column binds SQL NULL when its getter returns null and the string otherwise;
        // positions 2 to 22 follow the column list of the INSERT one for one.
        if (entity.getVehicleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleId());
        }
        if (entity.getDriverId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDriverId());
        }
        if (entity.getCompanyId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCompanyId());
        }
        if (entity.getEldId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEldId());
        }
        if (entity.getEventDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEventDate());
        }
        if (entity.getVehicleMotionStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVehicleMotionStatus());
        }
        if (entity.getEldConnectionInterface() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEldConnectionInterface());
        }
        if (entity.getCalculatedLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCalculatedLocation());
        }
        if (entity.getLat() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLng());
        }
        if (entity.getState() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getState());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSpeed());
        }
        if (entity.getHeading() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getHeading());
        }
        if (entity.getOdometer() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getOdometer());
        }
        if (entity.getEngineHours() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEngineHours());
        }
        if (entity.getFuelLevel() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFuelLevel());
        }
        if (entity.getTotalVehicleMiles() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTotalVehicleMiles());
        }
        if (entity.getTotalEngineHours() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTotalEngineHours());
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getMalfunctionAndDiagnosticCode());
        }
        if (entity.getVehicleMotionEventCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getVehicleMotionEventCode());
        }
        if (entity.getMotionType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getMotionType());
        }
        // The nullable sync flag is stored as an integer: true gives 1, false gives 0, and null
        // gives SQL NULL. A NULL row is not picked up by getNotSyncLocation, because "isSync = 0"
        // is not true for NULL.
        final Integer _tmp;
        if (entity.isSync() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isSync() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // There is no conflict clause, so a duplicate id makes this INSERT fail, and the upsertion
        // adapter then switches to the update.
        return "INSERT INTO `location` (`id`,`vehicleId`,`driverId`,`companyId`,`eldId`,`eventDate`,`vehicleMotionStatus`,`eldConnectionInterface`,`calculatedLocation`,`lat`,`lng`,`state`,`speed`,`heading`,`odometer`,`engineHours`,`fuelLevel`,`totalVehicleMiles`,`totalEngineHours`,`malfunctionAndDiagnosticCode`,`vehicleMotionEventCode`,`motionType`,`isSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<LocationNetwork>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final LocationNetwork entity) {
        // The same 23 values are bound in the same order as for the insert, so the SET list
        // receives the whole entity.
        statement.bindLong(1, entity.getId());
        if (entity.getVehicleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleId());
        }
        if (entity.getDriverId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDriverId());
        }
        if (entity.getCompanyId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCompanyId());
        }
        if (entity.getEldId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEldId());
        }
        if (entity.getEventDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEventDate());
        }
        if (entity.getVehicleMotionStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVehicleMotionStatus());
        }
        if (entity.getEldConnectionInterface() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEldConnectionInterface());
        }
        if (entity.getCalculatedLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCalculatedLocation());
        }
        if (entity.getLat() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLng());
        }
        if (entity.getState() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getState());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSpeed());
        }
        if (entity.getHeading() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getHeading());
        }
        if (entity.getOdometer() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getOdometer());
        }
        if (entity.getEngineHours() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEngineHours());
        }
        if (entity.getFuelLevel() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFuelLevel());
        }
        if (entity.getTotalVehicleMiles() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTotalVehicleMiles());
        }
        if (entity.getTotalEngineHours() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTotalEngineHours());
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getMalfunctionAndDiagnosticCode());
        }
        if (entity.getVehicleMotionEventCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getVehicleMotionEventCode());
        }
        if (entity.getMotionType() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getMotionType());
        }
        final Integer _tmp;
        if (entity.isSync() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isSync() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp);
        }
        // Position 24 fills the WHERE placeholder with the same id, so the row with that id is
        // overwritten and its id is set to the value it already had.
        statement.bindLong(24, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `location` SET `id` = ?,`vehicleId` = ?,`driverId` = ?,`companyId` = ?,`eldId` = ?,`eventDate` = ?,`vehicleMotionStatus` = ?,`eldConnectionInterface` = ?,`calculatedLocation` = ?,`lat` = ?,`lng` = ?,`state` = ?,`speed` = ?,`heading` = ?,`odometer` = ?,`engineHours` = ?,`fuelLevel` = ?,`totalVehicleMiles` = ?,`totalEngineHours` = ?,`malfunctionAndDiagnosticCode` = ?,`vehicleMotionEventCode` = ?,`motionType` = ?,`isSync` = ? WHERE `id` = ?";
      }
    });
    this.__preparedStmtOfSaveAsSyncedLocationByEvent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has no WHERE clause, so it sets the flag on each row in the table,
        // including rows that were NULL or were added after the last read of unsynced rows.
        final String _query = "UPDATE location SET isSync=1";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every location row; the table itself is kept.
        final String _query = "DELETE FROM location";
        return _query;
      }
    };
  }

  @Override
  public void saveAsSyncedLocationByEvent() {
    // Room throws here if the call comes from inside a suspending transaction, where this blocking
    // write is not allowed.
    __db.assertNotSuspendingTransaction();
    // Acquiring the shared statement before the transaction lets the outer finally hand it back
    // whatever happens inside.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedLocationByEvent.acquire();
    try {
      // Without setTransactionSuccessful, endTransaction rolls the change back, so an exception
      // from the update leaves the flags as they were.
      __db.beginTransaction();
      try {
        // The number of changed rows that this returns is not used, so a call on an empty table
        // completes just as quietly.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing the statement makes it free for the next call; holding it would force later
      // calls to compile a new statement.
      __preparedStmtOfSaveAsSyncedLocationByEvent.release(_stmt);
    }
  }

  @Override
  public void clear() {
    // Follows the same order as the sync update: check the transaction state, acquire the
    // statement, commit only after a successful delete, then release.
    __db.assertNotSuspendingTransaction();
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
  public void upsert(final LocationNetwork location) {
    __db.assertNotSuspendingTransaction();
    // The transaction wraps both steps an upsert may take, the failed insert and the update, so
    // they commit together.
    __db.beginTransaction();
    try {
      __upsertionAdapterOfLocationNetwork.upsert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<LocationNetwork>> getNotSyncLocation() {
    // eventDate is read as text, so the order is by characters, not by number: "10" sorts before
    // "9". Rows whose isSync is NULL are not returned.
    final String _sql = "SELECT * FROM location WHERE isSync = 0 ORDER BY eventDate ASC ";
    // No arguments are bound, so the acquired query only carries the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs when the Single is subscribed, so each subscriber sees the table as it is
    // at that moment.
    return RxRoom.createSingle(new Callable<List<LocationNetwork>>() {
      @Override
      public List<LocationNetwork> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, outside the row loop; a missing column
          // throws and fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfVehicleMotionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleMotionStatus");
          final int _cursorIndexOfEldConnectionInterface = CursorUtil.getColumnIndexOrThrow(_cursor, "eldConnectionInterface");
          final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
          final int _cursorIndexOfFuelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelLevel");
          final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
          final int _cursorIndexOfTotalEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "totalEngineHours");
          final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
          final int _cursorIndexOfVehicleMotionEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleMotionEventCode");
          final int _cursorIndexOfMotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "motionType");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          // The row count sizes the list up front; an empty result gives an empty list, and the
          // Single still succeeds.
          final List<LocationNetwork> _result = new ArrayList<LocationNetwork>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocationNetwork _item;
            final long _tmpId;
            // The id column is read as a long with no NULL check, unlike the text columns below.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            }
            final String _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpEldId;
            if (_cursor.isNull(_cursorIndexOfEldId)) {
              _tmpEldId = null;
            } else {
              _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
            }
            final String _tmpEventDate;
            if (_cursor.isNull(_cursorIndexOfEventDate)) {
              _tmpEventDate = null;
            } else {
              _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            }
            final String _tmpVehicleMotionStatus;
            if (_cursor.isNull(_cursorIndexOfVehicleMotionStatus)) {
              _tmpVehicleMotionStatus = null;
            } else {
              _tmpVehicleMotionStatus = _cursor.getString(_cursorIndexOfVehicleMotionStatus);
            }
            final String _tmpEldConnectionInterface;
            if (_cursor.isNull(_cursorIndexOfEldConnectionInterface)) {
              _tmpEldConnectionInterface = null;
            } else {
              _tmpEldConnectionInterface = _cursor.getString(_cursorIndexOfEldConnectionInterface);
            }
            final String _tmpCalculatedLocation;
            if (_cursor.isNull(_cursorIndexOfCalculatedLocation)) {
              _tmpCalculatedLocation = null;
            } else {
              _tmpCalculatedLocation = _cursor.getString(_cursorIndexOfCalculatedLocation);
            }
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            final String _tmpOdometer;
            if (_cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getString(_cursorIndexOfOdometer);
            }
            final String _tmpEngineHours;
            if (_cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getString(_cursorIndexOfEngineHours);
            }
            final String _tmpFuelLevel;
            if (_cursor.isNull(_cursorIndexOfFuelLevel)) {
              _tmpFuelLevel = null;
            } else {
              _tmpFuelLevel = _cursor.getString(_cursorIndexOfFuelLevel);
            }
            final String _tmpTotalVehicleMiles;
            if (_cursor.isNull(_cursorIndexOfTotalVehicleMiles)) {
              _tmpTotalVehicleMiles = null;
            } else {
              _tmpTotalVehicleMiles = _cursor.getString(_cursorIndexOfTotalVehicleMiles);
            }
            final String _tmpTotalEngineHours;
            if (_cursor.isNull(_cursorIndexOfTotalEngineHours)) {
              _tmpTotalEngineHours = null;
            } else {
              _tmpTotalEngineHours = _cursor.getString(_cursorIndexOfTotalEngineHours);
            }
            final String _tmpMalfunctionAndDiagnosticCode;
            if (_cursor.isNull(_cursorIndexOfMalfunctionAndDiagnosticCode)) {
              _tmpMalfunctionAndDiagnosticCode = null;
            } else {
              _tmpMalfunctionAndDiagnosticCode = _cursor.getString(_cursorIndexOfMalfunctionAndDiagnosticCode);
            }
            final String _tmpVehicleMotionEventCode;
            if (_cursor.isNull(_cursorIndexOfVehicleMotionEventCode)) {
              _tmpVehicleMotionEventCode = null;
            } else {
              _tmpVehicleMotionEventCode = _cursor.getString(_cursorIndexOfVehicleMotionEventCode);
            }
            final String _tmpMotionType;
            if (_cursor.isNull(_cursorIndexOfMotionType)) {
              _tmpMotionType = null;
            } else {
              _tmpMotionType = _cursor.getString(_cursorIndexOfMotionType);
            }
            final Boolean _tmpIsSync;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            }
            // Reverses the mapping used when writing: 0 gives false, any other integer gives true,
            // and NULL gives null. Rows here always give false, since the query selects only
            // isSync = 0.
            _tmpIsSync = _tmp == null ? null : _tmp != 0;
            // Arguments follow the column order of the table, so a change to the entity's
            // constructor must be matched here.
            _item = new LocationNetwork(_tmpId,_tmpVehicleId,_tmpDriverId,_tmpCompanyId,_tmpEldId,_tmpEventDate,_tmpVehicleMotionStatus,_tmpEldConnectionInterface,_tmpCalculatedLocation,_tmpLat,_tmpLng,_tmpState,_tmpSpeed,_tmpHeading,_tmpOdometer,_tmpEngineHours,_tmpFuelLevel,_tmpTotalVehicleMiles,_tmpTotalEngineHours,_tmpMalfunctionAndDiagnosticCode,_tmpVehicleMotionEventCode,_tmpMotionType,_tmpIsSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building an item throws, so a failed read does not keep
          // it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is reused by every subscription, so it goes back to the pool only when the
        // Callable itself is finalized.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
