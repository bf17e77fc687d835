/*
 * Implements the dashboard DAO on top of a RoomDatabase: it deletes date rows, clears and upserts
 * single-purpose rows in the break, drive, shift and cycle tables, and reads violation, doc,
 * event, date and those four tables back as model objects. Each write method runs synchronously
 * inside its own transaction, using adapters and shared DELETE statements that the constructor
 * prepares once and every later call reuses. Each read method builds a pooled query at call time,
 * wraps the cursor-to-model mapping in a Callable and returns it as an RxJava Single, so the SQL
 * runs when the Single is subscribed and again on each new subscription. List reads emit an empty
 * list for an empty table, while single-row reads end the Single with EmptyResultSetException when
 * no row matches. The DateConverter and TypeConvertor fields translate Date and List<String>
 * values, and INTEGER flag columns become Boolean with any nonzero value read as true.
 */
package app.renbevia.driver.feat.dashboard.logic;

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
import app.renbevia.driver.feat.dashboard.hos.BreakEntity;
import app.renbevia.driver.feat.dashboard.hos.CycleEntity;
import app.renbevia.driver.feat.dashboard.hos.DateConverter;
import app.renbevia.driver.feat.dashboard.hos.DriveEntity;
import app.renbevia.driver.feat.dashboard.hos.ShiftEntity;
import app.renbevia.driver.feat.date.logic.DateEntity;
import app.renbevia.driver.feat.doc.logic.DocModel;
import app.renbevia.driver.feat.event.logic.EventModel;
import app.renbevia.driver.feat.violation.logic.ViolationModel;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so a new unchecked cast or
 * deprecated call added here will compile without any warning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDao_Impl implements DashboardDao {
  // Used three ways: to open and close the transactions around each write, to run the check that
  // no suspending transaction is active, and as the target of DBUtil.query for each read.
  // RoomDatabase refuses queries on the main thread unless it was built to allow them, so reads
  // should be subscribed on a background scheduler.
  private final RoomDatabase __db;

  // One shared instance serves both directions: the upsert binds turn an entity's Date into a Long
  // for the dateTime column, and getBreak, getDrive, getShift and getCycle turn the stored Long
  // back into a Date.
  private final DateConverter __dateConverter = new DateConverter();

  // Used only when reading the doc and event tables, where it turns the stored trailers,
  // shippingDocuments and notes strings into List<String>. It is called even when the column is
  // NULL, with a null argument, so what a NULL column becomes is decided inside TypeConvertor.
  private final TypeConvertor __typeConvertor = new TypeConvertor();

  // Handles deleteDate. Its bind writes only the entity's id, so every other DateEntity field is
  // ignored when deciding which row to remove.
  private final EntityDeletionOrUpdateAdapter<DateEntity> __deletionAdapterOfDateEntity;

  // Each of the four clear statements is a SharedSQLiteStatement: acquire hands out the cached
  // compiled statement when it is free, or a fresh one when another thread holds it, and every
  // acquire must be paired with a release so the cached statement becomes available again.
  private final SharedSQLiteStatement __preparedStmtOfClearBreak;

  private final SharedSQLiteStatement __preparedStmtOfClearShift;

  private final SharedSQLiteStatement __preparedStmtOfClearDrive;

  private final SharedSQLiteStatement __preparedStmtOfClearCycle;

  // Each of the four upsertion adapters pairs an insert adapter with an update adapter. upsert
  // first runs the INSERT; when that fails on a unique or primary-key constraint it runs the
  // UPDATE for the same entity instead, so a repeated _id overwrites the stored row rather than
  // adding a second one.
  private final EntityUpsertionAdapter<BreakEntity> __upsertionAdapterOfBreakEntity;

  private final EntityUpsertionAdapter<DriveEntity> __upsertionAdapterOfDriveEntity;

  private final EntityUpsertionAdapter<ShiftEntity> __upsertionAdapterOfShiftEntity;

  private final EntityUpsertionAdapter<CycleEntity> __upsertionAdapterOfCycleEntity;

  // Builds every adapter and shared statement eagerly but runs no SQL; each statement is compiled
  // from its createQuery text the first time it is acquired. The bind indexes in each adapter must
  // stay in step with the placeholder order in that adapter's SQL.
  public DashboardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfDateEntity = new EntityDeletionOrUpdateAdapter<DateEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DateEntity entity) {
        // A null id is bound as SQL NULL. Since `id = NULL` is never true in SQL, deleting an
        // entity whose id is null removes no row and raises no error.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by id alone. If no row carries the bound id, zero rows change and deleteDate
        // still completes normally.
        return "DELETE FROM `date` WHERE `id` = ?";
      }
    };
    // No WHERE clause, so executing this removes every row of the break table; clearBreak is the
    // only method that uses it.
    this.__preparedStmtOfClearBreak = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM break";
        return _query;
      }
    };
    // Same whole-table delete as the break statement, applied to the shift table and used only by
    // clearShift.
    this.__preparedStmtOfClearShift = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shift";
        return _query;
      }
    };
    // Same whole-table delete, applied to the drive table and used only by clearDrive.
    this.__preparedStmtOfClearDrive = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM drive";
        return _query;
      }
    };
    // Same whole-table delete, applied to the cycle table and used only by clearCycle.
    this.__preparedStmtOfClearCycle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cycle";
        return _query;
      }
    };
    // Break insert adapter. Positions 1 to 6 follow the column list in its INSERT text: _id,
    // accumulatedRestartTime, accumulatedTime, limitTime, restartTime, dateTime; reordering either
    // side alone would write values into the wrong columns.
    this.__upsertionAdapterOfBreakEntity = new EntityUpsertionAdapter<BreakEntity>(new EntityInsertionAdapter<BreakEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BreakEntity entity) {
        // The key is bound through bindLong with no null branch, so every break row written
        // carries a concrete _id value taken from the entity.
        statement.bindLong(1, entity.get_id());
        // Each nullable time field goes in as SQL NULL when its getter returns null, and getBreak
        // reads such a column back as a null Integer, so null survives the round trip.
        if (entity.getAccumulatedRestartTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAccumulatedRestartTime());
        }
        if (entity.getAccumulatedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAccumulatedTime());
        }
        if (entity.getLimitTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLimitTime());
        }
        if (entity.getRestartTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRestartTime());
        }
        // The Date is converted before binding; when the converter returns null the column is
        // stored as NULL, otherwise the returned long is stored as it is.
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getDateTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Plain INSERT with no conflict clause, so a row that already holds the same _id makes the
        // insert fail; that failure is what makes the upsertion adapter switch to the UPDATE
        // below.
        return "INSERT INTO `break` (`_id`,`accumulatedRestartTime`,`accumulatedTime`,`limitTime`,`restartTime`,`dateTime`) VALUES (?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<BreakEntity>(__db) {
      // Break update adapter. It binds the same six values at the same positions as the insert,
      // then binds _id a second time as the seventh parameter for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BreakEntity entity) {
        statement.bindLong(1, entity.get_id());
        if (entity.getAccumulatedRestartTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAccumulatedRestartTime());
        }
        if (entity.getAccumulatedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAccumulatedTime());
        }
        if (entity.getLimitTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLimitTime());
        }
        if (entity.getRestartTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRestartTime());
        }
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getDateTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // Position 7 feeds `WHERE _id = ?`. Because position 1 sets _id to that same value, an
        // update rewrites the other five columns and leaves the key unchanged; for example an
        // entity with _id 3 updates the row with _id 3 and it stays 3.
        statement.bindLong(7, entity.get_id());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // If no row has the bound _id, this UPDATE changes zero rows; it is only reached after the
        // insert failed on a constraint, so normally such a row exists.
        return "UPDATE `break` SET `_id` = ?,`accumulatedRestartTime` = ?,`accumulatedTime` = ?,`limitTime` = ?,`restartTime` = ?,`dateTime` = ? WHERE `_id` = ?";
      }
    });
    // Drive insert adapter, laid out exactly like the break one: the six positions must match the
    // column order in the INSERT text below.
    this.__upsertionAdapterOfDriveEntity = new EntityUpsertionAdapter<DriveEntity>(new EntityInsertionAdapter<DriveEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DriveEntity entity) {
        statement.bindLong(1, entity.get_id());
        if (entity.getAccumulatedRestartTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAccumulatedRestartTime());
        }
        if (entity.getAccumulatedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAccumulatedTime());
        }
        if (entity.getLimitTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLimitTime());
        }
        if (entity.getRestartTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRestartTime());
        }
        // As with break, a null from the converter stores a NULL dateTime; getDrive hands the
        // stored value back to the same converter.
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getDateTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A duplicate _id makes this insert fail, which the upsertion adapter turns into the drive
        // UPDATE.
        return "INSERT INTO `drive` (`_id`,`accumulatedRestartTime`,`accumulatedTime`,`limitTime`,`restartTime`,`dateTime`) VALUES (?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<DriveEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DriveEntity entity) {
        // Update bind for drive: positions 1 to 6 repeat the insert values and position 7 supplies
        // the WHERE key.
        statement.bindLong(1, entity.get_id());
        if (entity.getAccumulatedRestartTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAccumulatedRestartTime());
        }
        if (entity.getAccumulatedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAccumulatedTime());
        }
        if (entity.getLimitTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLimitTime());
        }
        if (entity.getRestartTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRestartTime());
        }
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getDateTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // The seventh value equals the first, so the drive row keeps its _id when updated.
        statement.bindLong(7, entity.get_id());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `drive` SET `_id` = ?,`accumulatedRestartTime` = ?,`accumulatedTime` = ?,`limitTime` = ?,`restartTime` = ?,`dateTime` = ? WHERE `_id` = ?";
      }
    });
    // Shift insert adapter with the same six-column layout as break and drive; keep the bind order
    // and the INSERT column list together.
    this.__upsertionAdapterOfShiftEntity = new EntityUpsertionAdapter<ShiftEntity>(new EntityInsertionAdapter<ShiftEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftEntity entity) {
        statement.bindLong(1, entity.get_id());
        if (entity.getAccumulatedRestartTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAccumulatedRestartTime());
        }
        if (entity.getAccumulatedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAccumulatedTime());
        }
        if (entity.getLimitTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLimitTime());
        }
        if (entity.getRestartTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRestartTime());
        }
        // A null converter result stores a NULL dateTime for the shift row.
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getDateTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A duplicate _id here makes the upsertion adapter fall back to the shift UPDATE.
        return "INSERT INTO `shift` (`_id`,`accumulatedRestartTime`,`accumulatedTime`,`limitTime`,`restartTime`,`dateTime`) VALUES (?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<ShiftEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftEntity entity) {
        // Update bind for shift: the six column values, then _id again at position 7 for the WHERE
        // clause.
        statement.bindLong(1, entity.get_id());
        if (entity.getAccumulatedRestartTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAccumulatedRestartTime());
        }
        if (entity.getAccumulatedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAccumulatedTime());
        }
        if (entity.getLimitTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLimitTime());
        }
        if (entity.getRestartTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRestartTime());
        }
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getDateTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // Binding the same _id as the first value keeps the shift row's key unchanged by the
        // update.
        statement.bindLong(7, entity.get_id());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `shift` SET `_id` = ?,`accumulatedRestartTime` = ?,`accumulatedTime` = ?,`limitTime` = ?,`restartTime` = ?,`dateTime` = ? WHERE `_id` = ?";
      }
    });
    // Cycle insert adapter, the fourth with the shared six-column layout; the bind positions must
    // match the INSERT column list.
    this.__upsertionAdapterOfCycleEntity = new EntityUpsertionAdapter<CycleEntity>(new EntityInsertionAdapter<CycleEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CycleEntity entity) {
        statement.bindLong(1, entity.get_id());
        if (entity.getAccumulatedRestartTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAccumulatedRestartTime());
        }
        if (entity.getAccumulatedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAccumulatedTime());
        }
        if (entity.getLimitTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLimitTime());
        }
        if (entity.getRestartTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRestartTime());
        }
        // A null converter result stores a NULL dateTime for the cycle row.
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getDateTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A duplicate _id here makes the upsertion adapter fall back to the cycle UPDATE.
        return "INSERT INTO `cycle` (`_id`,`accumulatedRestartTime`,`accumulatedTime`,`limitTime`,`restartTime`,`dateTime`) VALUES (?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<CycleEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CycleEntity entity) {
        // Update bind for cycle: six column values followed by _id at position 7 for the WHERE
        // clause.
        statement.bindLong(1, entity.get_id());
        if (entity.getAccumulatedRestartTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAccumulatedRestartTime());
        }
        if (entity.getAccumulatedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAccumulatedTime());
        }
        if (entity.getLimitTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLimitTime());
        }
        if (entity.getRestartTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRestartTime());
        }
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getDateTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // With the same _id at positions 1 and 7, updating a cycle row never moves it to another
        // key.
        statement.bindLong(7, entity.get_id());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `cycle` SET `_id` = ?,`accumulatedRestartTime` = ?,`accumulatedTime` = ?,`limitTime` = ?,`restartTime` = ?,`dateTime` = ? WHERE `_id` = ?";
      }
    });
  }

  @Override
  public void deleteDate(final DateEntity date) {
    // Throws when called from inside a suspending, coroutine-based transaction, where a blocking
    // transaction on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity's id into the cached DELETE statement and executes it; the number of rows
      // removed is not returned to the caller.
      __deletionAdapterOfDateEntity.handle(date);
      // Must come after the delete and before endTransaction; without it endTransaction rolls the
      // delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearBreak() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, and the outer finally releases it
    // even if beginTransaction or the delete throws, so the shared statement is never left checked
    // out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBreak.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row; the affected-row count it returns is discarded, so clearing an
        // already empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Commits if setTransactionSuccessful ran and rolls back otherwise, then the outer finally
        // returns the statement.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearBreak.release(_stmt);
    }
  }

  @Override
  public void clearShift() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearShift.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearShift.release(_stmt);
    }
  }

  @Override
  public void clearDrive() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDrive.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDrive.release(_stmt);
    }
  }

  @Override
  public void clearCycle() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCycle.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCycle.release(_stmt);
    }
  }

  @Override
  public void upsertBreak(final BreakEntity breakEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any exception other than the constraint failure the adapter handles escapes before
      // setTransactionSuccessful, so the transaction rolls back.
      __upsertionAdapterOfBreakEntity.upsert(breakEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertDrive(final DriveEntity driveEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfDriveEntity.upsert(driveEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertShift(final ShiftEntity shiftEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfShiftEntity.upsert(shiftEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertCycle(final CycleEntity cycleEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfCycleEntity.upsert(cycleEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ViolationModel>> getAllViolation() {
    final String _sql = "select * from violation ";
    // The pooled query is taken here, at call time, with zero bind arguments. It stays with the
    // Callable for as long as the Single exists, which lets the same Single be subscribed more
    // than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle calls the Callable on the subscribing thread and emits its result; any
    // exception it throws ends the Single with onError instead.
    return RxRoom.createSingle(new Callable<List<ViolationModel>>() {
      @Override
      @NonNull
      public List<ViolationModel> call() throws Exception {
        // The cursor is used directly, not copied first, and no cancellation signal is passed, so
        // the query cannot be cancelled once it has started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per call. getColumnIndexOrThrow throws
          // IllegalArgumentException when a column is missing, which fails the Single, so renaming
          // a column in the table breaks this read until the names here are updated too.
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfRegulation = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          // Presized to the row count. An empty violation table yields an empty list, not an
          // error, unlike the single-row reads below.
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
            // An INTEGER column becomes a three-state Boolean: NULL gives null, 0 gives false, and
            // any other value gives true, so both 1 and 5 read as true.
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
            // Arguments are passed by position, so their order must match the ViolationModel
            // constructor; swapping two of the String arguments would still compile but fill the
            // wrong fields.
            _item = new ViolationModel(_tmpStartTime,_tmpRegulation,_tmpLogDate,_tmpStatus,_tmpSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the Callable is garbage-collected, not after each
      // call, because a later subscription reuses the same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DocModel>> getAllDocs() {
    final String _sql = "select * from doc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DocModel>>() {
      @Override
      @NonNull
      public List<DocModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
          final int _cursorIndexOfShippingDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocuments");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final List<DocModel> _result = new ArrayList<DocModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocModel _item;
            final long _tmpEventTime;
            // eventTime is read into a primitive long with no null check, so this read expects the
            // column to hold a value.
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
            final Boolean _tmpForm;
            final Integer _tmp;
            // The form flag follows the three-state rule: NULL to null, 0 to false, any other
            // value to true.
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
            // The raw string, or null for a NULL column, goes to TypeConvertor, so how a stored
            // list string is split, and what a NULL becomes, is decided there.
            _tmpTrailers = __typeConvertor.fromString(_tmp_1);
            final List<String> _tmpShippingDocuments;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShippingDocuments)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShippingDocuments);
            }
            // shippingDocuments is decoded by the same converter method as trailers, so both
            // columns must use the same stored string format.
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
            // Seven arguments by position; eventTime must come first to match the DocModel
            // constructor's primitive long parameter.
            _item = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpForm,_tmpTrailers,_tmpShippingDocuments,_tmpSync);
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

  @Override
  public Single<DocModel> getDoc(final String logDate) {
    final String _sql = "SELECT * from doc where logDate=? order by eventTime desc limit 1";
    // One bind slot, filled immediately, so the logDate value is fixed when getDoc is called, not
    // when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null logDate is bound as SQL NULL. `logDate = NULL` matches no row, so a null argument
    // always ends in EmptyResultSetException.
    if (logDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, logDate);
    }
    return RxRoom.createSingle(new Callable<DocModel>() {
      @Override
      @Nullable
      public DocModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
          final int _cursorIndexOfShippingDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocuments");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final DocModel _result;
          // moveToFirst is false only when no row matched; the LIMIT 1 in the query means there is
          // never a second row to skip.
          if (_cursor.moveToFirst()) {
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
            _result = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpForm,_tmpTrailers,_tmpShippingDocuments,_tmpSync);
          } else {
            _result = null;
          }
          // The empty case is turned into an exception rather than a null emission, because a
          // Single cannot emit null; the message carries the SQL text to show which query came
          // back empty.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<EventModel> getEvent() {
    // The filter matches the integer 1 exactly, so a row storing any other nonzero isStatus is not
    // selected even though the mapper would read it as true.
    final String _sql = "SELECT * from event where isStatus = 1 ORDER BY eventTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<EventModel>() {
      @Override
      @Nullable
      public EventModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column of the event row is looked up by name; a missing one throws before any
          // row is mapped, failing the Single.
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
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // eventTime, endTime and startTime are read as primitive longs with no null check,
            // unlike every other event column.
            final long _tmpEventTime;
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
            // seqId and odometer become Integer and keep a NULL column as null instead of zero.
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
            // engineHours is read as a Double, so fractional values survive; NULL stays null.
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
            // notes, trailers and shippingDocuments all pass through TypeConvertor.fromString,
            // each with null when its column is NULL.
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
            // timeDriven and timeOnDuty are read as strings in this table, while the date table's
            // timeDriven below is read as a Long.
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
            // Latitude and longitude are read as Double and stay null when the column is NULL.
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
            // eventDuration is a nullable Long, so a NULL column stays null rather than becoming
            // zero.
            final Long _tmpEventDuration;
            if (_cursor.isNull(_cursorIndexOfEventDuration)) {
              _tmpEventDuration = null;
            } else {
              _tmpEventDuration = _cursor.getLong(_cursorIndexOfEventDuration);
            }
            // Because the query only selects rows with isStatus = 1, this field always comes out
            // true for the returned event.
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
            // The remaining flag columns use the same three-state rule: NULL to null, 0 to false,
            // any other value to true.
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
            // All values are passed by position. Several neighbours share a type, such as
            // eventTime, endTime and startTime, so a reordering mistake here would compile and
            // silently store values in the wrong fields.
            _result = new EventModel(_tmpId,_tmpEventTime,_tmpEndTime,_tmpStartTime,_tmpLogDate,_tmpSeqId,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpTrailers,_tmpShippingDocuments,_tmpCertifiedRecordDate,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpInspection,_tmpIsSync,_tmpIsEldConnected,_tmpDiagnosticIndicatorStatus,_tmpMalfunctionIndicatorStatus,_tmpMalfunctionAndDiagnosticCode);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<List<DateEntity>> getAllDates() {
    final String _sql = "select * from date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DateEntity>>() {
      @Override
      @NonNull
      public List<DateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfTimeDriven = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDriven");
          final int _cursorIndexOfCertified = CursorUtil.getColumnIndexOrThrow(_cursor, "certified");
          final int _cursorIndexOfViolation = CursorUtil.getColumnIndexOrThrow(_cursor, "violation");
          final int _cursorIndexOfSuggested = CursorUtil.getColumnIndexOrThrow(_cursor, "suggested");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfCoDriverUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverUsername");
          final int _cursorIndexOfCoDriverFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverFullName");
          final int _cursorIndexOfCertificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "certificationNumber");
          final List<DateEntity> _result = new ArrayList<DateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DateEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            // timeDriven is a nullable Long here, so a NULL column stays null instead of becoming
            // zero.
            final Long _tmpTimeDriven;
            if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getLong(_cursorIndexOfTimeDriven);
            }
            // certified, violation, suggested, form and sync each follow the three-state rule:
            // NULL to null, 0 to false, any other value to true.
            final Boolean _tmpCertified;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCertified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCertified);
            }
            if (_tmp == null) {
              _tmpCertified = null;
            } else {
              _tmpCertified = _tmp != 0;
            }
            final Boolean _tmpViolation;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfViolation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfViolation);
            }
            if (_tmp_1 == null) {
              _tmpViolation = null;
            } else {
              _tmpViolation = _tmp_1 != 0;
            }
            final Boolean _tmpSuggested;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSuggested)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSuggested);
            }
            if (_tmp_2 == null) {
              _tmpSuggested = null;
            } else {
              _tmpSuggested = _tmp_2 != 0;
            }
            final Boolean _tmpForm;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfForm);
            }
            if (_tmp_3 == null) {
              _tmpForm = null;
            } else {
              _tmpForm = _tmp_3 != 0;
            }
            final Boolean _tmpSync;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSync)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSync);
            }
            if (_tmp_4 == null) {
              _tmpSync = null;
            } else {
              _tmpSync = _tmp_4 != 0;
            }
            final String _tmpCoDriverUsername;
            if (_cursor.isNull(_cursorIndexOfCoDriverUsername)) {
              _tmpCoDriverUsername = null;
            } else {
              _tmpCoDriverUsername = _cursor.getString(_cursorIndexOfCoDriverUsername);
            }
            final String _tmpCoDriverFullName;
            if (_cursor.isNull(_cursorIndexOfCoDriverFullName)) {
              _tmpCoDriverFullName = null;
            } else {
              _tmpCoDriverFullName = _cursor.getString(_cursorIndexOfCoDriverFullName);
            }
            // certificationNumber keeps NULL as null instead of reading it as zero.
            final Integer _tmpCertificationNumber;
            if (_cursor.isNull(_cursorIndexOfCertificationNumber)) {
              _tmpCertificationNumber = null;
            } else {
              _tmpCertificationNumber = _cursor.getInt(_cursorIndexOfCertificationNumber);
            }
            // Eleven arguments by position, in the order the DateEntity constructor declares them;
            // the two co-driver strings are adjacent and share a type, so swapping them would
            // still compile.
            _item = new DateEntity(_tmpId,_tmpLogDate,_tmpTimeDriven,_tmpCertified,_tmpViolation,_tmpSuggested,_tmpForm,_tmpSync,_tmpCoDriverUsername,_tmpCoDriverFullName,_tmpCertificationNumber);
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

  @Override
  public Single<DateEntity> getCurrentDate() {
    // ORDER BY follows SQLite's ordering of the stored id values; for text ids the comparison goes
    // character by character, so "b2" ranks above "a9".
    final String _sql = "select * from date ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<DateEntity>() {
      @Override
      @Nullable
      public DateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfTimeDriven = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDriven");
          final int _cursorIndexOfCertified = CursorUtil.getColumnIndexOrThrow(_cursor, "certified");
          final int _cursorIndexOfViolation = CursorUtil.getColumnIndexOrThrow(_cursor, "violation");
          final int _cursorIndexOfSuggested = CursorUtil.getColumnIndexOrThrow(_cursor, "suggested");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfCoDriverUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverUsername");
          final int _cursorIndexOfCoDriverFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverFullName");
          final int _cursorIndexOfCertificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "certificationNumber");
          final DateEntity _result;
          // LIMIT 1 means at most one row comes back, so only the first position needs to be
          // checked.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final Long _tmpTimeDriven;
            if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getLong(_cursorIndexOfTimeDriven);
            }
            final Boolean _tmpCertified;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCertified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCertified);
            }
            if (_tmp == null) {
              _tmpCertified = null;
            } else {
              _tmpCertified = _tmp != 0;
            }
            final Boolean _tmpViolation;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfViolation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfViolation);
            }
            if (_tmp_1 == null) {
              _tmpViolation = null;
            } else {
              _tmpViolation = _tmp_1 != 0;
            }
            final Boolean _tmpSuggested;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSuggested)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSuggested);
            }
            if (_tmp_2 == null) {
              _tmpSuggested = null;
            } else {
              _tmpSuggested = _tmp_2 != 0;
            }
            final Boolean _tmpForm;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfForm);
            }
            if (_tmp_3 == null) {
              _tmpForm = null;
            } else {
              _tmpForm = _tmp_3 != 0;
            }
            final Boolean _tmpSync;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSync)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSync);
            }
            if (_tmp_4 == null) {
              _tmpSync = null;
            } else {
              _tmpSync = _tmp_4 != 0;
            }
            final String _tmpCoDriverUsername;
            if (_cursor.isNull(_cursorIndexOfCoDriverUsername)) {
              _tmpCoDriverUsername = null;
            } else {
              _tmpCoDriverUsername = _cursor.getString(_cursorIndexOfCoDriverUsername);
            }
            final String _tmpCoDriverFullName;
            if (_cursor.isNull(_cursorIndexOfCoDriverFullName)) {
              _tmpCoDriverFullName = null;
            } else {
              _tmpCoDriverFullName = _cursor.getString(_cursorIndexOfCoDriverFullName);
            }
            final Integer _tmpCertificationNumber;
            if (_cursor.isNull(_cursorIndexOfCertificationNumber)) {
              _tmpCertificationNumber = null;
            } else {
              _tmpCertificationNumber = _cursor.getInt(_cursorIndexOfCertificationNumber);
            }
            _result = new DateEntity(_tmpId,_tmpLogDate,_tmpTimeDriven,_tmpCertified,_tmpViolation,_tmpSuggested,_tmpForm,_tmpSync,_tmpCoDriverUsername,_tmpCoDriverFullName,_tmpCertificationNumber);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<BreakEntity> getBreak() {
    final String _sql = "select * from break";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<BreakEntity>() {
      @Override
      @Nullable
      public BreakEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAccumulatedRestartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accumulatedRestartTime");
          final int _cursorIndexOfAccumulatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accumulatedTime");
          final int _cursorIndexOfLimitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "limitTime");
          final int _cursorIndexOfRestartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restartTime");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final BreakEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // _id is read as a primitive long, matching the bindLong used when the row was
            // written.
            _tmpId = _cursor.getLong(_cursorIndexOf_id);
            // The four time columns, bound with bindLong on write, are read back with getInt into
            // Integer, and a NULL column stays null.
            final Integer _tmpAccumulatedRestartTime;
            if (_cursor.isNull(_cursorIndexOfAccumulatedRestartTime)) {
              _tmpAccumulatedRestartTime = null;
            } else {
              _tmpAccumulatedRestartTime = _cursor.getInt(_cursorIndexOfAccumulatedRestartTime);
            }
            final Integer _tmpAccumulatedTime;
            if (_cursor.isNull(_cursorIndexOfAccumulatedTime)) {
              _tmpAccumulatedTime = null;
            } else {
              _tmpAccumulatedTime = _cursor.getInt(_cursorIndexOfAccumulatedTime);
            }
            final Integer _tmpLimitTime;
            if (_cursor.isNull(_cursorIndexOfLimitTime)) {
              _tmpLimitTime = null;
            } else {
              _tmpLimitTime = _cursor.getInt(_cursorIndexOfLimitTime);
            }
            final Integer _tmpRestartTime;
            if (_cursor.isNull(_cursorIndexOfRestartTime)) {
              _tmpRestartTime = null;
            } else {
              _tmpRestartTime = _cursor.getInt(_cursorIndexOfRestartTime);
            }
            // dateTime is read as a nullable Long first, and a NULL column passes null to the
            // converter.
            final Long _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            }
            final Date _tmpDateTime_1;
            // fromTimestamp rebuilds the Date that dateToTimestamp flattened on write; what it
            // returns for null is decided inside DateConverter.
            _tmpDateTime_1 = __dateConverter.fromTimestamp(_tmpDateTime);
            _result = new BreakEntity(_tmpId,_tmpAccumulatedRestartTime,_tmpAccumulatedTime,_tmpLimitTime,_tmpRestartTime,_tmpDateTime_1);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<DriveEntity> getDrive() {
    final String _sql = "select * from drive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<DriveEntity>() {
      @Override
      @Nullable
      public DriveEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAccumulatedRestartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accumulatedRestartTime");
          final int _cursorIndexOfAccumulatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accumulatedTime");
          final int _cursorIndexOfLimitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "limitTime");
          final int _cursorIndexOfRestartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restartTime");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final DriveEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOf_id);
            final Integer _tmpAccumulatedRestartTime;
            if (_cursor.isNull(_cursorIndexOfAccumulatedRestartTime)) {
              _tmpAccumulatedRestartTime = null;
            } else {
              _tmpAccumulatedRestartTime = _cursor.getInt(_cursorIndexOfAccumulatedRestartTime);
            }
            final Integer _tmpAccumulatedTime;
            if (_cursor.isNull(_cursorIndexOfAccumulatedTime)) {
              _tmpAccumulatedTime = null;
            } else {
              _tmpAccumulatedTime = _cursor.getInt(_cursorIndexOfAccumulatedTime);
            }
            final Integer _tmpLimitTime;
            if (_cursor.isNull(_cursorIndexOfLimitTime)) {
              _tmpLimitTime = null;
            } else {
              _tmpLimitTime = _cursor.getInt(_cursorIndexOfLimitTime);
            }
            final Integer _tmpRestartTime;
            if (_cursor.isNull(_cursorIndexOfRestartTime)) {
              _tmpRestartTime = null;
            } else {
              _tmpRestartTime = _cursor.getInt(_cursorIndexOfRestartTime);
            }
            final Long _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            }
            final Date _tmpDateTime_1;
            // The stored drive dateTime goes back through the same converter instance used when it
            // was upserted.
            _tmpDateTime_1 = __dateConverter.fromTimestamp(_tmpDateTime);
            _result = new DriveEntity(_tmpId,_tmpAccumulatedRestartTime,_tmpAccumulatedTime,_tmpLimitTime,_tmpRestartTime,_tmpDateTime_1);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<ShiftEntity> getShift() {
    final String _sql = "select * from shift";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<ShiftEntity>() {
      @Override
      @Nullable
      public ShiftEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAccumulatedRestartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accumulatedRestartTime");
          final int _cursorIndexOfAccumulatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accumulatedTime");
          final int _cursorIndexOfLimitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "limitTime");
          final int _cursorIndexOfRestartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restartTime");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final ShiftEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOf_id);
            final Integer _tmpAccumulatedRestartTime;
            if (_cursor.isNull(_cursorIndexOfAccumulatedRestartTime)) {
              _tmpAccumulatedRestartTime = null;
            } else {
              _tmpAccumulatedRestartTime = _cursor.getInt(_cursorIndexOfAccumulatedRestartTime);
            }
            final Integer _tmpAccumulatedTime;
            if (_cursor.isNull(_cursorIndexOfAccumulatedTime)) {
              _tmpAccumulatedTime = null;
            } else {
              _tmpAccumulatedTime = _cursor.getInt(_cursorIndexOfAccumulatedTime);
            }
            final Integer _tmpLimitTime;
            if (_cursor.isNull(_cursorIndexOfLimitTime)) {
              _tmpLimitTime = null;
            } else {
              _tmpLimitTime = _cursor.getInt(_cursorIndexOfLimitTime);
            }
            final Integer _tmpRestartTime;
            if (_cursor.isNull(_cursorIndexOfRestartTime)) {
              _tmpRestartTime = null;
            } else {
              _tmpRestartTime = _cursor.getInt(_cursorIndexOfRestartTime);
            }
            final Long _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            }
            final Date _tmpDateTime_1;
            // The stored shift dateTime goes back through the shared converter.
            _tmpDateTime_1 = __dateConverter.fromTimestamp(_tmpDateTime);
            _result = new ShiftEntity(_tmpId,_tmpAccumulatedRestartTime,_tmpAccumulatedTime,_tmpLimitTime,_tmpRestartTime,_tmpDateTime_1);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<CycleEntity> getCycle() {
    final String _sql = "select * from cycle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<CycleEntity>() {
      @Override
      @Nullable
      public CycleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAccumulatedRestartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accumulatedRestartTime");
          final int _cursorIndexOfAccumulatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accumulatedTime");
          final int _cursorIndexOfLimitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "limitTime");
          final int _cursorIndexOfRestartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restartTime");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final CycleEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOf_id);
            final Integer _tmpAccumulatedRestartTime;
            if (_cursor.isNull(_cursorIndexOfAccumulatedRestartTime)) {
              _tmpAccumulatedRestartTime = null;
            } else {
              _tmpAccumulatedRestartTime = _cursor.getInt(_cursorIndexOfAccumulatedRestartTime);
            }
            final Integer _tmpAccumulatedTime;
            if (_cursor.isNull(_cursorIndexOfAccumulatedTime)) {
              _tmpAccumulatedTime = null;
            } else {
              _tmpAccumulatedTime = _cursor.getInt(_cursorIndexOfAccumulatedTime);
            }
            final Integer _tmpLimitTime;
            if (_cursor.isNull(_cursorIndexOfLimitTime)) {
              _tmpLimitTime = null;
            } else {
              _tmpLimitTime = _cursor.getInt(_cursorIndexOfLimitTime);
            }
            final Integer _tmpRestartTime;
            if (_cursor.isNull(_cursorIndexOfRestartTime)) {
              _tmpRestartTime = null;
            } else {
              _tmpRestartTime = _cursor.getInt(_cursorIndexOfRestartTime);
            }
            final Long _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            }
            final Date _tmpDateTime_1;
            // The stored cycle dateTime goes back through the shared converter.
            _tmpDateTime_1 = __dateConverter.fromTimestamp(_tmpDateTime);
            _result = new CycleEntity(_tmpId,_tmpAccumulatedRestartTime,_tmpAccumulatedTime,_tmpLimitTime,_tmpRestartTime,_tmpDateTime_1);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Returns an empty list, so no converter instances need to be supplied to the database builder
  // for this DAO; the two converters it uses are created by the fields above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
