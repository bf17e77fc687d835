/*
 * Stores and reads SuggestedModel rows in the SQLite table suggested through Room, turning each
 * model into 22 bound column values and each cursor row back into a model. The write methods
 * delete, clear, deleteById and upsert run synchronously on the calling thread, each in its own
 * transaction, and reuse statement objects set up once in the constructor. The read methods
 * getEventByDate, getAll and getById bind their argument at call time but return an RxJava Single
 * whose query runs only when it is subscribed. The notes list and the currentEvents child object
 * pass through one shared TypeConvertor in both directions, so a saved model reads back the same
 * only while its to-string and from-string methods mirror each other.
 */
package app.renbevia.driver.feat.suggested.logic;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
 * Holds one RoomDatabase plus the statements and adapters built against it in the constructor;
 * every method shares these, so an instance works only with the database it was given and should
 * not be pointed at another.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SuggestedDao_Impl implements SuggestedDao {
    // Every write opens and ends its transaction on this object and every read queries through it,
    // so all work of one instance lands in the same database.
    @NonNull
    private final RoomDatabase __db;

    // Deletes one row matched by the model's _id alone; no other field of the passed model affects
    // which row goes.
    @NonNull
    private final EntityDeletionOrUpdateAdapter<SuggestedModel> __deletionAdapterOfSuggestedModel;

    // Compiled once and lent out through acquire and release, so clear() reuses it when it is free
    // and Room hands a concurrent caller its own statement instead of sharing bound state.
    @NonNull
    private final SharedSQLiteStatement __preparedStmtOfClear;

    // Same acquire and release sharing as the clear statement, but with one placeholder that
    // deleteById fills on each call before executing.
    @NonNull
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    // Pairs a plain INSERT with a full-row UPDATE keyed on _id; Room's upsert runs the insert
    // first and, when it fails on a unique-key conflict, runs the update for that model instead.
    @NonNull
    private final EntityUpsertionAdapter<SuggestedModel> __upsertionAdapterOfSuggestedModel;

    // Created inside this class rather than taken from the database builder, which is why
    // getRequiredConverters reports no converters; the same instance serves every bind and every
    // read.
    private final TypeConvertor __typeConvertor = new TypeConvertor();

    // Only builds the statement objects; Room compiles each SQL string from createQuery when a
    // statement is first acquired, so a wrong column name here surfaces on first use rather than
    // during construction.
    public SuggestedDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__deletionAdapterOfSuggestedModel = new EntityDeletionOrUpdateAdapter<SuggestedModel>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SuggestedModel entity) {
                // Position 1 is the only placeholder in the DELETE; a null _id binds NULL, and
                // since _id = NULL is never true in SQL, deleting such a model removes nothing and
                // raises no error.
                if (entity.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.get_id());
                }
            }

            @Override
            protected String createQuery() {
                // handle() executes this once per model and returns the number of rows removed;
                // delete() drops that count, so callers cannot tell whether a row existed.
                return "DELETE FROM `suggested` WHERE `_id` = ?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row goes while the table itself stays; nothing here
                // resets anything outside this table.
                final String _query = "DELETE FROM suggested";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is bound per call in deleteById; a null id binds NULL and
                // matches no row.
                final String _query = "DELETE FROM suggested where _id=?";
                return _query;
            }
        };
        // The adapter built here owns two statements: the insert below and the update after it;
        // both bind from the same model getters, so a new column has to be added to both bind
        // methods and both SQL strings at once.
        this.__upsertionAdapterOfSuggestedModel = new EntityUpsertionAdapter<SuggestedModel>(new EntityInsertionAdapter<SuggestedModel>(__db) {
          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final SuggestedModel entity) {
            // Bind positions 1 to 22 follow the column list in the INSERT text exactly; reordering
            // a column in one place but not the other would silently store values in the wrong
            // columns.
            if (entity.get_id() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.get_id());
            }
            if (entity.getTitle() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getTitle());
            }
            // seqId, startTime and endTime come from primitive getters, so they are bound with no
            // null branch and this path never stores NULL in those three columns.
            statement.bindLong(3, entity.getSeqId());
            statement.bindLong(4, entity.getStartTime());
            statement.bindLong(5, entity.getEndTime());
            if (entity.getLogDate() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getLogDate());
            }
            // The odometer is a nullable Integer widened to long for binding; reads take it back
            // with getInt, so values stay within int range on the round trip.
            if (entity.getOdometer() == null) {
              statement.bindNull(7);
            } else {
              statement.bindLong(7, entity.getOdometer());
            }
            // engineHours is a nullable Double bound as a REAL, with null becoming SQL NULL rather
            // than 0.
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
            if (entity.getEventStatus() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, entity.getEventStatus());
            }
            if (entity.getEventTime() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, entity.getEventTime());
            }
            if (entity.getEventDateTime() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, entity.getEventDateTime());
            }
            if (entity.getEventEndDateTime() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, entity.getEventEndDateTime());
            }
            if (entity.getRecordOrigin() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, entity.getRecordOrigin());
            }
            if (entity.getManualLocation() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, entity.getManualLocation());
            }
            if (entity.getCalculatedLocation() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, entity.getCalculatedLocation());
            }
            // The notes list is turned into one string by the shared converter; whatever the
            // converter returns, a null result stores NULL in column 17 and a non-null one is
            // stored as text.
            final String _tmp = __typeConvertor.fromList(entity.getNotes());
            if (_tmp == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, _tmp);
            }
            if (entity.getVehicleId() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, entity.getVehicleId());
            }
            if (entity.getVehicleNumber() == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, entity.getVehicleNumber());
            }
            if (entity.getVehicleVin() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, entity.getVehicleVin());
            }
            if (entity.getSuggestedEditEventsId() == null) {
              statement.bindNull(21);
            } else {
              statement.bindString(21, entity.getSuggestedEditEventsId());
            }
            // currentEvents is flattened the same way into column 22 and rebuilt later with
            // toChildModel, so these two converter methods must agree on the stored form.
            final String _tmp_1 = __typeConvertor.fromChildModel(entity.getCurrentEvents());
            if (_tmp_1 == null) {
              statement.bindNull(22);
            } else {
              statement.bindString(22, _tmp_1);
            }
          }

          @Override
          protected String createQuery() {
            // Plain INSERT with no conflict clause, so a row whose key already exists makes it
            // fail; the upsertion adapter depends on that failure to switch over to the UPDATE.
            return "INSERT INTO `suggested` (`_id`,`title`,`seqId`,`startTime`,`endTime`,`logDate`,`odometer`,`engineHours`,`eventCode`,`eventStatus`,`eventTime`,`eventDateTime`,`eventEndDateTime`,`recordOrigin`,`manualLocation`,`calculatedLocation`,`notes`,`vehicleId`,`vehicleNumber`,`vehicleVin`,`suggestedEditEventsId`,`currentEvents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          }
        }, new EntityDeletionOrUpdateAdapter<SuggestedModel>(__db) {
          // Update half of the upsert: binds the same 22 values in the same order as the insert,
          // then the _id once more for the WHERE clause.
          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final SuggestedModel entity) {
            // Position 1 sets _id to the value it is matched on at position 23, so the row keeps
            // its key after the update.
            if (entity.get_id() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.get_id());
            }
            if (entity.getTitle() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getTitle());
            }
            // As in the insert, these three primitive columns always receive a number, never NULL.
            statement.bindLong(3, entity.getSeqId());
            statement.bindLong(4, entity.getStartTime());
            statement.bindLong(5, entity.getEndTime());
            if (entity.getLogDate() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.getLogDate());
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
            if (entity.getEventStatus() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, entity.getEventStatus());
            }
            if (entity.getEventTime() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, entity.getEventTime());
            }
            if (entity.getEventDateTime() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, entity.getEventDateTime());
            }
            if (entity.getEventEndDateTime() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, entity.getEventEndDateTime());
            }
            if (entity.getRecordOrigin() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, entity.getRecordOrigin());
            }
            if (entity.getManualLocation() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, entity.getManualLocation());
            }
            if (entity.getCalculatedLocation() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, entity.getCalculatedLocation());
            }
            // The notes conversion repeats here on its own, so an insert and an update of the same
            // model store the same text.
            final String _tmp = __typeConvertor.fromList(entity.getNotes());
            if (_tmp == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, _tmp);
            }
            if (entity.getVehicleId() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, entity.getVehicleId());
            }
            if (entity.getVehicleNumber() == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, entity.getVehicleNumber());
            }
            if (entity.getVehicleVin() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, entity.getVehicleVin());
            }
            if (entity.getSuggestedEditEventsId() == null) {
              statement.bindNull(21);
            } else {
              statement.bindString(21, entity.getSuggestedEditEventsId());
            }
            // Column 22 gets the converted currentEvents exactly as the insert binds it.
            final String _tmp_1 = __typeConvertor.fromChildModel(entity.getCurrentEvents());
            if (_tmp_1 == null) {
              statement.bindNull(22);
            } else {
              statement.bindString(22, _tmp_1);
            }
            // Position 23 is the WHERE _id; with a null _id the update matches no row, since _id =
            // NULL is never true.
            if (entity.get_id() == null) {
              statement.bindNull(23);
            } else {
              statement.bindString(23, entity.get_id());
            }
          }

          @Override
          protected String createQuery() {
            // Rewrites every column, so any field left null in the passed model overwrites the
            // stored value with NULL instead of keeping what was there.
            return "UPDATE `suggested` SET `_id` = ?,`title` = ?,`seqId` = ?,`startTime` = ?,`endTime` = ?,`logDate` = ?,`odometer` = ?,`engineHours` = ?,`eventCode` = ?,`eventStatus` = ?,`eventTime` = ?,`eventDateTime` = ?,`eventEndDateTime` = ?,`recordOrigin` = ?,`manualLocation` = ?,`calculatedLocation` = ?,`notes` = ?,`vehicleId` = ?,`vehicleNumber` = ?,`vehicleVin` = ?,`suggestedEditEventsId` = ?,`currentEvents` = ? WHERE `_id` = ?";
          }
        });
    }

    // Deletes the row with the model's _id inside a transaction; if handle throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back before the
    // exception reaches the caller.
    @Override
    public void delete(final SuggestedModel event) {
        // Fails fast when the thread is inside a suspending Room transaction, where a blocking
        // write like this one cannot take part in it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Only the _id of the model is read here, so a model built with just its id is enough
            // to delete a row.
            __deletionAdapterOfSuggestedModel.handle(event);
            __db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction always ends; without a prior
            // setTransactionSuccessful this ending is a rollback.
            __db.endTransaction();
        }
    }

    // Empties the table in one statement inside a transaction; the number of deleted rows from
    // executeUpdateDelete is discarded, and an empty table is no error.
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, so the statement goes
        // back to its shared slot even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
            __db.beginTransaction();
            try {
                // A failure here skips setTransactionSuccessful, so the inner finally rolls back
                // and no partial clear is kept.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClear.release(_stmt);
        }
    }

    // Removes the row whose _id equals eventId using only the id, unlike delete which takes a
    // whole model; a missing id deletes nothing and reports nothing.
    @Override
    public void deleteById(final String eventId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // Null binds SQL NULL, and because _id = NULL matches no row, a null eventId is a no-op
        // rather than an error.
        if (eventId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, eventId);
        }
        // The bind above happens before this try, so the transaction covers only the execution
        // step.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    // For a model whose _id is not yet stored, one row is inserted; a second call with the same
    // _id and, say, a changed title makes the insert fail on the key, so all 22 columns of that
    // row are updated and the table still holds one row for that id.
    @Override
    public void upsert(final SuggestedModel event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The insert attempt and any fallback update both run inside the transaction opened
            // above, so an exception from either ends it without a commit.
            __upsertionAdapterOfSuggestedModel.upsert(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Emits the rows whose logDate text equals the argument exactly, newest startTime first: rows
    // with startTime 100, 300 and 200 come back as 300, 200, 100. No match gives an empty list,
    // not an error.
    @Override
    public Single<List<SuggestedModel>> getEventByDate(final String logDate) {
        final String _sql = "SELECT * FROM suggested WHERE logDate=? order by startTime desc";
        // Takes a query object from Room's pool sized for one argument and binds it now, so the
        // date used is the one passed at call time even if the Single is subscribed much later.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null logDate binds NULL, and logDate = NULL matches nothing, so the Single then emits
        // an empty list.
        if (logDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, logDate);
        }
        // Nothing touches the database until subscription; the query then runs inside call(), and
        // each new subscription runs it again with the same bound argument.
        return RxRoom.createSingle(new Callable<List<SuggestedModel>>() {
            @Override
            public List<SuggestedModel> call() throws Exception {
                // Queried without copying the cursor and without a cancellation signal; the cursor
                // is closed in the finally below even when building a model throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are found once by name before the loop, so they do not
                    // depend on the order SELECT * returns; a missing column throws here and the
                    // Single ends with that error.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
                    final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
                    final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
                    final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
                    final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
                    final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfEventDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDateTime");
                    final int _cursorIndexOfEventEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEndDateTime");
                    final int _cursorIndexOfRecordOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "recordOrigin");
                    final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
                    final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
                    final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
                    final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
                    final int _cursorIndexOfSuggestedEditEventsId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedEditEventsId");
                    final int _cursorIndexOfCurrentEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "currentEvents");
                    // Presized to the row count; with no matching rows the loop never runs and the
                    // empty list is returned.
                    final List<SuggestedModel> _result = new ArrayList<SuggestedModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SuggestedModel _item;
                        final String _tmpId;
                        // Each nullable column is checked with isNull before it is read, so SQL
                        // NULL always becomes Java null.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        // No null check for seqId, startTime and endTime because the model takes
                        // primitives for them.
                        final int _tmpSeqId;
                        _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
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
                        // Without this check a stored NULL odometer would be read back by getInt
                        // as a number instead of null; the same holds for engineHours below with
                        // getDouble.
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
                        final String _tmpEventStatus;
                        if (_cursor.isNull(_cursorIndexOfEventStatus)) {
                            _tmpEventStatus = null;
                        } else {
                            _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
                        }
                        final String _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
                        }
                        final String _tmpEventDateTime;
                        if (_cursor.isNull(_cursorIndexOfEventDateTime)) {
                            _tmpEventDateTime = null;
                        } else {
                            _tmpEventDateTime = _cursor.getString(_cursorIndexOfEventDateTime);
                        }
                        final String _tmpEventEndDateTime;
                        if (_cursor.isNull(_cursorIndexOfEventEndDateTime)) {
                            _tmpEventEndDateTime = null;
                        } else {
                            _tmpEventEndDateTime = _cursor.getString(_cursorIndexOfEventEndDateTime);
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
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNotes);
                        }
                        // The stored notes text, or null, goes to fromString to rebuild the list;
                        // what a null column turns into is up to the converter.
                        final List<String> _tmpNotes = __typeConvertor.fromString(_tmp);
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
                        final String _tmpVehicleVin;
                        if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
                            _tmpVehicleVin = null;
                        } else {
                            _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
                        }
                        final String _tmpSuggestedEditEventsId;
                        if (_cursor.isNull(_cursorIndexOfSuggestedEditEventsId)) {
                            _tmpSuggestedEditEventsId = null;
                        } else {
                            _tmpSuggestedEditEventsId = _cursor.getString(_cursorIndexOfSuggestedEditEventsId);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCurrentEvents)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCurrentEvents);
                        }
                        // Rebuilds the child object from column 22; its shape is whatever
                        // toChildModel makes of the stored string.
                        final CurrentSuggestedModel _tmpCurrentEvents = __typeConvertor.toChildModel(_tmp_1);
                        // Arguments follow the same 22-column order as the insert binding; the
                        // model's constructor has to take its parameters in exactly this order.
                        _item = new SuggestedModel(_tmpId,_tmpTitle,_tmpSeqId,_tmpStartTime,_tmpEndTime,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpEventStatus,_tmpEventTime,_tmpEventDateTime,_tmpEventEndDateTime,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleVin,_tmpSuggestedEditEventsId,_tmpCurrentEvents);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor whether the list is returned or a row
                    // fails to convert.
                    _cursor.close();
                }
            }

            // Hands the pooled query object back only once this callable is finalized, so its
            // bound argument stays in place while the Single may still be subscribed again.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits every row of the table, newest startTime first, with no filter; an empty table yields
    // an empty list.
    @Override
    public Single<List<SuggestedModel>> getAll() {
        final String _sql = "SELECT * FROM suggested order by startTime desc";
        // Zero placeholders, so nothing is bound and the pooled query object is used as is.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // As with getEventByDate, the scan runs only on subscription and again on each later
        // subscription, so each one sees the table as it is at that moment.
        return RxRoom.createSingle(new Callable<List<SuggestedModel>>() {
            @Override
            public List<SuggestedModel> call() throws Exception {
                // The cursor comes straight from the database, uncopied and without a cancellation
                // signal, and is closed in the finally below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Lookup by name before the loop keeps the reads below correct even if the
                    // table's column order changes, and any missing column fails the whole read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
                    final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
                    final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
                    final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
                    final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
                    final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfEventDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDateTime");
                    final int _cursorIndexOfEventEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEndDateTime");
                    final int _cursorIndexOfRecordOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "recordOrigin");
                    final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
                    final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
                    final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
                    final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
                    final int _cursorIndexOfSuggestedEditEventsId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedEditEventsId");
                    final int _cursorIndexOfCurrentEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "currentEvents");
                    // Capacity is the cursor's row count, so the list never has to grow during the
                    // loop.
                    final List<SuggestedModel> _result = new ArrayList<SuggestedModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SuggestedModel _item;
                        final String _tmpId;
                        // Nullable columns keep SQL NULL as Java null; only the three primitive
                        // columns below skip this check.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final int _tmpSeqId;
                        _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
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
                        final String _tmpEventStatus;
                        if (_cursor.isNull(_cursorIndexOfEventStatus)) {
                            _tmpEventStatus = null;
                        } else {
                            _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
                        }
                        final String _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
                        }
                        final String _tmpEventDateTime;
                        if (_cursor.isNull(_cursorIndexOfEventDateTime)) {
                            _tmpEventDateTime = null;
                        } else {
                            _tmpEventDateTime = _cursor.getString(_cursorIndexOfEventDateTime);
                        }
                        final String _tmpEventEndDateTime;
                        if (_cursor.isNull(_cursorIndexOfEventEndDateTime)) {
                            _tmpEventEndDateTime = null;
                        } else {
                            _tmpEventEndDateTime = _cursor.getString(_cursorIndexOfEventEndDateTime);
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
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNotes);
                        }
                        // The notes list is rebuilt by the same converter method used in the other
                        // reads, so all read paths produce the same list for the same stored text.
                        final List<String> _tmpNotes = __typeConvertor.fromString(_tmp);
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
                        final String _tmpVehicleVin;
                        if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
                            _tmpVehicleVin = null;
                        } else {
                            _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
                        }
                        final String _tmpSuggestedEditEventsId;
                        if (_cursor.isNull(_cursorIndexOfSuggestedEditEventsId)) {
                            _tmpSuggestedEditEventsId = null;
                        } else {
                            _tmpSuggestedEditEventsId = _cursor.getString(_cursorIndexOfSuggestedEditEventsId);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCurrentEvents)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCurrentEvents);
                        }
                        // currentEvents goes through toChildModel exactly as in getEventByDate.
                        final CurrentSuggestedModel _tmpCurrentEvents = __typeConvertor.toChildModel(_tmp_1);
                        // Same 22-argument order as the binding in the insert adapter; any
                        // mismatch here puts values into the wrong fields.
                        _item = new SuggestedModel(_tmpId,_tmpTitle,_tmpSeqId,_tmpStartTime,_tmpEndTime,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpEventStatus,_tmpEventTime,_tmpEventDateTime,_tmpEventEndDateTime,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleVin,_tmpSuggestedEditEventsId,_tmpCurrentEvents);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query returns to Room only when this callable is finalized, not when a
            // subscription finishes.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the row whose _id equals id, or fails with EmptyResultSetException when none does, so
    // subscribers must handle onError for a missing id instead of expecting null. A null id binds
    // NULL, matches nothing and also ends in that error.
    @Override
    public Single<SuggestedModel> getById(final String id) {
        final String _sql = "SELECT * FROM suggested where _id=?";
        // One placeholder, bound right below at call time, so the id cannot change after this
        // method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The lookup runs on subscription; a failure of any step inside call() reaches the
        // subscriber as an error.
        return RxRoom.createSingle(new Callable<SuggestedModel>() {
            @Override
            public SuggestedModel call() throws Exception {
                // Closed in the finally below on every path, including the empty-result exception.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Every column index is resolved by name up front, matching the lookups used
                    // by the list queries.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
                    final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
                    final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
                    final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
                    final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
                    final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
                    final int _cursorIndexOfEventDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDateTime");
                    final int _cursorIndexOfEventEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEndDateTime");
                    final int _cursorIndexOfRecordOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "recordOrigin");
                    final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
                    final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
                    final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
                    final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
                    final int _cursorIndexOfSuggestedEditEventsId = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedEditEventsId");
                    final int _cursorIndexOfCurrentEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "currentEvents");
                    final SuggestedModel _result;
                    // Only the first row is read; if more than one row matched, the rest would be
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final int _tmpSeqId;
                        _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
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
                        // Odometer and engineHours stay null when their columns hold NULL, as in
                        // the list queries.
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
                        final String _tmpEventStatus;
                        if (_cursor.isNull(_cursorIndexOfEventStatus)) {
                            _tmpEventStatus = null;
                        } else {
                            _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
                        }
                        final String _tmpEventTime;
                        if (_cursor.isNull(_cursorIndexOfEventTime)) {
                            _tmpEventTime = null;
                        } else {
                            _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
                        }
                        final String _tmpEventDateTime;
                        if (_cursor.isNull(_cursorIndexOfEventDateTime)) {
                            _tmpEventDateTime = null;
                        } else {
                            _tmpEventDateTime = _cursor.getString(_cursorIndexOfEventDateTime);
                        }
                        final String _tmpEventEndDateTime;
                        if (_cursor.isNull(_cursorIndexOfEventEndDateTime)) {
                            _tmpEventEndDateTime = null;
                        } else {
                            _tmpEventEndDateTime = _cursor.getString(_cursorIndexOfEventEndDateTime);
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
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNotes);
                        }
                        // Notes and currentEvents are rebuilt through the shared converter exactly
                        // as in the other reads.
                        final List<String> _tmpNotes = __typeConvertor.fromString(_tmp);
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
                        final String _tmpVehicleVin;
                        if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
                            _tmpVehicleVin = null;
                        } else {
                            _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
                        }
                        final String _tmpSuggestedEditEventsId;
                        if (_cursor.isNull(_cursorIndexOfSuggestedEditEventsId)) {
                            _tmpSuggestedEditEventsId = null;
                        } else {
                            _tmpSuggestedEditEventsId = _cursor.getString(_cursorIndexOfSuggestedEditEventsId);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCurrentEvents)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCurrentEvents);
                        }
                        final CurrentSuggestedModel _tmpCurrentEvents = __typeConvertor.toChildModel(_tmp_1);
                        // Builds the single result with the same 22-argument constructor call the
                        // list queries use.
                        _result = new SuggestedModel(_tmpId,_tmpTitle,_tmpSeqId,_tmpStartTime,_tmpEndTime,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpEventStatus,_tmpEventTime,_tmpEventDateTime,_tmpEventEndDateTime,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpVehicleId,_tmpVehicleNumber,_tmpVehicleVin,_tmpSuggestedEditEventsId,_tmpCurrentEvents);
                    } else {
                        // With no row the result is left null here and turned into an exception
                        // just below, because a Single cannot emit null.
                        _result = null;
                    }
                    if (_result == null) {
                        // The message carries the SQL text of the query, not the id that was
                        // looked up.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query object goes back to the pool only after this callable is garbage
                // collected.
                _statement.release();
            }
        });
    }

    // Empty because the TypeConvertor used here is created inside this class, so the database
    // needs no converter instance supplied for this DAO.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
