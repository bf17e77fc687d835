/*
 * Stores and reads rows of the SQLite table event for EventModel objects through Room, mapping
 * each model to 40 positional columns and back. Writes (whole-row update, upsert, column updates
 * and deletes) run synchronously on the caller's thread, each in its own transaction on __db; the
 * column updates and deletes borrow a shared compiled statement and return it when done. Reads
 * return RxJava Single values that run their SQL only when subscribed and rebuild each cursor row
 * field by field into a new EventModel. The three single-row reads fail with
 * EmptyResultSetException when nothing matches, while the list reads give an empty list. List
 * fields pass through the shared TypeConvertor in both directions, and nullable Booleans are
 * stored as 1, 0 or NULL.
 */
package app.renbevia.driver.feat.event.logic;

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

import app.renbevia.driver.app.TypeConvertor;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements EventDao against the RoomDatabase passed to the constructor, which builds one adapter
 * or shared statement per write operation and keeps it for the life of the instance. Reads build
 * their queries per call. Every statement created here is tied to that one database, so an
 * instance must not be used with another database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // Database that every method runs against. Writes wrap their work in its beginTransaction,
  // setTransactionSuccessful and endTransaction calls, and reads pass it to DBUtil.query so the
  // cursor comes from this same database.
  private final RoomDatabase __db;

  // Pairs an INSERT adapter with an UPDATE adapter keyed on _id. Room's upsert tries the insert
  // first; if that fails with a unique or primary key constraint error it runs the update instead,
  // and any other constraint error is rethrown. A repeated event therefore overwrites the stored
  // row instead of raising.
  private final EntityUpsertionAdapter<EventModel> __upsertionAdapterOfEventModel;

  // Whole-row UPDATE keyed on _id, used by updateEvent. Its handle call returns how many rows
  // changed, and updateEvent discards that count, so updating an event whose _id is not stored
  // does nothing and reports nothing.
  private final EntityDeletionOrUpdateAdapter<EventModel> __updateAdapterOfEventModel;

  // A shared statement compiles its SQL once and hands it out through acquire. If a second caller
  // asks while the first still holds it, the second caller gets a freshly compiled statement.
  // Release puts the statement back for reuse, which is why each caller below releases it in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Backs saveAsSyncedEventByEvent. It takes one integer parameter that is matched against
  // eventTime.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedEventByEvent;

  // Backs updateEventById. It takes two parameters in this order: the new _id, then the eventTime
  // to match.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEventById;

  // Backs setInspection. It takes one 1/0 parameter and applies it to the whole table.
  private final SharedSQLiteStatement __preparedStmtOfSetInspection;

  // Backs clear. It has no placeholders, so clear runs it without binding anything.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // One converter instance serves every list column. fromList turns notes, trailers and
  // shippingDocuments into text when binding, and fromString parses the text back when reading, so
  // the two methods must agree on one text format. The class creates it here itself, which matches
  // getRequiredConverters returning an empty list.
  private final TypeConvertor __typeConvertor = new TypeConvertor();

  // Creates every adapter and shared statement up front, all against the given database. Their SQL
  // is compiled later, when each statement is first acquired, so construction itself does not
  // touch the database.
  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Adapter behind updateEvent. Its bind fills 41 placeholders: the 40 SET values in
    // table-column order, then the row's _id again for the WHERE clause.
    this.__updateAdapterOfEventModel = new EntityDeletionOrUpdateAdapter<EventModel>(__db) {
      // Copies one EventModel into the statement by position. The index in each bind call must
      // match the column's place in createQuery below, so adding, removing or reordering a column
      // means changing both together; otherwise values land in the wrong columns without any error
      // when the types happen to fit.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventModel entity) {
        // A missing id is bound as NULL. Slot 41 below gets the same NULL, and `_id = NULL` is
        // never true in SQL, so an event without an id updates no row.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
        // eventTime, endTime and startTime are bound directly with bindLong and have no NULL
        // branch. This matches the reads, which take them with getLong into long locals.
        statement.bindLong(2, entity.getEventTime());
        statement.bindLong(3, entity.getEndTime());
        statement.bindLong(4, entity.getStartTime());
        if (entity.getLogDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLogDate());
        }
        // seqId and odometer are nullable numbers stored as integers; the reads bring them back
        // with getInt into Integer locals.
        if (entity.getSeqId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSeqId());
        }
        if (entity.getOdometer() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getOdometer());
        }
        // engineHours is bound as a floating-point value through bindDouble, the same way latitude
        // and longitude are bound further down.
        if (entity.getEngineHours() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getEngineHours());
        }
        // The text columns from here on follow one pattern: a null getter value becomes SQL NULL
        // and anything else is bound as the string itself.
        if (entity.getEventCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEventCode());
        }
        if (entity.getDutyStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDutyStatus());
        }
        if (entity.getEventStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEventStatus());
        }
        if (entity.getRecordOrigin() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRecordOrigin());
        }
        if (entity.getManualLocation() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getManualLocation());
        }
        if (entity.getCalculatedLocation() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCalculatedLocation());
        }
        // Before binding, fromList flattens the notes list into one string. If the converter
        // returns null, the column stores NULL, and the reads later hand that NULL back to
        // fromString.
        final String _tmp = __typeConvertor.fromList(entity.getNotes());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp);
        }
        // trailers goes through the same fromList conversion as notes, into slot 16.
        final String _tmp_1 = __typeConvertor.fromList(entity.getTrailers());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_1);
        }
        // shippingDocuments takes slot 17 through the same conversion, so all three list columns
        // share one text format.
        final String _tmp_2 = __typeConvertor.fromList(entity.getShippingDocuments());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_2);
        }
        if (entity.getCertifiedRecordDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCertifiedRecordDate());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getVersion());
        }
        if (entity.getTimeDriven() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTimeDriven());
        }
        if (entity.getTimeOnDuty() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTimeOnDuty());
        }
        if (entity.getLocationSource() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getLocationSource());
        }
        // speed, totalVehicleMiles and the other string getters are bound as text with bindString,
        // even where the value looks numeric.
        if (entity.getSpeed() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getSpeed());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getVehicleVin());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getVehicleId());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getVehicleNumber());
        }
        if (entity.getState() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getState());
        }
        if (entity.getEldId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getEldId());
        }
        if (entity.getTotalVehicleMiles() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getTotalVehicleMiles());
        }
        // latitude and longitude are bound as doubles when present. A null coordinate is stored as
        // NULL, not as 0.0, so a missing position stays distinguishable from a position at zero.
        if (entity.getLatitude() == null) {
          statement.bindNull(30);
        } else {
          statement.bindDouble(30, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(31);
        } else {
          statement.bindDouble(31, entity.getLongitude());
        }
        if (entity.getPositioning() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getPositioning());
        }
        // eventDuration is a nullable long here, unlike eventTime, so it gets the NULL branch.
        if (entity.getEventDuration() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getEventDuration());
        }
        // A nullable Boolean goes through an Integer: true becomes 1, false becomes 0, and null
        // stays NULL, so the column keeps all three states. For example, Boolean.FALSE is stored
        // as 0 and reads back as false, while null is stored as NULL and reads back as null.
        final Integer _tmp_3;
        if (entity.isStatus() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isStatus() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_3);
        }
        // The inspection flag uses the same 1/0/NULL encoding in slot 35. setInspection writes
        // this column for the whole table without going through this bind.
        final Integer _tmp_4;
        if (entity.getInspection() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getInspection() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_4);
        }
        // isSync is stored the same way in slot 36. saveAsSyncedEventByEvent can also set it to 1
        // directly in SQL.
        final Integer _tmp_5;
        if (entity.isSync() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isSync() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isEldConnected() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isEldConnected() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getDiagnosticIndicatorStatus() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getDiagnosticIndicatorStatus() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_7);
        }
        // malfunctionIndicatorStatus, like diagnosticIndicatorStatus before it, is stored as 1, 0
        // or NULL by the same conversion.
        final Integer _tmp_8;
        if (entity.getMalfunctionIndicatorStatus() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getMalfunctionIndicatorStatus() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_8);
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getMalfunctionAndDiagnosticCode());
        }
        // Slot 41 is the WHERE value. Because slot 1 sets _id to this same value, this statement
        // cannot move a row to a different id; updateEventById is the way to change an id.
        if (entity.get_id() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.get_id());
        }
      }

      // The SQL lists the 40 columns in bind order, followed by the WHERE clause.
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint failure stop the statement and throw. That skips
        // setTransactionSuccessful in updateEvent, so the transaction rolls back.
        return "UPDATE OR ABORT `event` SET `_id` = ?,`eventTime` = ?,`endTime` = ?,`startTime` = ?,`logDate` = ?,`seqId` = ?,`odometer` = ?,`engineHours` = ?,`eventCode` = ?,`dutyStatus` = ?,`eventStatus` = ?,`recordOrigin` = ?,`manualLocation` = ?,`calculatedLocation` = ?,`notes` = ?,`trailers` = ?,`shippingDocuments` = ?,`certifiedRecordDate` = ?,`version` = ?,`timeDriven` = ?,`timeOnDuty` = ?,`locationSource` = ?,`speed` = ?,`vehicleVin` = ?,`vehicleId` = ?,`vehicleNumber` = ?,`state` = ?,`eldId` = ?,`totalVehicleMiles` = ?,`latitude` = ?,`longitude` = ?,`positioning` = ?,`eventDuration` = ?,`isStatus` = ?,`inspection` = ?,`isSync` = ?,`isEldConnected` = ?,`diagnosticIndicatorStatus` = ?,`malfunctionIndicatorStatus` = ?,`malfunctionAndDiagnosticCode` = ? WHERE `_id` = ?";
      }
    };
    // Delete by _id. With a NULL argument the test `_id=NULL` matches no row, so nothing is
    // removed.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM event where _id=?";
        return _query;
      }
    };
    // Marks rows as synced when eventTime matches exactly. Rows with eventCode 'DR_CERT_1' are
    // left unchanged, and so are rows whose eventCode is NULL, because `NULL != 'DR_CERT_1'` is
    // not true in SQL.
    this.__preparedStmtOfSaveAsSyncedEventByEvent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE event SET isSync=1 WHERE eventTime==? and eventCode !='DR_CERT_1'";
        return _query;
      }
    };
    // Sets _id on every row whose eventTime equals the second parameter. If several rows share
    // that eventTime, they all receive the same _id.
    this.__preparedStmtOfUpdateEventById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE event SET _id=? WHERE eventTime==?";
        return _query;
      }
    };
    // There is no WHERE clause, so the inspection flag is overwritten on every row in the table.
    this.__preparedStmtOfSetInspection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE event SET inspection=?";
        return _query;
      }
    };
    // Removes every row from event, with no filter.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM event";
        return _query;
      }
    };
    // Insert half of the upsert. It has 40 placeholders, no WHERE clause and a plain INSERT, so a
    // conflicting key makes it throw, and EntityUpsertionAdapter then falls back to the update
    // half passed as its second argument.
    this.__upsertionAdapterOfEventModel = new EntityUpsertionAdapter<EventModel>(new EntityInsertionAdapter<EventModel>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventModel entity) {
        // Same positional layout as the update bind for slots 1 to 40, but it stops at 40 because
        // the INSERT has no WHERE clause. A 41st bind here would be out of range for this
        // statement.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
        // The three time values are bound without a NULL case here too, so an inserted row always
        // has integers in these columns.
        statement.bindLong(2, entity.getEventTime());
        statement.bindLong(3, entity.getEndTime());
        statement.bindLong(4, entity.getStartTime());
        if (entity.getLogDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLogDate());
        }
        if (entity.getSeqId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSeqId());
        }
        if (entity.getOdometer() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getOdometer());
        }
        if (entity.getEngineHours() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getEngineHours());
        }
        if (entity.getEventCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEventCode());
        }
        if (entity.getDutyStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDutyStatus());
        }
        if (entity.getEventStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEventStatus());
        }
        if (entity.getRecordOrigin() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRecordOrigin());
        }
        if (entity.getManualLocation() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getManualLocation());
        }
        if (entity.getCalculatedLocation() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCalculatedLocation());
        }
        // The same converter call as in the update bind, which keeps inserted and updated list
        // columns in one format.
        final String _tmp = __typeConvertor.fromList(entity.getNotes());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp);
        }
        final String _tmp_1 = __typeConvertor.fromList(entity.getTrailers());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_1);
        }
        final String _tmp_2 = __typeConvertor.fromList(entity.getShippingDocuments());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_2);
        }
        if (entity.getCertifiedRecordDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCertifiedRecordDate());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getVersion());
        }
        if (entity.getTimeDriven() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTimeDriven());
        }
        if (entity.getTimeOnDuty() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTimeOnDuty());
        }
        if (entity.getLocationSource() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getLocationSource());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getSpeed());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getVehicleVin());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getVehicleId());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getVehicleNumber());
        }
        if (entity.getState() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getState());
        }
        if (entity.getEldId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getEldId());
        }
        if (entity.getTotalVehicleMiles() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getTotalVehicleMiles());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(30);
        } else {
          statement.bindDouble(30, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(31);
        } else {
          statement.bindDouble(31, entity.getLongitude());
        }
        if (entity.getPositioning() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getPositioning());
        }
        if (entity.getEventDuration() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getEventDuration());
        }
        // isStatus is stored as 1, 0 or NULL. getEvent and getByDate filter on isStatus = 1, so an
        // event inserted with false or null here is left out of those reads.
        final Integer _tmp_3;
        if (entity.isStatus() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isStatus() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getInspection() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getInspection() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isSync() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isSync() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isEldConnected() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isEldConnected() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getDiagnosticIndicatorStatus() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getDiagnosticIndicatorStatus() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getMalfunctionIndicatorStatus() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getMalfunctionIndicatorStatus() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_8);
        }
        // Slot 40 is the last one for the INSERT. Unlike both update binds, nothing follows it.
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getMalfunctionAndDiagnosticCode());
        }
      }

      // The column list and the VALUES count must stay at 40 each and in the same order as the
      // binds above.
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `event` (`_id`,`eventTime`,`endTime`,`startTime`,`logDate`,`seqId`,`odometer`,`engineHours`,`eventCode`,`dutyStatus`,`eventStatus`,`recordOrigin`,`manualLocation`,`calculatedLocation`,`notes`,`trailers`,`shippingDocuments`,`certifiedRecordDate`,`version`,`timeDriven`,`timeOnDuty`,`locationSource`,`speed`,`vehicleVin`,`vehicleId`,`vehicleNumber`,`state`,`eldId`,`totalVehicleMiles`,`latitude`,`longitude`,`positioning`,`eventDuration`,`isStatus`,`inspection`,`isSync`,`isEldConnected`,`diagnosticIndicatorStatus`,`malfunctionIndicatorStatus`,`malfunctionAndDiagnosticCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<EventModel>(__db) {
      // Update half of the upsert, reached only after the insert hits a key conflict. Its binds
      // repeat the updateEvent layout, with _id again in slot 41 for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventModel entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
        // When the update half runs, the row found by _id is overwritten with these times, so an
        // upsert of an existing event replaces its stored times rather than merging them.
        statement.bindLong(2, entity.getEventTime());
        statement.bindLong(3, entity.getEndTime());
        statement.bindLong(4, entity.getStartTime());
        if (entity.getLogDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLogDate());
        }
        if (entity.getSeqId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSeqId());
        }
        if (entity.getOdometer() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getOdometer());
        }
        if (entity.getEngineHours() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getEngineHours());
        }
        if (entity.getEventCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEventCode());
        }
        if (entity.getDutyStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDutyStatus());
        }
        if (entity.getEventStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEventStatus());
        }
        if (entity.getRecordOrigin() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRecordOrigin());
        }
        if (entity.getManualLocation() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getManualLocation());
        }
        if (entity.getCalculatedLocation() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCalculatedLocation());
        }
        // The list columns are re-serialised on the update path as well, so a conflicting upsert
        // replaces the stored lists completely.
        final String _tmp = __typeConvertor.fromList(entity.getNotes());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp);
        }
        final String _tmp_1 = __typeConvertor.fromList(entity.getTrailers());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_1);
        }
        final String _tmp_2 = __typeConvertor.fromList(entity.getShippingDocuments());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_2);
        }
        if (entity.getCertifiedRecordDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCertifiedRecordDate());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getVersion());
        }
        if (entity.getTimeDriven() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTimeDriven());
        }
        if (entity.getTimeOnDuty() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTimeOnDuty());
        }
        if (entity.getLocationSource() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getLocationSource());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getSpeed());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getVehicleVin());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getVehicleId());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getVehicleNumber());
        }
        if (entity.getState() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getState());
        }
        if (entity.getEldId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getEldId());
        }
        if (entity.getTotalVehicleMiles() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getTotalVehicleMiles());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(30);
        } else {
          statement.bindDouble(30, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(31);
        } else {
          statement.bindDouble(31, entity.getLongitude());
        }
        if (entity.getPositioning() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getPositioning());
        }
        if (entity.getEventDuration() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getEventDuration());
        }
        // The Boolean encoding matches the insert half, so the stored value of a flag is the same
        // whichever path the upsert took.
        final Integer _tmp_3;
        if (entity.isStatus() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isStatus() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getInspection() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getInspection() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isSync() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isSync() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isEldConnected() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isEldConnected() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getDiagnosticIndicatorStatus() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getDiagnosticIndicatorStatus() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getMalfunctionIndicatorStatus() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getMalfunctionIndicatorStatus() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_8);
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getMalfunctionAndDiagnosticCode());
        }
        // Slot 41 carries the WHERE value. A null _id here would match nothing, but a conflict on
        // a null key is unlikely to send the upsert down this path at all.
        if (entity.get_id() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.get_id());
        }
      }

      // Plain UPDATE, unlike the UPDATE OR ABORT used by updateEvent. SQLite's default conflict
      // action is also ABORT, so the two behave the same when a constraint fails.
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `event` SET `_id` = ?,`eventTime` = ?,`endTime` = ?,`startTime` = ?,`logDate` = ?,`seqId` = ?,`odometer` = ?,`engineHours` = ?,`eventCode` = ?,`dutyStatus` = ?,`eventStatus` = ?,`recordOrigin` = ?,`manualLocation` = ?,`calculatedLocation` = ?,`notes` = ?,`trailers` = ?,`shippingDocuments` = ?,`certifiedRecordDate` = ?,`version` = ?,`timeDriven` = ?,`timeOnDuty` = ?,`locationSource` = ?,`speed` = ?,`vehicleVin` = ?,`vehicleId` = ?,`vehicleNumber` = ?,`state` = ?,`eldId` = ?,`totalVehicleMiles` = ?,`latitude` = ?,`longitude` = ?,`positioning` = ?,`eventDuration` = ?,`isStatus` = ?,`inspection` = ?,`isSync` = ?,`isEldConnected` = ?,`diagnosticIndicatorStatus` = ?,`malfunctionIndicatorStatus` = ?,`malfunctionAndDiagnosticCode` = ? WHERE `_id` = ?";
      }
    });
  }

  // Runs the whole-row update synchronously in its own transaction. If handle throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the change back. A missing _id is
  // not reported, because the affected-row count is dropped.
  @Override
  public void updateEvent(final EventModel event) {
    // Checked before any transaction is opened: Room throws here if the caller is already inside a
    // suspending (coroutine) transaction, so the blocking transaction below never runs inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the event through the adapter above and executes it once, inside the
      // transaction opened on the previous line.
      __updateAdapterOfEventModel.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the given id in a transaction holding just this one statement. A null or
  // unknown id deletes nothing and raises no error.
  @Override
  public void delete(final String eventId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. The outer
    // try/finally returns it for reuse even if executeUpdateDelete or the transaction calls throw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of affected rows, and that number is dropped, so
        // the caller cannot tell whether a row was removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release must follow the transaction; putting it back earlier would let another caller
      // rebind the statement while this one still runs.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // The parameter named created is bound as the eventTime to match. For example, created = 1000
  // sets isSync to 1 on every row with eventTime 1000 except those excluded by the eventCode
  // filter; a value matching no row changes nothing.
  @Override
  public void saveAsSyncedEventByEvent(final long created) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedEventByEvent.acquire();
    int _argIndex = 1;
    // Bound as a long with no NULL path, because the parameter is a primitive long.
    _stmt.bindLong(_argIndex, created);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveAsSyncedEventByEvent.release(_stmt);
    }
  }

  // Binds the new id into slot 1 and the eventTime to match into slot 2, the same order as in the
  // SQL. Swapping them would compare eventTime against the id text and match no row.
  @Override
  public void updateEventById(final String _id, final long eventTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEventById.acquire();
    int _argIndex = 1;
    // A null _id binds NULL, so the matched rows get a NULL _id unless a column constraint rejects
    // it; in that case the statement throws and the transaction rolls back.
    if (_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _id);
    }
    _argIndex = 2;
    // A primitive long, so there is no NULL case. eventTime must match exactly, so 1000 does not
    // select a row stored at 1001.
    _stmt.bindLong(_argIndex, eventTime);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateEventById.release(_stmt);
    }
  }

  // Applies one flag to the whole table, storing true as 1 and false as 0. Unlike the entity
  // binds, there is no NULL case because the parameter is a primitive boolean.
  @Override
  public void setInspection(final boolean isInspection) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetInspection.acquire();
    int _argIndex = 1;
    // The conversion matches the one in the entity binds, so rows written by setInspection read
    // back through the same != 0 test as rows written by upsert.
    final int _tmp = isInspection ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetInspection.release(_stmt);
    }
  }

  // Removes every event in one transaction. The shared statement has no arguments, so it is
  // acquired and run straight away.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // For a DELETE with no WHERE, executeUpdateDelete still returns a row count, and it is
        // ignored here like everywhere else in this class.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Inserts the event or, on a key conflict, updates the stored row. Both steps run inside one
  // transaction, so the failed insert attempt and the fallback update commit together.
  @Override
  public void upsert(final EventModel event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Room's upsert handles the constraint exception from the insert internally. Only errors it
      // does not treat as key conflicts reach the finally block below with the transaction still
      // unmarked, which makes it roll back.
      __upsertionAdapterOfEventModel.upsert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Upserts the whole list in one transaction, trying each element as an insert and then as an
  // update on conflict. If any element throws, setTransactionSuccessful is skipped and none of the
  // list is kept. An empty list opens and commits a transaction with no changes.
  @Override
  public void upsertAsList(final List<EventModel> event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The Iterable overload of upsert loops over the list in iteration order. When two elements
      // share an _id, the later one's update overwrites the earlier one's insert.
      __upsertionAdapterOfEventModel.upsert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the newest row with isStatus = 1, ordered by eventTime. The Single runs the query on
  // subscription and errors with EmptyResultSetException when no row qualifies, because a Single
  // cannot emit null.
  @Override
  public Single<EventModel> getEvent() {
    // isStatus = 1 skips rows stored with 0 or NULL. If several rows tie on the newest eventTime,
    // SQLite decides which one LIMIT 1 keeps.
    final String _sql = "SELECT * from event where isStatus = 1 ORDER BY eventTime desc limit 1";
    // Acquired with 0 arguments because the SQL has no placeholders. This one statement object
    // serves every subscription to the returned Single and is released only from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle defers the callable, so nothing runs until subscription, and each new
    // subscription runs the query again against current data.
    return RxRoom.createSingle(new Callable<EventModel>() {
      @Override
      @Nullable
      public EventModel call() throws Exception {
        // Runs the statement on __db with no cancellation signal. The false argument asks DBUtil
        // not to copy the cursor into memory, so rows are read from it directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per run. getColumnIndexOrThrow throws
          // IllegalArgumentException when the cursor lacks that column, so a renamed table column
          // that is not renamed here fails the Single at runtime.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
          final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
          final int _cursorIndexOfDutyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyStatus");
          final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
          final int _cursorIndexOfRecordOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "recordOrigin");
          final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
          final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
          final int _cursorIndexOfShippingDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocuments");
          final int _cursorIndexOfCertifiedRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certifiedRecordDate");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTimeDriven = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDriven");
          final int _cursorIndexOfTimeOnDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOnDuty");
          final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPositioning = CursorUtil.getColumnIndexOrThrow(_cursor, "positioning");
          final int _cursorIndexOfEventDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDuration");
          final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
          final int _cursorIndexOfInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsEldConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isEldConnected");
          final int _cursorIndexOfDiagnosticIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosticIndicatorStatus");
          final int _cursorIndexOfMalfunctionIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionIndicatorStatus");
          final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
          final EventModel _result;
          // moveToFirst is false on an empty cursor, which leaves the result null and leads to the
          // exception below. With LIMIT 1, the cursor holds at most one row.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpEventTime;
            // The three time columns are read into long locals without an isNull check. A NULL in
            // one of them reaches the model as 0, which is what Android's SQLite cursor returns
            // from getLong for NULL.
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final Integer _tmpSeqId;
            if (_cursor.isNull(_cursorIndexOfSeqId)) {
              _tmpSeqId = null;
            } else {
              // seqId comes back through getInt into an Integer. The isNull check above it is what
              // keeps a missing seqId as null rather than 0.
              _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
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
              // engineHours is read as a Double and stays null when the column is NULL, mirroring
              // the bindDouble on the write side.
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final String _tmpEventCode;
            if (_cursor.isNull(_cursorIndexOfEventCode)) {
              _tmpEventCode = null;
            } else {
              _tmpEventCode = _cursor.getString(_cursorIndexOfEventCode);
            }
            final String _tmpDutyStatus;
            if (_cursor.isNull(_cursorIndexOfDutyStatus)) {
              _tmpDutyStatus = null;
            } else {
              _tmpDutyStatus = _cursor.getString(_cursorIndexOfDutyStatus);
            }
            final String _tmpEventStatus;
            if (_cursor.isNull(_cursorIndexOfEventStatus)) {
              _tmpEventStatus = null;
            } else {
              _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
            }
            final String _tmpRecordOrigin;
            if (_cursor.isNull(_cursorIndexOfRecordOrigin)) {
              _tmpRecordOrigin = null;
            } else {
              _tmpRecordOrigin = _cursor.getString(_cursorIndexOfRecordOrigin);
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
            final List<String> _tmpNotes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotes);
            }
            // fromString receives either the stored text or null. What the notes list becomes for
            // a NULL column depends on TypeConvertor.
            _tmpNotes = __typeConvertor.fromString(_tmp);
            final List<String> _tmpTrailers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrailers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrailers);
            }
            _tmpTrailers = __typeConvertor.fromString(_tmp_1);
            final List<String> _tmpShippingDocuments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShippingDocuments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShippingDocuments);
            }
            _tmpShippingDocuments = __typeConvertor.fromString(_tmp_2);
            final String _tmpCertifiedRecordDate;
            if (_cursor.isNull(_cursorIndexOfCertifiedRecordDate)) {
              _tmpCertifiedRecordDate = null;
            } else {
              _tmpCertifiedRecordDate = _cursor.getString(_cursorIndexOfCertifiedRecordDate);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpTimeDriven;
            if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getString(_cursorIndexOfTimeDriven);
            }
            final String _tmpTimeOnDuty;
            if (_cursor.isNull(_cursorIndexOfTimeOnDuty)) {
              _tmpTimeOnDuty = null;
            } else {
              _tmpTimeOnDuty = _cursor.getString(_cursorIndexOfTimeOnDuty);
            }
            final String _tmpLocationSource;
            if (_cursor.isNull(_cursorIndexOfLocationSource)) {
              _tmpLocationSource = null;
            } else {
              _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpVehicleVin;
            if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
              _tmpVehicleVin = null;
            } else {
              _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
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
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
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
            final String _tmpPositioning;
            if (_cursor.isNull(_cursorIndexOfPositioning)) {
              _tmpPositioning = null;
            } else {
              _tmpPositioning = _cursor.getString(_cursorIndexOfPositioning);
            }
            final Long _tmpEventDuration;
            if (_cursor.isNull(_cursorIndexOfEventDuration)) {
              _tmpEventDuration = null;
            } else {
              _tmpEventDuration = _cursor.getLong(_cursorIndexOfEventDuration);
            }
            final Boolean _tmpIsStatus;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsStatus);
            }
            if (_tmp_3 == null) {
              _tmpIsStatus = null;
            } else {
              // Any nonzero integer counts as true: a stored 1 or 2 both read back as true, 0
              // reads as false, and NULL reads as null.
              _tmpIsStatus = _tmp_3 != 0;
            }
            final Boolean _tmpInspection;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInspection)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfInspection);
            }
            if (_tmp_4 == null) {
              _tmpInspection = null;
            } else {
              _tmpInspection = _tmp_4 != 0;
            }
            final Boolean _tmpIsSync;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsSync);
            }
            if (_tmp_5 == null) {
              _tmpIsSync = null;
            } else {
              _tmpIsSync = _tmp_5 != 0;
            }
            final Boolean _tmpIsEldConnected;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsEldConnected)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsEldConnected);
            }
            if (_tmp_6 == null) {
              _tmpIsEldConnected = null;
            } else {
              _tmpIsEldConnected = _tmp_6 != 0;
            }
            final Boolean _tmpDiagnosticIndicatorStatus;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDiagnosticIndicatorStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDiagnosticIndicatorStatus);
            }
            if (_tmp_7 == null) {
              _tmpDiagnosticIndicatorStatus = null;
            } else {
              _tmpDiagnosticIndicatorStatus = _tmp_7 != 0;
            }
            final Boolean _tmpMalfunctionIndicatorStatus;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMalfunctionIndicatorStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfMalfunctionIndicatorStatus);
            }
            if (_tmp_8 == null) {
              _tmpMalfunctionIndicatorStatus = null;
            } else {
              _tmpMalfunctionIndicatorStatus = _tmp_8 != 0;
            }
            final String _tmpMalfunctionAndDiagnosticCode;
            if (_cursor.isNull(_cursorIndexOfMalfunctionAndDiagnosticCode)) {
              _tmpMalfunctionAndDiagnosticCode = null;
            } else {
              _tmpMalfunctionAndDiagnosticCode = _cursor.getString(_cursorIndexOfMalfunctionAndDiagnosticCode);
            }
            // The constructor takes all 40 values positionally, in table-column order. Its
            // parameter order must match this argument list; fields of the same type would
            // otherwise swap without a compile error.
            _result = new EventModel(_tmpId,_tmpEventTime,_tmpEndTime,_tmpStartTime,_tmpLogDate,_tmpSeqId,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpTrailers,_tmpShippingDocuments,_tmpCertifiedRecordDate,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpInspection,_tmpIsSync,_tmpIsEldConnected,_tmpDiagnosticIndicatorStatus,_tmpMalfunctionIndicatorStatus,_tmpMalfunctionAndDiagnosticCode);
          } else {
            _result = null;
          }
          if(_result == null) {
            // Turning the empty case into EmptyResultSetException makes the Single signal onError,
            // carrying the SQL text, and subscribers must handle that path.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup or the empty-result
          // check throws.
          _cursor.close();
        }
      }

      // The shared RoomSQLiteQuery goes back to Room's pool only when this callable is
      // garbage-collected, so it stays with this Single for the Single's whole lifetime.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the events whose logDate falls on the given day, plus the last status event from
  // before that day. Each row gets startTime set to its own eventTime and endTime set to the
  // eventTime of the next isStatus = 1 event anywhere in the table. The rows are ordered by
  // eventTime.
  @Override
  public Single<List<EventModel>> getByDate(final String logDate) {
    // Example: the day holds events at eventTime 100 (isStatus 1), 200 (isStatus 0) and 300
    // (isStatus 1), and the latest earlier status event is at 80. The second branch yields 80 with
    // endTime 100. The first branch yields 100 and 200, each with endTime 300, and 300 with the
    // eventTime of the next later status event on any day, or NULL if none exists. Sorted, the
    // list is 80, 100, 200, 300.
    final String _sql = "SELECT *, e1.eventTime AS startTime, (SELECT e3.eventTime FROM event e3 WHERE e3.eventTime > e1.eventTime AND e3.isStatus = 1 ORDER BY eventTime limit 1) AS endTime FROM event e1 WHERE date(e1.logDate) = ? \n" +
        "UNION \n" +
        "SELECT * FROM ( SELECT *,  e2.eventTime AS startTime, (SELECT e3.eventTime FROM event e3 WHERE e3.eventTime > e2.eventTime AND e3.isStatus = 1 ORDER BY eventTime LIMIT 1) AS endTime  FROM event e2 WHERE date(e2.logDate) < date(?) AND e2.isStatus = 1 ORDER BY eventTime DESC LIMIT 1 ) \n" +
        "ORDER BY eventTime ;";
    // Two placeholders, both bound to logDate. The first is compared against date(e1.logDate)
    // unchanged, while the second is wrapped in date(). So the first branch matches only when the
    // argument is already in date()'s YYYY-MM-DD form, while the second accepts any form date()
    // can parse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null logDate binds NULL into both slots. Comparisons with NULL are never true, so both
    // branches return nothing and the Single emits an empty list.
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    // Slot 2 belongs to the inner query after UNION. Its value is the same string as slot 1, bound
    // again because each placeholder needs its own binding.
    _argIndex = 2;
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    // List reads do not use EmptyResultSetException: no matching rows give an empty ArrayList
    // instead of an error.
    return RxRoom.createSingle(new Callable<List<EventModel>>() {
      @Override
      @NonNull
      public List<EventModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          // The query returns both the stored endTime and startTime columns (from SELECT *) and
          // computed columns with the same names. Which of the duplicates this name lookup
          // resolves to is decided by the cursor's name lookup, not by this code.
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
          final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
          final int _cursorIndexOfDutyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyStatus");
          final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
          final int _cursorIndexOfRecordOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "recordOrigin");
          final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
          final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
          final int _cursorIndexOfShippingDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocuments");
          final int _cursorIndexOfCertifiedRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certifiedRecordDate");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTimeDriven = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDriven");
          final int _cursorIndexOfTimeOnDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOnDuty");
          final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPositioning = CursorUtil.getColumnIndexOrThrow(_cursor, "positioning");
          final int _cursorIndexOfEventDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDuration");
          final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
          final int _cursorIndexOfInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsEldConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isEldConnected");
          final int _cursorIndexOfDiagnosticIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosticIndicatorStatus");
          final int _cursorIndexOfMalfunctionIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionIndicatorStatus");
          final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
          // Sizing the list with getCount makes the cursor count its rows up front. The list then
          // grows by one EventModel per row.
          final List<EventModel> _result = new ArrayList<EventModel>(_cursor.getCount());
          // Rows arrive in the query's final eventTime order. UNION has already dropped any exact
          // duplicate rows between the two branches.
          while (_cursor.moveToNext()) {
            final EventModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpEventTime;
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final long _tmpEndTime;
            // If this name resolves to the computed column and no later status event exists, the
            // value is NULL, and getLong returns 0 for it on Android's SQLite cursor. A 0 here can
            // therefore mean there was no next status event.
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final Integer _tmpSeqId;
            if (_cursor.isNull(_cursorIndexOfSeqId)) {
              _tmpSeqId = null;
            } else {
              // seqId is rebuilt into a nullable Integer per row, so rows from the two query
              // branches keep their own missing values.
              _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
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
            final String _tmpDutyStatus;
            if (_cursor.isNull(_cursorIndexOfDutyStatus)) {
              _tmpDutyStatus = null;
            } else {
              _tmpDutyStatus = _cursor.getString(_cursorIndexOfDutyStatus);
            }
            final String _tmpEventStatus;
            if (_cursor.isNull(_cursorIndexOfEventStatus)) {
              _tmpEventStatus = null;
            } else {
              _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
            }
            final String _tmpRecordOrigin;
            if (_cursor.isNull(_cursorIndexOfRecordOrigin)) {
              _tmpRecordOrigin = null;
            } else {
              _tmpRecordOrigin = _cursor.getString(_cursorIndexOfRecordOrigin);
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
            final List<String> _tmpNotes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotes);
            }
            // The list columns are parsed per row with the same converter instance, so the parsing
            // cost grows with the number of rows the day returns.
            _tmpNotes = __typeConvertor.fromString(_tmp);
            final List<String> _tmpTrailers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrailers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrailers);
            }
            _tmpTrailers = __typeConvertor.fromString(_tmp_1);
            final List<String> _tmpShippingDocuments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShippingDocuments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShippingDocuments);
            }
            _tmpShippingDocuments = __typeConvertor.fromString(_tmp_2);
            final String _tmpCertifiedRecordDate;
            if (_cursor.isNull(_cursorIndexOfCertifiedRecordDate)) {
              _tmpCertifiedRecordDate = null;
            } else {
              _tmpCertifiedRecordDate = _cursor.getString(_cursorIndexOfCertifiedRecordDate);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpTimeDriven;
            if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getString(_cursorIndexOfTimeDriven);
            }
            final String _tmpTimeOnDuty;
            if (_cursor.isNull(_cursorIndexOfTimeOnDuty)) {
              _tmpTimeOnDuty = null;
            } else {
              _tmpTimeOnDuty = _cursor.getString(_cursorIndexOfTimeOnDuty);
            }
            final String _tmpLocationSource;
            if (_cursor.isNull(_cursorIndexOfLocationSource)) {
              _tmpLocationSource = null;
            } else {
              _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpVehicleVin;
            if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
              _tmpVehicleVin = null;
            } else {
              _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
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
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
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
            final String _tmpPositioning;
            if (_cursor.isNull(_cursorIndexOfPositioning)) {
              _tmpPositioning = null;
            } else {
              _tmpPositioning = _cursor.getString(_cursorIndexOfPositioning);
            }
            final Long _tmpEventDuration;
            if (_cursor.isNull(_cursorIndexOfEventDuration)) {
              _tmpEventDuration = null;
            } else {
              _tmpEventDuration = _cursor.getLong(_cursorIndexOfEventDuration);
            }
            final Boolean _tmpIsStatus;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsStatus);
            }
            if (_tmp_3 == null) {
              _tmpIsStatus = null;
            } else {
              // The carried-over earlier-day row always has isStatus = 1 because of its branch
              // filter. Rows from the requested day may read back as true, false or null.
              _tmpIsStatus = _tmp_3 != 0;
            }
            final Boolean _tmpInspection;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInspection)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfInspection);
            }
            if (_tmp_4 == null) {
              _tmpInspection = null;
            } else {
              _tmpInspection = _tmp_4 != 0;
            }
            final Boolean _tmpIsSync;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsSync);
            }
            if (_tmp_5 == null) {
              _tmpIsSync = null;
            } else {
              _tmpIsSync = _tmp_5 != 0;
            }
            final Boolean _tmpIsEldConnected;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsEldConnected)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsEldConnected);
            }
            if (_tmp_6 == null) {
              _tmpIsEldConnected = null;
            } else {
              _tmpIsEldConnected = _tmp_6 != 0;
            }
            final Boolean _tmpDiagnosticIndicatorStatus;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDiagnosticIndicatorStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDiagnosticIndicatorStatus);
            }
            if (_tmp_7 == null) {
              _tmpDiagnosticIndicatorStatus = null;
            } else {
              _tmpDiagnosticIndicatorStatus = _tmp_7 != 0;
            }
            final Boolean _tmpMalfunctionIndicatorStatus;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMalfunctionIndicatorStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfMalfunctionIndicatorStatus);
            }
            if (_tmp_8 == null) {
              _tmpMalfunctionIndicatorStatus = null;
            } else {
              _tmpMalfunctionIndicatorStatus = _tmp_8 != 0;
            }
            final String _tmpMalfunctionAndDiagnosticCode;
            if (_cursor.isNull(_cursorIndexOfMalfunctionAndDiagnosticCode)) {
              _tmpMalfunctionAndDiagnosticCode = null;
            } else {
              _tmpMalfunctionAndDiagnosticCode = _cursor.getString(_cursorIndexOfMalfunctionAndDiagnosticCode);
            }
            // A fresh EventModel is built for each row, so changing one list element does not
            // affect the others.
            _item = new EventModel(_tmpId,_tmpEventTime,_tmpEndTime,_tmpStartTime,_tmpLogDate,_tmpSeqId,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpTrailers,_tmpShippingDocuments,_tmpCertifiedRecordDate,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpInspection,_tmpIsSync,_tmpIsEldConnected,_tmpDiagnosticIndicatorStatus,_tmpMalfunctionIndicatorStatus,_tmpMalfunctionAndDiagnosticCode);
            _result.add(_item);
          }
          // Returns the filled list, which may be empty. The cursor is closed in the finally block
          // that follows, after the return value is ready.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other reads, the two-argument statement is released only when this callable is
      // collected, so resubscribing reuses the same bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns events whose eventCode is one of six listed codes and whose logDate text equals the
  // argument exactly. There is no ORDER BY, so the list comes back in whatever order SQLite
  // produces.
  @Override
  public Single<List<EventModel>> getDutyEventByDate(final String logDate) {
    // logdate here matches the logDate column because SQLite identifiers ignore case. Unlike
    // getByDate there is no date() call, so a stored value with extra characters, such as a time
    // part, does not match a bare day string.
    final String _sql = "SELECT * FROM event WHERE eventCode IN ('DS_D', 'DS_OFF', 'DS_SB', 'DS_ON', 'DR_IND_PC', 'DR_IND_YM') AND logdate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null logDate binds NULL, and since `= NULL` is never true, the result is an empty list.
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    return RxRoom.createSingle(new Callable<List<EventModel>>() {
      @Override
      @NonNull
      public List<EventModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
          final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
          final int _cursorIndexOfDutyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyStatus");
          final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
          final int _cursorIndexOfRecordOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "recordOrigin");
          final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
          final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
          final int _cursorIndexOfShippingDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocuments");
          final int _cursorIndexOfCertifiedRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certifiedRecordDate");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTimeDriven = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDriven");
          final int _cursorIndexOfTimeOnDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOnDuty");
          final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPositioning = CursorUtil.getColumnIndexOrThrow(_cursor, "positioning");
          final int _cursorIndexOfEventDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDuration");
          final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
          final int _cursorIndexOfInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsEldConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isEldConnected");
          final int _cursorIndexOfDiagnosticIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosticIndicatorStatus");
          final int _cursorIndexOfMalfunctionIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionIndicatorStatus");
          final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
          // The list starts sized to the row count and may stay empty, in which case the Single
          // still succeeds.
          final List<EventModel> _result = new ArrayList<EventModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpEventTime;
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final long _tmpEndTime;
            // endTime here is the stored column, since this query selects plain columns with no
            // computed ones; the same field in getByDate can instead carry a derived value.
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final Integer _tmpSeqId;
            if (_cursor.isNull(_cursorIndexOfSeqId)) {
              _tmpSeqId = null;
            } else {
              // seqId is read with getInt into an Integer after its own isNull check, the same as
              // in the other reads.
              _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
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
            final String _tmpDutyStatus;
            if (_cursor.isNull(_cursorIndexOfDutyStatus)) {
              _tmpDutyStatus = null;
            } else {
              _tmpDutyStatus = _cursor.getString(_cursorIndexOfDutyStatus);
            }
            final String _tmpEventStatus;
            if (_cursor.isNull(_cursorIndexOfEventStatus)) {
              _tmpEventStatus = null;
            } else {
              _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
            }
            final String _tmpRecordOrigin;
            if (_cursor.isNull(_cursorIndexOfRecordOrigin)) {
              _tmpRecordOrigin = null;
            } else {
              _tmpRecordOrigin = _cursor.getString(_cursorIndexOfRecordOrigin);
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
            final List<String> _tmpNotes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotes);
            }
            // A NULL notes column reaches fromString as null; the resulting field value depends on
            // TypeConvertor, not on this code.
            _tmpNotes = __typeConvertor.fromString(_tmp);
            final List<String> _tmpTrailers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrailers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrailers);
            }
            _tmpTrailers = __typeConvertor.fromString(_tmp_1);
            final List<String> _tmpShippingDocuments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShippingDocuments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShippingDocuments);
            }
            _tmpShippingDocuments = __typeConvertor.fromString(_tmp_2);
            final String _tmpCertifiedRecordDate;
            if (_cursor.isNull(_cursorIndexOfCertifiedRecordDate)) {
              _tmpCertifiedRecordDate = null;
            } else {
              _tmpCertifiedRecordDate = _cursor.getString(_cursorIndexOfCertifiedRecordDate);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpTimeDriven;
            if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getString(_cursorIndexOfTimeDriven);
            }
            final String _tmpTimeOnDuty;
            if (_cursor.isNull(_cursorIndexOfTimeOnDuty)) {
              _tmpTimeOnDuty = null;
            } else {
              _tmpTimeOnDuty = _cursor.getString(_cursorIndexOfTimeOnDuty);
            }
            final String _tmpLocationSource;
            if (_cursor.isNull(_cursorIndexOfLocationSource)) {
              _tmpLocationSource = null;
            } else {
              _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpVehicleVin;
            if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
              _tmpVehicleVin = null;
            } else {
              _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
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
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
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
            final String _tmpPositioning;
            if (_cursor.isNull(_cursorIndexOfPositioning)) {
              _tmpPositioning = null;
            } else {
              _tmpPositioning = _cursor.getString(_cursorIndexOfPositioning);
            }
            final Long _tmpEventDuration;
            if (_cursor.isNull(_cursorIndexOfEventDuration)) {
              _tmpEventDuration = null;
            } else {
              _tmpEventDuration = _cursor.getLong(_cursorIndexOfEventDuration);
            }
            final Boolean _tmpIsStatus;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsStatus);
            }
            if (_tmp_3 == null) {
              _tmpIsStatus = null;
            } else {
              // The 1/0/NULL decoding turns a stored 0 into false and NULL into null, so callers
              // can tell "never set" from "false".
              _tmpIsStatus = _tmp_3 != 0;
            }
            final Boolean _tmpInspection;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInspection)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfInspection);
            }
            if (_tmp_4 == null) {
              _tmpInspection = null;
            } else {
              _tmpInspection = _tmp_4 != 0;
            }
            final Boolean _tmpIsSync;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsSync);
            }
            if (_tmp_5 == null) {
              _tmpIsSync = null;
            } else {
              _tmpIsSync = _tmp_5 != 0;
            }
            final Boolean _tmpIsEldConnected;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsEldConnected)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsEldConnected);
            }
            if (_tmp_6 == null) {
              _tmpIsEldConnected = null;
            } else {
              _tmpIsEldConnected = _tmp_6 != 0;
            }
            final Boolean _tmpDiagnosticIndicatorStatus;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDiagnosticIndicatorStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDiagnosticIndicatorStatus);
            }
            if (_tmp_7 == null) {
              _tmpDiagnosticIndicatorStatus = null;
            } else {
              _tmpDiagnosticIndicatorStatus = _tmp_7 != 0;
            }
            final Boolean _tmpMalfunctionIndicatorStatus;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMalfunctionIndicatorStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfMalfunctionIndicatorStatus);
            }
            if (_tmp_8 == null) {
              _tmpMalfunctionIndicatorStatus = null;
            } else {
              _tmpMalfunctionIndicatorStatus = _tmp_8 != 0;
            }
            final String _tmpMalfunctionAndDiagnosticCode;
            if (_cursor.isNull(_cursorIndexOfMalfunctionAndDiagnosticCode)) {
              _tmpMalfunctionAndDiagnosticCode = null;
            } else {
              _tmpMalfunctionAndDiagnosticCode = _cursor.getString(_cursorIndexOfMalfunctionAndDiagnosticCode);
            }
            // Each matching row becomes its own EventModel, built with the same 40-argument order
            // as everywhere else in this class.
            _item = new EventModel(_tmpId,_tmpEventTime,_tmpEndTime,_tmpStartTime,_tmpLogDate,_tmpSeqId,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpTrailers,_tmpShippingDocuments,_tmpCertifiedRecordDate,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpInspection,_tmpIsSync,_tmpIsEldConnected,_tmpDiagnosticIndicatorStatus,_tmpMalfunctionIndicatorStatus,_tmpMalfunctionAndDiagnosticCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws partway through
          // the loop.
          _cursor.close();
        }
      }

      // Releases the one-argument statement back to Room's pool once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the newest event, by eventTime, among four listed codes, without any isStatus filter.
  // The Single fails with EmptyResultSetException when none of those codes is stored.
  @Override
  public Single<EventModel> getLastDataDiagnosticMalfunctionEvent() {
    // The IN list compares eventCode text exactly, which is case-sensitive under SQLite's default
    // collation. A code not in the list is ignored by this query.
    final String _sql = "SELECT * from event where eventCode IN ('ELD_DIAG', 'ELD_MALF', 'ELD_DIAG_CLEARED', 'ELD_MALF_CLEARED') ORDER BY eventTime DESC limit 1";
    // No placeholders, so the statement is acquired with 0 arguments and needs no binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<EventModel>() {
      @Override
      @Nullable
      public EventModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
          final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
          final int _cursorIndexOfDutyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyStatus");
          final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
          final int _cursorIndexOfRecordOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "recordOrigin");
          final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
          final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
          final int _cursorIndexOfShippingDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocuments");
          final int _cursorIndexOfCertifiedRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certifiedRecordDate");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTimeDriven = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDriven");
          final int _cursorIndexOfTimeOnDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOnDuty");
          final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPositioning = CursorUtil.getColumnIndexOrThrow(_cursor, "positioning");
          final int _cursorIndexOfEventDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDuration");
          final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
          final int _cursorIndexOfInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsEldConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isEldConnected");
          final int _cursorIndexOfDiagnosticIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosticIndicatorStatus");
          final int _cursorIndexOfMalfunctionIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionIndicatorStatus");
          final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
          final EventModel _result;
          // With DESC and LIMIT 1, the first row is the one with the largest eventTime among the
          // four codes. For example, rows at 500 and 700 give the one at 700.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpEventTime;
            // eventTime is the sort key above, and it is read here without a NULL check.
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final Integer _tmpSeqId;
            if (_cursor.isNull(_cursorIndexOfSeqId)) {
              _tmpSeqId = null;
            } else {
              _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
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
            final String _tmpDutyStatus;
            if (_cursor.isNull(_cursorIndexOfDutyStatus)) {
              _tmpDutyStatus = null;
            } else {
              _tmpDutyStatus = _cursor.getString(_cursorIndexOfDutyStatus);
            }
            final String _tmpEventStatus;
            if (_cursor.isNull(_cursorIndexOfEventStatus)) {
              _tmpEventStatus = null;
            } else {
              _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
            }
            final String _tmpRecordOrigin;
            if (_cursor.isNull(_cursorIndexOfRecordOrigin)) {
              _tmpRecordOrigin = null;
            } else {
              _tmpRecordOrigin = _cursor.getString(_cursorIndexOfRecordOrigin);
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
            final List<String> _tmpNotes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotes);
            }
            _tmpNotes = __typeConvertor.fromString(_tmp);
            final List<String> _tmpTrailers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrailers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrailers);
            }
            _tmpTrailers = __typeConvertor.fromString(_tmp_1);
            final List<String> _tmpShippingDocuments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShippingDocuments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShippingDocuments);
            }
            _tmpShippingDocuments = __typeConvertor.fromString(_tmp_2);
            final String _tmpCertifiedRecordDate;
            if (_cursor.isNull(_cursorIndexOfCertifiedRecordDate)) {
              _tmpCertifiedRecordDate = null;
            } else {
              _tmpCertifiedRecordDate = _cursor.getString(_cursorIndexOfCertifiedRecordDate);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpTimeDriven;
            if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getString(_cursorIndexOfTimeDriven);
            }
            final String _tmpTimeOnDuty;
            if (_cursor.isNull(_cursorIndexOfTimeOnDuty)) {
              _tmpTimeOnDuty = null;
            } else {
              _tmpTimeOnDuty = _cursor.getString(_cursorIndexOfTimeOnDuty);
            }
            final String _tmpLocationSource;
            if (_cursor.isNull(_cursorIndexOfLocationSource)) {
              _tmpLocationSource = null;
            } else {
              _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpVehicleVin;
            if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
              _tmpVehicleVin = null;
            } else {
              _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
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
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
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
            final String _tmpPositioning;
            if (_cursor.isNull(_cursorIndexOfPositioning)) {
              _tmpPositioning = null;
            } else {
              _tmpPositioning = _cursor.getString(_cursorIndexOfPositioning);
            }
            final Long _tmpEventDuration;
            if (_cursor.isNull(_cursorIndexOfEventDuration)) {
              _tmpEventDuration = null;
            } else {
              _tmpEventDuration = _cursor.getLong(_cursorIndexOfEventDuration);
            }
            final Boolean _tmpIsStatus;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsStatus);
            }
            if (_tmp_3 == null) {
              _tmpIsStatus = null;
            } else {
              _tmpIsStatus = _tmp_3 != 0;
            }
            final Boolean _tmpInspection;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInspection)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfInspection);
            }
            if (_tmp_4 == null) {
              _tmpInspection = null;
            } else {
              _tmpInspection = _tmp_4 != 0;
            }
            final Boolean _tmpIsSync;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsSync);
            }
            if (_tmp_5 == null) {
              _tmpIsSync = null;
            } else {
              _tmpIsSync = _tmp_5 != 0;
            }
            final Boolean _tmpIsEldConnected;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsEldConnected)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsEldConnected);
            }
            if (_tmp_6 == null) {
              _tmpIsEldConnected = null;
            } else {
              _tmpIsEldConnected = _tmp_6 != 0;
            }
            final Boolean _tmpDiagnosticIndicatorStatus;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDiagnosticIndicatorStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDiagnosticIndicatorStatus);
            }
            if (_tmp_7 == null) {
              _tmpDiagnosticIndicatorStatus = null;
            } else {
              _tmpDiagnosticIndicatorStatus = _tmp_7 != 0;
            }
            final Boolean _tmpMalfunctionIndicatorStatus;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMalfunctionIndicatorStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfMalfunctionIndicatorStatus);
            }
            if (_tmp_8 == null) {
              _tmpMalfunctionIndicatorStatus = null;
            } else {
              _tmpMalfunctionIndicatorStatus = _tmp_8 != 0;
            }
            final String _tmpMalfunctionAndDiagnosticCode;
            if (_cursor.isNull(_cursorIndexOfMalfunctionAndDiagnosticCode)) {
              _tmpMalfunctionAndDiagnosticCode = null;
            } else {
              _tmpMalfunctionAndDiagnosticCode = _cursor.getString(_cursorIndexOfMalfunctionAndDiagnosticCode);
            }
            // Builds the single result from the first and only cursor row.
            _result = new EventModel(_tmpId,_tmpEventTime,_tmpEndTime,_tmpStartTime,_tmpLogDate,_tmpSeqId,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpTrailers,_tmpShippingDocuments,_tmpCertifiedRecordDate,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpInspection,_tmpIsSync,_tmpIsEldConnected,_tmpDiagnosticIndicatorStatus,_tmpMalfunctionIndicatorStatus,_tmpMalfunctionAndDiagnosticCode);
          } else {
            _result = null;
          }
          if(_result == null) {
            // An empty match is signalled as an error, not as a missing value, so callers must
            // handle onError for the case where none of these events is stored.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether the row was built or the exception was thrown.
          _cursor.close();
        }
      }

      // Returns the shared statement to Room's pool when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the newest event among eight codes: the six used by getDutyEventByDate plus two more.
  // There is no isStatus filter, so it can return a row that getEvent would skip.
  @Override
  public Single<EventModel> getLatestDriveEvent() {
    // Unlike getDutyEventByDate, there is no logDate filter, so the newest matching event can come
    // from any day.
    final String _sql = "SELECT * from event where eventCode IN ('DS_D', 'DS_OFF', 'DS_SB', 'DS_ON', 'DR_IND_YM', 'DR_IND_PC', 'INTER_NORMAL_PRECISION', 'INTER_REDUCED_PRECISION') ORDER BY eventTime DESC limit 1";
    // Acquired with 0 arguments, like the other fixed-query reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<EventModel>() {
      @Override
      @Nullable
      public EventModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
          final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
          final int _cursorIndexOfDutyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyStatus");
          final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
          final int _cursorIndexOfRecordOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "recordOrigin");
          final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
          final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
          final int _cursorIndexOfShippingDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocuments");
          final int _cursorIndexOfCertifiedRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certifiedRecordDate");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTimeDriven = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDriven");
          final int _cursorIndexOfTimeOnDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOnDuty");
          final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPositioning = CursorUtil.getColumnIndexOrThrow(_cursor, "positioning");
          final int _cursorIndexOfEventDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDuration");
          final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
          final int _cursorIndexOfInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfIsEldConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isEldConnected");
          final int _cursorIndexOfDiagnosticIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosticIndicatorStatus");
          final int _cursorIndexOfMalfunctionIndicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionIndicatorStatus");
          final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
          final EventModel _result;
          // moveToFirst is false when none of the eight codes is stored; that case ends in
          // EmptyResultSetException below.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpEventTime;
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final long _tmpEndTime;
            // endTime is read as stored in the table; this query computes no replacement for it.
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final Integer _tmpSeqId;
            if (_cursor.isNull(_cursorIndexOfSeqId)) {
              _tmpSeqId = null;
            } else {
              _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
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
            final String _tmpDutyStatus;
            if (_cursor.isNull(_cursorIndexOfDutyStatus)) {
              _tmpDutyStatus = null;
            } else {
              _tmpDutyStatus = _cursor.getString(_cursorIndexOfDutyStatus);
            }
            final String _tmpEventStatus;
            if (_cursor.isNull(_cursorIndexOfEventStatus)) {
              _tmpEventStatus = null;
            } else {
              _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
            }
            final String _tmpRecordOrigin;
            if (_cursor.isNull(_cursorIndexOfRecordOrigin)) {
              _tmpRecordOrigin = null;
            } else {
              _tmpRecordOrigin = _cursor.getString(_cursorIndexOfRecordOrigin);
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
            final List<String> _tmpNotes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotes);
            }
            // List fields are rebuilt by the shared converter exactly as in the other reads.
            _tmpNotes = __typeConvertor.fromString(_tmp);
            final List<String> _tmpTrailers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrailers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrailers);
            }
            _tmpTrailers = __typeConvertor.fromString(_tmp_1);
            final List<String> _tmpShippingDocuments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShippingDocuments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShippingDocuments);
            }
            _tmpShippingDocuments = __typeConvertor.fromString(_tmp_2);
            final String _tmpCertifiedRecordDate;
            if (_cursor.isNull(_cursorIndexOfCertifiedRecordDate)) {
              _tmpCertifiedRecordDate = null;
            } else {
              _tmpCertifiedRecordDate = _cursor.getString(_cursorIndexOfCertifiedRecordDate);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpTimeDriven;
            if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getString(_cursorIndexOfTimeDriven);
            }
            final String _tmpTimeOnDuty;
            if (_cursor.isNull(_cursorIndexOfTimeOnDuty)) {
              _tmpTimeOnDuty = null;
            } else {
              _tmpTimeOnDuty = _cursor.getString(_cursorIndexOfTimeOnDuty);
            }
            final String _tmpLocationSource;
            if (_cursor.isNull(_cursorIndexOfLocationSource)) {
              _tmpLocationSource = null;
            } else {
              _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpVehicleVin;
            if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
              _tmpVehicleVin = null;
            } else {
              _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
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
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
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
            final String _tmpPositioning;
            if (_cursor.isNull(_cursorIndexOfPositioning)) {
              _tmpPositioning = null;
            } else {
              _tmpPositioning = _cursor.getString(_cursorIndexOfPositioning);
            }
            final Long _tmpEventDuration;
            if (_cursor.isNull(_cursorIndexOfEventDuration)) {
              _tmpEventDuration = null;
            } else {
              _tmpEventDuration = _cursor.getLong(_cursorIndexOfEventDuration);
            }
            final Boolean _tmpIsStatus;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsStatus);
            }
            if (_tmp_3 == null) {
              _tmpIsStatus = null;
            } else {
              // The decoding is the same as elsewhere: nonzero becomes true, 0 becomes false, NULL
              // becomes null.
              _tmpIsStatus = _tmp_3 != 0;
            }
            final Boolean _tmpInspection;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInspection)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfInspection);
            }
            if (_tmp_4 == null) {
              _tmpInspection = null;
            } else {
              _tmpInspection = _tmp_4 != 0;
            }
            final Boolean _tmpIsSync;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsSync);
            }
            if (_tmp_5 == null) {
              _tmpIsSync = null;
            } else {
              _tmpIsSync = _tmp_5 != 0;
            }
            final Boolean _tmpIsEldConnected;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsEldConnected)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsEldConnected);
            }
            if (_tmp_6 == null) {
              _tmpIsEldConnected = null;
            } else {
              _tmpIsEldConnected = _tmp_6 != 0;
            }
            final Boolean _tmpDiagnosticIndicatorStatus;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDiagnosticIndicatorStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDiagnosticIndicatorStatus);
            }
            if (_tmp_7 == null) {
              _tmpDiagnosticIndicatorStatus = null;
            } else {
              _tmpDiagnosticIndicatorStatus = _tmp_7 != 0;
            }
            final Boolean _tmpMalfunctionIndicatorStatus;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMalfunctionIndicatorStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfMalfunctionIndicatorStatus);
            }
            if (_tmp_8 == null) {
              _tmpMalfunctionIndicatorStatus = null;
            } else {
              _tmpMalfunctionIndicatorStatus = _tmp_8 != 0;
            }
            final String _tmpMalfunctionAndDiagnosticCode;
            if (_cursor.isNull(_cursorIndexOfMalfunctionAndDiagnosticCode)) {
              _tmpMalfunctionAndDiagnosticCode = null;
            } else {
              _tmpMalfunctionAndDiagnosticCode = _cursor.getString(_cursorIndexOfMalfunctionAndDiagnosticCode);
            }
            // The positional constructor call must keep the same 40-value order as the column
            // lookups above.
            _result = new EventModel(_tmpId,_tmpEventTime,_tmpEndTime,_tmpStartTime,_tmpLogDate,_tmpSeqId,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpTrailers,_tmpShippingDocuments,_tmpCertifiedRecordDate,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpInspection,_tmpIsSync,_tmpIsEldConnected,_tmpDiagnosticIndicatorStatus,_tmpMalfunctionIndicatorStatus,_tmpMalfunctionAndDiagnosticCode);
          } else {
            _result = null;
          }
          if(_result == null) {
            // As in getEvent, a Single cannot carry null, so an empty match becomes an error
            // carrying the SQL text.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool when the callable is collected.
        _statement.release();
      }
    });
  }

  // Lists the type converters the database must supply from outside. It is empty because
  // __typeConvertor is created by this class itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
