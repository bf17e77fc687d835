/*
 * Reads and updates the offline sync state of the event, doc, violation and stored tables through
 * one RoomDatabase. Each query method returns an RxJava Single that, when subscribed, selects rows
 * whose sync flag is 0 and maps every cursor row into a model object. The update methods then set
 * that flag to 1 for one key, one time value or a whole table; others delete rows or rewrite ids
 * and sequence numbers. Event rows are split by whether eventCode equals 'DR_CERT_1', and the
 * event reads, by-time updates and whole-table updates on each side apply that same eventCode
 * test. Every write method acquires a cached statement, binds its arguments, runs it inside a
 * transaction and releases it in a finally block. The state shared across calls is the database
 * handle, the cached statements and one TypeConvertor that turns stored strings into string lists.
 */
package app.renbevia.driver.feat.offline.logic;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.renbevia.driver.app.TypeConvertor;
import app.renbevia.driver.feat.doc.logic.DocModel;
import app.renbevia.driver.feat.event.logic.EventModel;
import app.renbevia.driver.feat.stored.logic.StoredModel;
import app.renbevia.driver.feat.violation.logic.ViolationModel;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements OfflineDao on top of a single RoomDatabase. Each write method owns one
 * SharedSQLiteStatement field, and the queries build their RoomSQLiteQuery objects per call, so
 * adding a write method means adding a field and initialising it in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDao_Impl implements OfflineDao {
  // Handle used for transactions, for compiling the shared statements and for running the query
  // cursors. Every method in the class goes through it.
  private final RoomDatabase __db;

  // Single converter instance reused for every row read here. It turns the stored notes, trailers
  // and shippingDocuments strings back into List<String> values for the models.
  private final TypeConvertor __typeConvertor = new TypeConvertor();

  // Marks one non-certification event time as synced. It pairs with getNotSyncEvent, which reads
  // the same set of rows.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedEventByEvent;

  // Removes events by exact eventTime, whatever their eventCode or sync state.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

  // Bulk counterpart of the by-time statement above: it marks every event whose eventCode is not
  // 'DR_CERT_1' in one pass.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedEvent;

  // Rewrites the _id column of every event that has a given eventTime, leaving isSync unchanged.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEventById;

  // Same rewrite as the previous statement, but it also sets isSync, so the id change and the sync
  // mark are stored in one statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEventByIdAndSync;

  // Marks doc rows as synced per logDate. The doc table uses a column named sync, not isSync.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedDocByDate;

  // Marks the whole doc table as synced, with no filter.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedDoc;

  // Marks violation rows by startTime, which this table stores and compares as text.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedViolationByStartTime;

  // Marks every 'DR_CERT_1' event as synced. It is the bulk partner of
  // getNotSyncCertificationEvents.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncCertification;

  // Marks events by _id with no eventCode filter, so it can flag any kind of event.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncCertificationBasedOnId;

  // Marks only 'DR_CERT_1' events at one eventTime, mirroring the non-certification by-time
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncCertificationByTime;

  // Writes a seqId onto stored rows located by their numeric startTime.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStoredSeqId;

  // Marks stored rows by startTime. The _1 field below holds the unfiltered variant used by the
  // no-argument overload.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedStored;

  // Unfiltered variant of the stored sync update, kept separate because each SharedSQLiteStatement
  // wraps exactly one SQL string.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedStored_1;

  // Empties the stored table whatever the isSync state of its rows.
  private final SharedSQLiteStatement __preparedStmtOfClearStoredEvent;

  // Only wraps the database in statement holders; no SQL is compiled here. Each holder compiles
  // its query through the database the first time acquire is called, so building the DAO is cheap
  // and does not touch the database file.
  public OfflineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSaveAsSyncedEventByEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == behaves like =. Because eventCode != 'DR_CERT_1' evaluates to NULL when
        // eventCode is NULL, rows with a NULL eventCode are never updated here. They are also
        // never returned by getNotSyncEvent, which uses the same test.
        final String _query = "UPDATE event SET isSync=1 WHERE eventTime==? and eventCode !='DR_CERT_1'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row sharing the bound eventTime is deleted. For example, two rows both at
        // eventTime 42 are both removed, including a 'DR_CERT_1' row, since the statement has no
        // eventCode filter.
        final String _query = "DELETE FROM event WHERE eventTime = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no time bound, so it also marks rows inserted after the caller last read
        // getNotSyncEvent. Call it only when every pending non-certification row has actually been
        // handled.
        final String _query = "UPDATE event SET isSync=1 WHERE eventCode !='DR_CERT_1'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEventById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder one is the new _id and placeholder two is the eventTime to match. If several
        // rows share that eventTime, they all receive the same _id.
        final String _query = "UPDATE event SET _id=?  WHERE eventTime==?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEventByIdAndSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like updateEventById, but also marks the matching rows synced.
        final String _query = "UPDATE event SET _id=?, isSync=1 WHERE eventTime==?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedDocByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding null makes the test logDate == NULL, which is never true, so a null date updates
        // no rows instead of all of them.
        final String _query = "UPDATE doc SET sync=1 WHERE logDate == ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedDoc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches every doc row, including ones already synced, which is harmless because the
        // value written is constant.
        final String _query = "UPDATE doc SET sync=1";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedViolationByStartTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound value is compared as text, so it must match the stored startTime string
        // character for character.
        final String _query = "UPDATE violation SET sync=1 WHERE startTime == ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncCertification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact complement of the bulk event update: only rows whose eventCode equals 'DR_CERT_1'
        // are marked. Rows with a NULL eventCode fall into neither set.
        final String _query = "UPDATE event SET isSync=1 WHERE eventCode ='DR_CERT_1'";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncCertificationBasedOnId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null binding yields _id == NULL, which matches nothing, so
        // saveAsSyncCertificationBasedOnId(null) changes no rows.
        final String _query = "UPDATE event SET isSync=1 WHERE _id ==?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncCertificationByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a non-certification row at the same eventTime keeps its
        // isSync value.
        final String _query = "UPDATE event SET isSync=1 WHERE eventTime ==? and eventCode ='DR_CERT_1'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStoredSeqId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder one is seqId and placeholder two is startTime, matching the bind order in
        // updateStoredSeqId.
        final String _query = "UPDATE stored SET seqId=? WHERE startTime==? ";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedStored = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on the numeric startTime bound by saveAsSyncedStored(long). Rows at other times
        // are untouched.
        final String _query = "UPDATE stored SET isSync=1 WHERE startTime==? ";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedStored_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every stored row, which is the same effect the filtered statement has on one
        // startTime.
        final String _query = "UPDATE stored SET isSync=1 ";
        return _query;
      }
    };
    this.__preparedStmtOfClearStoredEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes unsynced rows as well, so calling it before getNotSyncStored's rows have been
        // handled discards them.
        final String _query = "delete from stored";
        return _query;
      }
    };
  }

  // Marks as synced every non-certification event at exactly this eventTime. It takes the same
  // filter as getNotSyncEvent, so a row that query returned is flagged once its eventTime is
  // passed here.
  @Override
  public void saveAsSyncedEventByEvent(final long eventTime) {
    // Room check that this blocking call is not made from inside a suspending transaction, where
    // it could deadlock the transaction thread.
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the cached compiled statement. If another caller is already holding it,
    // Room gives this caller a new statement instead of sharing one whose bindings could be
    // overwritten.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedEventByEvent.acquire();
    // SQLite parameter indexes start at 1, so the first placeholder in the query is index 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eventTime);
    try {
      // Room's beginTransaction refuses to run on the main thread unless the database was built to
      // allow it, so callers must invoke these write methods from a background thread.
      __db.beginTransaction();
      try {
        // The affected-row count is not checked, so a time that matches no rows completes silently
        // with nothing changed.
        _stmt.executeUpdateDelete();
        // Setting success before endTransaction is what commits the change. If executeUpdateDelete
        // throws, this line is skipped and endTransaction rolls the transaction back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the statement goes back to its holder even when
      // beginTransaction or the update throws. Without it, later calls would keep compiling new
      // statements.
      __preparedStmtOfSaveAsSyncedEventByEvent.release(_stmt);
    }
  }

  // Deletes by eventTime inside its own transaction, following the same acquire, bind, execute and
  // release sequence as the sync updates.
  @Override
  public void deleteEvent(final long eventTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
    int _argIndex = 1;
    // eventTime is a primitive long, so no null branch is needed before binding, unlike the String
    // parameters further down.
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
      __preparedStmtOfDeleteEvent.release(_stmt);
    }
  }

  // Has no placeholders to bind, so it goes straight to the transaction. A bound value left over
  // on a reused statement would not matter, because the SQL has no parameter to receive it.
  @Override
  public void saveAsSyncedEvent() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedEvent.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveAsSyncedEvent.release(_stmt);
    }
  }

  // Rewrites the _id of events at eventTime. A null _id binds SQL NULL, so the matched rows end up
  // with a NULL _id rather than the method failing.
  @Override
  public void updateEventById(final String _id, final long eventTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEventById.acquire();
    int _argIndex = 1;
    // The String parameter needs an explicit null branch because bindString does not accept null,
    // while bindNull stores SQL NULL.
    if (_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _id);
    }
    // The index moves to 2 because eventTime fills the second placeholder. Swapping the two binds
    // would write the time into _id and match on the id.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, eventTime);
    try {
      __db.beginTransaction();
      try {
        // If no row has this eventTime, nothing changes and no error is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateEventById.release(_stmt);
    }
  }

  // Same binding order as updateEventById: _id first, then eventTime. The difference lies only in
  // the SQL held by its statement.
  @Override
  public void updateEventByIdAndSync(final String _id, final long eventTime) {
    __db.assertNotSuspendingTransaction();
    // Uses its own shared statement, which writes _id and sets isSync to 1 on the matching rows.
    // Releasing in the finally block frees the shared slot for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEventByIdAndSync.acquire();
    int _argIndex = 1;
    if (_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _id);
    }
    // Second placeholder again carries the eventTime match. With eventTime 42, every row at 42
    // receives the new _id and isSync 1 in the same statement.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, eventTime);
    try {
      __db.beginTransaction();
      try {
        // Runs as a single statement, so a row never ends up with the new _id but without the sync
        // mark, or the reverse.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateEventByIdAndSync.release(_stmt);
    }
  }

  // Marks doc rows for one logDate. As noted on its SQL, a null date matches nothing and leaves
  // every row unchanged.
  @Override
  public void saveAsSyncedDocByDate(final String logDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedDocByDate.acquire();
    int _argIndex = 1;
    if (logDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logDate);
    }
    try {
      __db.beginTransaction();
      try {
        // Doc rows share a logDate, so one call can mark several rows at once.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveAsSyncedDocByDate.release(_stmt);
    }
  }

  // Bulk doc update with no arguments. It is the whole-table counterpart of saveAsSyncedDocByDate.
  @Override
  public void saveAsSyncedDoc() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedDoc.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveAsSyncedDoc.release(_stmt);
    }
  }

  // Marks violations whose text startTime equals the argument. The parameter is a String, unlike
  // the long startTime used for the stored table.
  @Override
  public void saveAsSyncedViolationByStartTime(final String startTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedViolationByStartTime.acquire();
    int _argIndex = 1;
    if (startTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startTime);
    }
    try {
      __db.beginTransaction();
      try {
        // A startTime that matches no violation row leaves the table as it was.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveAsSyncedViolationByStartTime.release(_stmt);
    }
  }

  // Marks every pending 'DR_CERT_1' event. It suits a caller that has handled the whole list from
  // getNotSyncCertificationEvents.
  @Override
  public void saveAsSyncCertification() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncCertification.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveAsSyncCertification.release(_stmt);
    }
  }

  // Despite the parameter name, dateId is bound to the _id placeholder. Any event with that _id is
  // marked, certification or not.
  @Override
  public void saveAsSyncCertificationBasedOnId(final String dateId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncCertificationBasedOnId.acquire();
    int _argIndex = 1;
    // A null dateId binds NULL, and _id == NULL matches no row, so the call does nothing.
    if (dateId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveAsSyncCertificationBasedOnId.release(_stmt);
    }
  }

  // Marks only 'DR_CERT_1' events at this eventTime. Other events sharing that time keep their
  // sync state.
  @Override
  public void saveAsSyncCertificationByTime(final long eventTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncCertificationByTime.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfSaveAsSyncCertificationByTime.release(_stmt);
    }
  }

  // Stores seqId on stored rows whose numeric startTime matches. The int is widened to a long
  // because SQLite binds integers only through bindLong.
  @Override
  public void updateStoredSeqId(final int seqId, final long startTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStoredSeqId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, seqId);
    _argIndex = 2;
    // startTime fills the second placeholder. With seqId 7 and startTime 42, every stored row at
    // 42 gets seqId 7.
    _stmt.bindLong(_argIndex, startTime);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStoredSeqId.release(_stmt);
    }
  }

  // Marks stored rows at one startTime as synced. It pairs with getNotSyncStored, which lists
  // pending rows in startTime order.
  @Override
  public void saveAsSyncedStored(final long startTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedStored.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startTime);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveAsSyncedStored.release(_stmt);
    }
  }

  // Overload with no arguments that marks the whole stored table. It uses the _1 statement,
  // because the filtered statement's SQL contains a placeholder.
  @Override
  public void saveAsSyncedStored() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedStored_1.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveAsSyncedStored_1.release(_stmt);
    }
  }

  // Deletes every row in the stored table inside a transaction. Unsynced rows are lost as well, so
  // it should follow successful syncing.
  @Override
  public void clearStoredEvent() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStoredEvent.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearStoredEvent.release(_stmt);
    }
  }

  // Lists pending non-certification events, oldest eventTime first, as EventModel objects. Nothing
  // runs until the Single is subscribed, and each subscription runs the query again on the
  // subscriber's thread, since no scheduler is set here.
  @Override
  public Single<List<EventModel>> getNotSyncEvent() {
    // isSync = 0 excludes rows where isSync is NULL, and eventCode != 'DR_CERT_1' excludes NULL
    // eventCodes. Such rows are never returned by this query or by getNotSyncCertificationEvents.
    final String _sql = "SELECT * FROM event WHERE isSync = 0 and eventCode !='DR_CERT_1' ORDER BY eventTime ASC ";
    // The second argument is the number of bind parameters, zero here. The query therefore has
    // nothing to rebind and can be reused across subscriptions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom wraps the callable in a Single. call() always returns a list, so an empty result
    // emits an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<EventModel>>() {
      @Override
      public List<EventModel> call() throws Exception {
        // false asks Room not to copy the cursor into memory first, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per query instead of once per row.
          // getColumnIndexOrThrow throws if a column is absent, so the table schema must contain
          // every name listed here.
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
          // Pre-sizes the list to the row count. Three rows give capacity 3, and zero rows give an
          // empty list.
          final List<EventModel> _result = new ArrayList<EventModel>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // ends when it returns false.
          while(_cursor.moveToNext()) {
            final EventModel _item;
            final String _tmpId;
            // Nullable text columns are checked with isNull so that SQL NULL becomes Java null
            // instead of relying on getString's handling of NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpEventTime;
            // eventTime, endTime and startTime are read with no null check because they become
            // primitive long fields.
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
            // seqId and odometer become boxed Integers, so a NULL column yields null rather than
            // 0.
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
            // engineHours, latitude and longitude are read as doubles and boxed, with null
            // preserved the same way.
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
            // List fields are stored as one string column. The raw string, or null, is read first
            // and then handed to the converter.
            final List<String> _tmpNotes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotes);
            }
            // The string goes to the shared TypeConvertor, which returns the List<String> the
            // model expects. Trailers and shippingDocuments below go through the same call.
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
            // eventDuration is a boxed Long, unlike the primitive time columns above, so NULL
            // survives as null.
            final Long _tmpEventDuration;
            if (_cursor.isNull(_cursorIndexOfEventDuration)) {
              _tmpEventDuration = null;
            } else {
              _tmpEventDuration = _cursor.getLong(_cursorIndexOfEventDuration);
            }
            // Booleans are stored as integers. NULL stays null, 0 becomes false and any other
            // value becomes true; a stored 1 or 5 both give true.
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
            // isSync is read back even though the query only returns rows with isSync 0, so here
            // it is always false.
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
            // Arguments are positional. Their order must match EventModel's constructor exactly,
            // since neighbouring values of the same type would be swapped without any error.
            _item = new EventModel(_tmpId,_tmpEventTime,_tmpEndTime,_tmpStartTime,_tmpLogDate,_tmpSeqId,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpTrailers,_tmpShippingDocuments,_tmpCertifiedRecordDate,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpInspection,_tmpIsSync,_tmpIsEldConnected,_tmpDiagnosticIndicatorStatus,_tmpMalfunctionIndicatorStatus,_tmpMalfunctionAndDiagnosticCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a conversion or a constructor throws
          // partway through the rows.
          _cursor.close();
        }
      }

      // The pooled query object is returned to RoomSQLiteQuery's pool only when the garbage
      // collector finalizes this callable, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists doc rows whose sync column is 0, with no ORDER BY, so their order is whatever SQLite
  // produces.
  @Override
  public Single<List<DocModel>> getNotSyncDoc() {
    // sync = 0 skips NULL sync values, so a doc row with NULL sync is neither listed here nor ever
    // reported as pending.
    final String _sql = "SELECT * FROM doc WHERE sync=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DocModel>>() {
      @Override
      public List<DocModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The doc table has no _id column, so rows are identified by eventTime and logDate, the
          // columns used by saveAsSyncedDocByDate.
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
          final int _cursorIndexOfShippingDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocuments");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final List<DocModel> _result = new ArrayList<DocModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DocModel _item;
            final long _tmpEventTime;
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final String _tmpLogId;
            if (_cursor.isNull(_cursorIndexOfLogId)) {
              _tmpLogId = null;
            } else {
              _tmpLogId = _cursor.getString(_cursorIndexOfLogId);
            }
            // form is stored as an integer flag and converted with the same null, 0 and non-zero
            // rule as the event booleans.
            final Boolean _tmpForm;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfForm);
            }
            if (_tmp == null) {
              _tmpForm = null;
            } else {
              _tmpForm = _tmp != 0;
            }
            final List<String> _tmpTrailers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrailers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrailers);
            }
            // Trailers and shippingDocuments pass through the same converter used for events, so
            // both tables must store these lists in the same string format.
            _tmpTrailers = __typeConvertor.fromString(_tmp_1);
            final List<String> _tmpShippingDocuments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShippingDocuments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShippingDocuments);
            }
            _tmpShippingDocuments = __typeConvertor.fromString(_tmp_2);
            final Boolean _tmpSync;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSync)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSync);
            }
            if (_tmp_3 == null) {
              _tmpSync = null;
            } else {
              _tmpSync = _tmp_3 != 0;
            }
            // Passes values positionally into DocModel's seven-argument constructor, with
            // eventTime first and sync last.
            _item = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpForm,_tmpTrailers,_tmpShippingDocuments,_tmpSync);
            _result.add(_item);
          }
          // The list may be empty and is never null.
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

  // Lists unsynced violations in unspecified order. Each row's startTime string is what
  // saveAsSyncedViolationByStartTime expects to mark it.
  @Override
  public Single<List<ViolationModel>> getNotSyncViolation() {
    // Rows whose sync is NULL are excluded, as with the other pending queries.
    final String _sql = "SELECT * FROM violation WHERE sync = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ViolationModel>>() {
      @Override
      public List<ViolationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfRegulation = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final List<ViolationModel> _result = new ArrayList<ViolationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ViolationModel _item;
            // startTime is text in this table, so a NULL stays null here instead of defaulting to
            // zero as it would in a primitive long.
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
            // sync is converted like the other flags, so in this result it is always false.
            final Boolean _tmpSync;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSync);
            }
            if (_tmp == null) {
              _tmpSync = null;
            } else {
              _tmpSync = _tmp != 0;
            }
            // Arguments follow ViolationModel's constructor order: startTime, regulation, logDate,
            // status, then sync.
            _item = new ViolationModel(_tmpStartTime,_tmpRegulation,_tmpLogDate,_tmpStatus,_tmpSync);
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

  // Lists pending 'DR_CERT_1' events as EventModel objects. Its row mapping is the same as
  // getNotSyncEvent's, so a column added to EventModel must be mapped in both methods.
  @Override
  public Single<List<EventModel>> getNotSyncCertificationEvents() {
    // Has no ORDER BY, unlike getNotSyncEvent, so certification rows come back in whatever order
    // SQLite returns them.
    final String _sql = "SELECT * FROM event WHERE isSync = 0 and eventCode ='DR_CERT_1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<EventModel>>() {
      @Override
      public List<EventModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookups duplicate getNotSyncEvent's list, and each one throws if the table
          // lacks that column.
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
          // Capacity comes from the cursor's row count, so an empty result allocates an empty
          // list.
          final List<EventModel> _result = new ArrayList<EventModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpEventTime;
            // Primitive time columns again skip the null check because EventModel takes them as
            // long values.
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
            // Notes go through the same converter as in getNotSyncEvent, so both readers get
            // identical lists from the same stored string.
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
              // Uses the same integer-to-Boolean rule: null, then 0 as false and any non-zero
              // value as true.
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
              // With this query's filter, isSync is always 0 here, so the model's flag reads
              // false.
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
            // Same positional constructor call as in getNotSyncEvent. Both must change together if
            // EventModel's parameters change.
            _item = new EventModel(_tmpId,_tmpEventTime,_tmpEndTime,_tmpStartTime,_tmpLogDate,_tmpSeqId,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpTrailers,_tmpShippingDocuments,_tmpCertifiedRecordDate,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpInspection,_tmpIsSync,_tmpIsEldConnected,_tmpDiagnosticIndicatorStatus,_tmpMalfunctionIndicatorStatus,_tmpMalfunctionAndDiagnosticCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when the loop throws, so a failed read does not leave a
          // cursor open on the database.
          _cursor.close();
        }
      }

      // Releases the pooled query only at finalization, the same lifetime rule as the other Single
      // queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists unsynced stored rows ordered by startTime ascending. That order lets a caller mark rows
  // one by one with saveAsSyncedStored(long) or assign seqId values in sequence with
  // updateStoredSeqId.
  @Override
  public Single<List<StoredModel>> getNotSyncStored() {
    // isSync = 0 skips NULL flags, and the ORDER BY makes the earliest startTime come first.
    final String _sql = "SELECT * FROM stored WHERE isSync = 0 ORDER BY startTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<StoredModel>>() {
      @Override
      public List<StoredModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The stored table has fewer columns than event; each listed name must exist or the
          // lookup throws.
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
          // Looks up the column literally named malfunctionInsdicatorStatus, a different name from
          // the event table's column, and the lookup must keep this exact spelling to find it.
          final int _cursorIndexOfMalfunctionInsdicatorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionInsdicatorStatus");
          final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
          final List<StoredModel> _result = new ArrayList<StoredModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoredModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpStartTime;
            // startTime is a primitive long here, which matches the long parameter of
            // saveAsSyncedStored and updateStoredSeqId.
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
            // isSync is read before seqId because that is the order StoredModel's constructor
            // takes them.
            final Boolean _tmpIsSync;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            }
            if (_tmp == null) {
              _tmpIsSync = null;
            } else {
              _tmpIsSync = _tmp != 0;
            }
            // seqId stays null until updateStoredSeqId writes a value, as long as the row was
            // inserted without one.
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
            if (_tmp_1 == null) {
              _tmpIsEldConnected = null;
            } else {
              _tmpIsEldConnected = _tmp_1 != 0;
            }
            final Boolean _tmpDiagnosticIndicatorStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDiagnosticIndicatorStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDiagnosticIndicatorStatus);
            }
            if (_tmp_2 == null) {
              _tmpDiagnosticIndicatorStatus = null;
            } else {
              _tmpDiagnosticIndicatorStatus = _tmp_2 != 0;
            }
            // Converted with the usual flag rule and passed to StoredModel under the same literal
            // column name.
            final Boolean _tmpMalfunctionInsdicatorStatus;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMalfunctionInsdicatorStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfMalfunctionInsdicatorStatus);
            }
            if (_tmp_3 == null) {
              _tmpMalfunctionInsdicatorStatus = null;
            } else {
              _tmpMalfunctionInsdicatorStatus = _tmp_3 != 0;
            }
            final String _tmpMalfunctionAndDiagnosticCode;
            if (_cursor.isNull(_cursorIndexOfMalfunctionAndDiagnosticCode)) {
              _tmpMalfunctionAndDiagnosticCode = null;
            } else {
              _tmpMalfunctionAndDiagnosticCode = _cursor.getString(_cursorIndexOfMalfunctionAndDiagnosticCode);
            }
            // Twenty-two positional arguments whose order must match StoredModel's constructor,
            // with isSync placed before seqId.
            _item = new StoredModel(_tmpId,_tmpStartTime,_tmpEndTime,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpManualLocation,_tmpCalculatedLocation,_tmpSpeed,_tmpVehicleId,_tmpVehicleNumber,_tmpEldId,_tmpTotalVehicleMiles,_tmpLatitude,_tmpLongitude,_tmpIsSync,_tmpSeqId,_tmpIsEldConnected,_tmpDiagnosticIndicatorStatus,_tmpMalfunctionInsdicatorStatus,_tmpMalfunctionAndDiagnosticCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on both normal and failing paths.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so there is no type converter that must be handed to the database
  // builder. The one converter used here is constructed directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
