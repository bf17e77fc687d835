/*
 * Keeps the local copies of the break, drive, shift, cycle, doc, date, event, violation, stored,
 * suggested and vehicle tables in step with incoming data by clearing tables, upserting rows and
 * reading some tables back. Each delete, update and upsert method runs one prepared statement or
 * adapter inside its own database transaction. The composite operations refresh, refreshHOS,
 * insertVehicle, insertSuggested and refreshViolation hand control to default methods of the
 * RefreshDao interface, and only refresh wraps that call in a transaction so its steps commit or
 * roll back together. The violation, doc and date reads return RxJava Singles that query when
 * subscribed, while getVehicleFromEvent queries at once on the calling thread. Booleans are stored
 * as 1 or 0, list fields go through TypeConvertor, and the timer entities' dateTime goes through
 * DateConverter.
 */
package app.renbevia.driver.feat.refresh.logic;

import android.database.Cursor;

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

import app.renbevia.driver.app.TypeConvertor;
import app.renbevia.driver.feat.dashboard.hos.BreakEntity;
import app.renbevia.driver.feat.dashboard.hos.CycleEntity;
import app.renbevia.driver.feat.dashboard.hos.DateConverter;
import app.renbevia.driver.feat.dashboard.hos.DriveEntity;
import app.renbevia.driver.feat.dashboard.hos.ShiftEntity;
import app.renbevia.driver.feat.dashboard.logic.DashboardData;
import app.renbevia.driver.feat.date.logic.DateEntity;
import app.renbevia.driver.feat.date.logic.DateModel;
import app.renbevia.driver.feat.doc.logic.DocModel;
import app.renbevia.driver.feat.event.logic.EventModel;
import app.renbevia.driver.feat.stored.logic.StoredModel;
import app.renbevia.driver.feat.suggested.logic.SuggestedModel;
import app.renbevia.driver.feat.vehicle.logic.EventVehicleModel;
import app.renbevia.driver.feat.vehicle.logic.VehicleData;
import app.renbevia.driver.feat.violation.logic.ViolationModel;
import app.renbevia.driver.feat.violation.logic.ViolationResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RefreshDao against one RoomDatabase. Every statement and adapter is built once in the
 * constructor and reused by every call on this instance, so the bind orders inside each adapter
 * and the column lists in its SQL must be kept in step when either changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RefreshDao_Impl implements RefreshDao {
  // Database that every statement, adapter and query below runs against; it also supplies the
  // begin, mark-successful and end transaction calls that wrap each write.
  private final RoomDatabase __db;

  // Shared statements hold one fixed SQL text each and are lent out through acquire and release;
  // when a statement is already borrowed, acquire compiles a fresh one instead of waiting, so
  // concurrent callers do not share bound values.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBreak;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDrive;

  private final SharedSQLiteStatement __preparedStmtOfDeleteShift;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCycle;

  // Backs deleteDoc, whose SQL matches sync = 1, so docs whose flag was stored as 0 or NULL
  // survive the delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDoc;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDate;

  // Parameterised delete with a single placeholder, bound to the logDate argument on every call
  // before the statement runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDateBasedOnLogDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteViolation;

  // Backs deleteEvent, which clears only events whose isSync column holds 1; rows stored with 0 or
  // NULL stay in the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

  // Backs deleteStored, filtered on isSync = 1 in the same way as the event delete, so rows not
  // yet marked synced are kept.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStored;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSuggestedEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicle;

  // Backs setSuggested: placeholder 1 receives the flag and placeholder 2 the logDate that picks
  // the rows of the date table to change.
  private final SharedSQLiteStatement __preparedStmtOfSetSuggested;

  // Each upsertion adapter pairs an INSERT with a key-matched UPDATE. Calling upsert first tries
  // the insert and, when that fails on a unique or primary-key conflict, runs the update for the
  // same entity; any other constraint failure is thrown to the caller.
  private final EntityUpsertionAdapter<BreakEntity> __upsertionAdapterOfBreakEntity;

  private final EntityUpsertionAdapter<DriveEntity> __upsertionAdapterOfDriveEntity;

  private final EntityUpsertionAdapter<ShiftEntity> __upsertionAdapterOfShiftEntity;

  private final EntityUpsertionAdapter<CycleEntity> __upsertionAdapterOfCycleEntity;

  // Doc rows are matched on eventTime, so two docs that share an eventTime end up as one row,
  // holding the values of whichever was upserted last.
  private final EntityUpsertionAdapter<DocModel> __upsertionAdapterOfDocModel;

  // Date rows are matched on the nullable String id, not on logDate; two entities with different
  // ids but the same logDate become two separate rows.
  private final EntityUpsertionAdapter<DateEntity> __upsertionAdapterOfDateEntity;

  private final EntityUpsertionAdapter<EventModel> __upsertionAdapterOfEventModel;

  // Violation rows are matched on startTime, a nullable String, which acts as the key of the
  // update half of this adapter.
  private final EntityUpsertionAdapter<ViolationModel> __upsertionAdapterOfViolationModel;

  private final EntityUpsertionAdapter<StoredModel> __upsertionAdapterOfStoredModel;

  private final EntityUpsertionAdapter<SuggestedModel> __upsertionAdapterOfSuggestedModel;

  private final EntityUpsertionAdapter<VehicleData> __upsertionAdapterOfVehicleData;

  // Converts the dateTime field of the break, drive, shift and cycle entities to a Long with
  // dateToTimestamp; when the converter yields null the column is written as SQL NULL.
  private final DateConverter __dateConverter = new DateConverter();

  // Turns list fields into single strings with fromList when writing and back with fromString when
  // reading; fromChildModel is used for the currentEvents field of suggested rows.
  private final TypeConvertor __typeConvertor = new TypeConvertor();

  // Creates every shared statement and upsertion adapter against the given database. The SQL of
  // each is compiled lazily on first acquire, so constructing this object runs no SQL and does not
  // need the schema to exist yet.
  public RefreshDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteBreak = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from break";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDrive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from drive";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShift = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shift";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCycle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from cycle";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDoc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause depends on the boolean encoding used by the doc adapter below: true is
        // bound as 1, so only docs saved with sync true are removed, and a NULL sync never equals
        // 1.
        final String _query = "delete from doc where sync = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from date";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDateBasedOnLogDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // When the bound value is NULL the comparison logDate = NULL is never true in SQL, so such
        // a call removes no row at all.
        final String _query = "delete from date WHERE logDate=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteViolation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from violation";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Events saved with isSync false (0) or null (NULL) do not match and stay in the table
        // after the delete.
        final String _query = "delete from event where isSync = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStored = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same filter as the event delete, applied to the stored table's isSync column.
        final String _query = "delete from stored where isSync = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSuggestedEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from suggested";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVehicle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from vehicle";
        return _query;
      }
    };
    this.__preparedStmtOfSetSuggested = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No row changes when no date row carries the given logDate; the flag is written as 1 or 0
        // by setSuggested before execution.
        final String _query = "UPDATE date SET suggested=? WHERE logDate=?";
        return _query;
      }
    };
    // The break, drive, shift and cycle adapters share one layout: six columns with _id as key,
    // four nullable Long counters and a converted dateTime. Only the table name differs between
    // them.
    this.__upsertionAdapterOfBreakEntity = new EntityUpsertionAdapter<BreakEntity>(new EntityInsertionAdapter<BreakEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes bind indexes 1 to 6 in bind below; reordering one side
        // without the other would write values into the wrong columns without any error.
        return "INSERT INTO `break` (`_id`,`accumulatedRestartTime`,`accumulatedTime`,`limitTime`,`restartTime`,`dateTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BreakEntity entity) {
        // _id is bound with bindLong and no null check, so it is never written as NULL; because
        // the column is named explicitly, a zero id is stored as 0 rather than being generated.
        statement.bindLong(1, entity.get_id());
        // Nullable Long counters map to SQL NULL rather than 0, so an absent accumulated or limit
        // time reads back as null and can be told apart from zero.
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
        // For example, a dateTime that the converter maps to 5000 is stored as the integer 5000,
        // while a null dateTime or a null converter result is stored as NULL.
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getDateTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<BreakEntity>(__db) {
      @Override
      protected String createQuery() {
        // Every column, including _id, is rewritten, and the WHERE reuses the same _id, so an
        // update changes values in place and never moves a row to another key.
        return "UPDATE `break` SET `_id` = ?,`accumulatedRestartTime` = ?,`accumulatedTime` = ?,`limitTime` = ?,`restartTime` = ?,`dateTime` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BreakEntity entity) {
        // Indexes 1 to 6 repeat the insert binding exactly, so the UPDATE writes the same values
        // the failed INSERT would have written.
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
        // Index 7 feeds the WHERE clause and must carry the same _id bound at index 1, or the
        // update would touch a different row.
        statement.bindLong(7, entity.get_id());
      }
    });
    // Same six-column layout and null handling as the break adapter, writing to the drive table
    // and matching updates on _id.
    this.__upsertionAdapterOfDriveEntity = new EntityUpsertionAdapter<DriveEntity>(new EntityInsertionAdapter<DriveEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT INTO `drive` (`_id`,`accumulatedRestartTime`,`accumulatedTime`,`limitTime`,`restartTime`,`dateTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DriveEntity entity) {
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
        // The dateTime is converted once per bind; the same conversion runs again in the update
        // bind if the insert conflicts.
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getDateTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<DriveEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE `drive` SET `_id` = ?,`accumulatedRestartTime` = ?,`accumulatedTime` = ?,`limitTime` = ?,`restartTime` = ?,`dateTime` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DriveEntity entity) {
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
        statement.bindLong(7, entity.get_id());
      }
    });
    // Same layout as the break adapter, writing to the shift table, keyed on _id.
    this.__upsertionAdapterOfShiftEntity = new EntityUpsertionAdapter<ShiftEntity>(new EntityInsertionAdapter<ShiftEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT INTO `shift` (`_id`,`accumulatedRestartTime`,`accumulatedTime`,`limitTime`,`restartTime`,`dateTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ShiftEntity entity) {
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
      }
    }, new EntityDeletionOrUpdateAdapter<ShiftEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE `shift` SET `_id` = ?,`accumulatedRestartTime` = ?,`accumulatedTime` = ?,`limitTime` = ?,`restartTime` = ?,`dateTime` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ShiftEntity entity) {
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
        statement.bindLong(7, entity.get_id());
      }
    });
    // Same layout as the break adapter, writing to the cycle table, keyed on _id.
    this.__upsertionAdapterOfCycleEntity = new EntityUpsertionAdapter<CycleEntity>(new EntityInsertionAdapter<CycleEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT INTO `cycle` (`_id`,`accumulatedRestartTime`,`accumulatedTime`,`limitTime`,`restartTime`,`dateTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, CycleEntity entity) {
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
      }
    }, new EntityDeletionOrUpdateAdapter<CycleEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE `cycle` SET `_id` = ?,`accumulatedRestartTime` = ?,`accumulatedTime` = ?,`limitTime` = ?,`restartTime` = ?,`dateTime` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, CycleEntity entity) {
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
        // Index 7 repeats the cycle _id for the WHERE clause, matching the value bound at index 1.
        statement.bindLong(7, entity.get_id());
      }
    });
    this.__upsertionAdapterOfDocModel = new EntityUpsertionAdapter<DocModel>(new EntityInsertionAdapter<DocModel>(__db) {
      @Override
      protected String createQuery() {
        // The doc table has no _id column; eventTime serves as the key that the UPDATE below
        // matches on.
        return "INSERT INTO `doc` (`eventTime`,`logDate`,`logId`,`form`,`trailers`,`shippingDocuments`,`sync`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DocModel entity) {
        // eventTime is bound with bindLong and no null check, so it is never NULL; an eventTime of
        // 0 is a valid key like any other.
        statement.bindLong(1, entity.getEventTime());
        if (entity.getLogDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLogDate());
        }
        if (entity.getLogId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogId());
        }
        // Boolean flags pass through a nullable Integer: true becomes 1, false becomes 0 and null
        // becomes SQL NULL. deleteDoc relies on this encoding when it matches sync = 1.
        final Integer _tmp;
        final Boolean _tmp_1 = entity.getForm();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // Trailers and shipping documents are each flattened to one text column by fromList;
        // getAllDocs turns them back with fromString. A null string from the converter is stored
        // as NULL.
        final String _tmp_2 = __typeConvertor.fromList(entity.getTrailers());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __typeConvertor.fromList(entity.getShippingDocuments());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.getSync();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_4);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<DocModel>(__db) {
      @Override
      protected String createQuery() {
        // Matches on eventTime; index 8 repeats the same eventTime so the row keeps its key while
        // every other column is overwritten.
        return "UPDATE `doc` SET `eventTime` = ?,`logDate` = ?,`logId` = ?,`form` = ?,`trailers` = ?,`shippingDocuments` = ?,`sync` = ? WHERE `eventTime` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DocModel entity) {
        statement.bindLong(1, entity.getEventTime());
        if (entity.getLogDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLogDate());
        }
        if (entity.getLogId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogId());
        }
        final Integer _tmp;
        final Boolean _tmp_1 = entity.getForm();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final String _tmp_2 = __typeConvertor.fromList(entity.getTrailers());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __typeConvertor.fromList(entity.getShippingDocuments());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.getSync();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_4);
        }
        // Must carry the eventTime bound at index 1, since this value selects the row being
        // updated.
        statement.bindLong(8, entity.getEventTime());
      }
    });
    this.__upsertionAdapterOfDateEntity = new EntityUpsertionAdapter<DateEntity>(new EntityInsertionAdapter<DateEntity>(__db) {
      @Override
      protected String createQuery() {
        // Eleven columns keyed by the String id; the five boolean columns certified, violation,
        // suggested, form and sync use the 1/0/NULL encoding.
        return "INSERT INTO `date` (`id`,`logDate`,`timeDriven`,`certified`,`violation`,`suggested`,`form`,`sync`,`coDriverUsername`,`coDriverFullName`,`certificationNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DateEntity entity) {
        // A null id is bound as NULL; in the UPDATE's WHERE id = ? a NULL key matches no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLogDate());
        }
        // timeDriven is a nullable Long; null is stored as NULL, not 0, and getAllDates reads it
        // back as null.
        if (entity.getTimeDriven() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTimeDriven());
        }
        final Integer _tmp;
        final Boolean _tmp_1 = entity.getCertified();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_2;
        final Boolean _tmp_3 = entity.getViolation();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        // The suggested column written here is the same one that setSuggested later changes by
        // logDate without touching the rest of the row.
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.getSuggested();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.getForm();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_6);
        }
        final Integer _tmp_8;
        final Boolean _tmp_9 = entity.getSync();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_8);
        }
        if (entity.getCoDriverUsername() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCoDriverUsername());
        }
        if (entity.getCoDriverFullName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCoDriverFullName());
        }
        // certificationNumber is written with bindLong but getAllDates reads it with getInt, so
        // only values within the int range survive the round trip unchanged.
        if (entity.getCertificationNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCertificationNumber());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<DateEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites all eleven columns of the row whose id matches; logDate can change through this
        // update because it is not part of the key.
        return "UPDATE `date` SET `id` = ?,`logDate` = ?,`timeDriven` = ?,`certified` = ?,`violation` = ?,`suggested` = ?,`form` = ?,`sync` = ?,`coDriverUsername` = ?,`coDriverFullName` = ?,`certificationNumber` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DateEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLogDate());
        }
        if (entity.getTimeDriven() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTimeDriven());
        }
        final Integer _tmp;
        final Boolean _tmp_1 = entity.getCertified();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_2;
        final Boolean _tmp_3 = entity.getViolation();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.getSuggested();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.getForm();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_6);
        }
        final Integer _tmp_8;
        final Boolean _tmp_9 = entity.getSync();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_8);
        }
        if (entity.getCoDriverUsername() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCoDriverUsername());
        }
        if (entity.getCoDriverFullName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCoDriverFullName());
        }
        if (entity.getCertificationNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCertificationNumber());
        }
        // Index 12 is the WHERE key and repeats the id bound at index 1, including binding NULL
        // when the id is null.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getId());
        }
      }
    });
    this.__upsertionAdapterOfEventModel = new EntityUpsertionAdapter<EventModel>(new EntityInsertionAdapter<EventModel>(__db) {
      @Override
      protected String createQuery() {
        // Forty columns in a fixed order; the bind method below must supply indexes 1 to 40 in
        // exactly this order, and the UPDATE adds index 41 for the _id match.
        return "INSERT INTO `event` (`_id`,`eventTime`,`endTime`,`startTime`,`logDate`,`seqId`,`odometer`,`engineHours`,`eventCode`,`dutyStatus`,`eventStatus`,`recordOrigin`,`manualLocation`,`calculatedLocation`,`notes`,`trailers`,`shippingDocuments`,`certifiedRecordDate`,`version`,`timeDriven`,`timeOnDuty`,`locationSource`,`speed`,`vehicleVin`,`vehicleId`,`vehicleNumber`,`state`,`eldId`,`totalVehicleMiles`,`latitude`,`longitude`,`positioning`,`eventDuration`,`isStatus`,`inspection`,`isSync`,`isEldConnected`,`diagnosticIndicatorStatus`,`malfunctionIndicatorStatus`,`malfunctionAndDiagnosticCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, EventModel entity) {
        // The event key _id is a nullable String; a null key is bound as NULL.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
        // eventTime, endTime and startTime are bound with bindLong and no null check, so these
        // three columns are never written as NULL.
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
        // engineHours, latitude and longitude are bound as doubles; seqId, odometer and
        // eventDuration as longs; timeDriven, timeOnDuty, speed and totalVehicleMiles are stored
        // as text.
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
        // notes, trailers and shippingDocuments are each flattened to one text column by fromList,
        // the same conversion the doc adapter uses for its lists.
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
        // Six boolean flags follow at indexes 34 to 39, each written as 1, 0 or NULL through the
        // same nullable-Integer step.
        final Integer _tmp_3;
        final Boolean _tmp_4 = entity.isStatus();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_3);
        }
        final Integer _tmp_5;
        final Boolean _tmp_6 = entity.getInspection();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_5);
        }
        // isSync at index 36 is the column deleteEvent filters on, so an event bound with true
        // here is removed by the next deleteEvent.
        final Integer _tmp_7;
        final Boolean _tmp_8 = entity.isSync();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_7);
        }
        final Integer _tmp_9;
        final Boolean _tmp_10 = entity.isEldConnected();
        if (_tmp_10 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_10 ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_9);
        }
        final Integer _tmp_11;
        final Boolean _tmp_12 = entity.getDiagnosticIndicatorStatus();
        if (_tmp_12 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_12 ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_11);
        }
        final Integer _tmp_13;
        final Boolean _tmp_14 = entity.getMalfunctionIndicatorStatus();
        if (_tmp_14 == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _tmp_14 ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_13);
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getMalfunctionAndDiagnosticCode());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<EventModel>(__db) {
      @Override
      protected String createQuery() {
        // Every column is rewritten and the trailing WHERE matches on _id, so an update keeps the
        // event's key and replaces all forty values.
        return "UPDATE `event` SET `_id` = ?,`eventTime` = ?,`endTime` = ?,`startTime` = ?,`logDate` = ?,`seqId` = ?,`odometer` = ?,`engineHours` = ?,`eventCode` = ?,`dutyStatus` = ?,`eventStatus` = ?,`recordOrigin` = ?,`manualLocation` = ?,`calculatedLocation` = ?,`notes` = ?,`trailers` = ?,`shippingDocuments` = ?,`certifiedRecordDate` = ?,`version` = ?,`timeDriven` = ?,`timeOnDuty` = ?,`locationSource` = ?,`speed` = ?,`vehicleVin` = ?,`vehicleId` = ?,`vehicleNumber` = ?,`state` = ?,`eldId` = ?,`totalVehicleMiles` = ?,`latitude` = ?,`longitude` = ?,`positioning` = ?,`eventDuration` = ?,`isStatus` = ?,`inspection` = ?,`isSync` = ?,`isEldConnected` = ?,`diagnosticIndicatorStatus` = ?,`malfunctionIndicatorStatus` = ?,`malfunctionAndDiagnosticCode` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, EventModel entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
        // Same primitive bindings as the insert, so a conflicting insert and its fallback update
        // write identical values.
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
        final Integer _tmp_3;
        final Boolean _tmp_4 = entity.isStatus();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_3);
        }
        final Integer _tmp_5;
        final Boolean _tmp_6 = entity.getInspection();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_5);
        }
        final Integer _tmp_7;
        final Boolean _tmp_8 = entity.isSync();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_7);
        }
        final Integer _tmp_9;
        final Boolean _tmp_10 = entity.isEldConnected();
        if (_tmp_10 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_10 ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_9);
        }
        final Integer _tmp_11;
        final Boolean _tmp_12 = entity.getDiagnosticIndicatorStatus();
        if (_tmp_12 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_12 ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_11);
        }
        final Integer _tmp_13;
        final Boolean _tmp_14 = entity.getMalfunctionIndicatorStatus();
        if (_tmp_14 == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _tmp_14 ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_13);
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getMalfunctionAndDiagnosticCode());
        }
        // Index 41 is the WHERE key and repeats the _id bound at index 1.
        if (entity.get_id() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.get_id());
        }
      }
    });
    this.__upsertionAdapterOfViolationModel = new EntityUpsertionAdapter<ViolationModel>(new EntityInsertionAdapter<ViolationModel>(__db) {
      @Override
      protected String createQuery() {
        // Five columns; startTime, a nullable String, is the key that the UPDATE below matches on.
        return "INSERT INTO `violation` (`startTime`,`regulation`,`logDate`,`status`,`sync`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ViolationModel entity) {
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
        // sync is encoded as 1, 0 or NULL; getAllViolation decodes it back with the reverse
        // mapping.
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
      }
    }, new EntityDeletionOrUpdateAdapter<ViolationModel>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites regulation, logDate, status and sync of the violation whose startTime matches;
        // startTime itself is written back with its own value.
        return "UPDATE `violation` SET `startTime` = ?,`regulation` = ?,`logDate` = ?,`status` = ?,`sync` = ? WHERE `startTime` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ViolationModel entity) {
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
        // Index 6 repeats startTime for the WHERE clause; a null startTime binds NULL and matches
        // no row.
        if (entity.getStartTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStartTime());
        }
      }
    });
    this.__upsertionAdapterOfStoredModel = new EntityUpsertionAdapter<StoredModel>(new EntityInsertionAdapter<StoredModel>(__db) {
      @Override
      protected String createQuery() {
        // Twenty-two columns keyed by the nullable String _id; isSync at index 17 is the flag
        // deleteStored filters on.
        return "INSERT INTO `stored` (`_id`,`startTime`,`endTime`,`logDate`,`odometer`,`engineHours`,`eventCode`,`manualLocation`,`calculatedLocation`,`speed`,`vehicleId`,`vehicleNumber`,`eldId`,`totalVehicleMiles`,`latitude`,`longitude`,`isSync`,`seqId`,`isEldConnected`,`diagnosticIndicatorStatus`,`malfunctionInsdicatorStatus`,`malfunctionAndDiagnosticCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, StoredModel entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
        // startTime and endTime are bound with bindLong and no null check, so they are never
        // stored as NULL.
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
        // The isSync flag uses the 1/0/NULL encoding; only the value 1 matches deleteStored.
        final Integer _tmp;
        final Boolean _tmp_1 = entity.isSync();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp);
        }
        // seqId is a nullable Long here, bound at index 18, after the isSync flag rather than next
        // to the other numeric fields.
        if (entity.getSeqId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getSeqId());
        }
        final Integer _tmp_2;
        final Boolean _tmp_3 = entity.isEldConnected();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_2);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.getDiagnosticIndicatorStatus();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.getMalfunctionInsdicatorStatus();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_6);
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getMalfunctionAndDiagnosticCode());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<StoredModel>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites all twenty-two columns of the stored row whose _id matches; the key placeholder
        // is index 23.
        return "UPDATE `stored` SET `_id` = ?,`startTime` = ?,`endTime` = ?,`logDate` = ?,`odometer` = ?,`engineHours` = ?,`eventCode` = ?,`manualLocation` = ?,`calculatedLocation` = ?,`speed` = ?,`vehicleId` = ?,`vehicleNumber` = ?,`eldId` = ?,`totalVehicleMiles` = ?,`latitude` = ?,`longitude` = ?,`isSync` = ?,`seqId` = ?,`isEldConnected` = ?,`diagnosticIndicatorStatus` = ?,`malfunctionInsdicatorStatus` = ?,`malfunctionAndDiagnosticCode` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, StoredModel entity) {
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
        final Integer _tmp;
        final Boolean _tmp_1 = entity.isSync();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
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
        final Integer _tmp_2;
        final Boolean _tmp_3 = entity.isEldConnected();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_2);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.getDiagnosticIndicatorStatus();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.getMalfunctionInsdicatorStatus();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_6);
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getMalfunctionAndDiagnosticCode());
        }
        // Index 23 is the WHERE key and must carry the _id bound at index 1.
        if (entity.get_id() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.get_id());
        }
      }
    });
    this.__upsertionAdapterOfSuggestedModel = new EntityUpsertionAdapter<SuggestedModel>(new EntityInsertionAdapter<SuggestedModel>(__db) {
      @Override
      protected String createQuery() {
        // Twenty-two columns keyed by _id; seqId, startTime and endTime are numeric, while
        // eventTime, eventDateTime and eventEndDateTime are stored as text.
        return "INSERT INTO `suggested` (`_id`,`title`,`seqId`,`startTime`,`endTime`,`logDate`,`odometer`,`engineHours`,`eventCode`,`eventStatus`,`eventTime`,`eventDateTime`,`eventEndDateTime`,`recordOrigin`,`manualLocation`,`calculatedLocation`,`notes`,`vehicleId`,`vehicleNumber`,`vehicleVin`,`suggestedEditEventsId`,`currentEvents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SuggestedModel entity) {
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
        // seqId, startTime and endTime are bound with bindLong and no null check, so these three
        // columns are never NULL.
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
        // notes is flattened with fromList like the other list fields in this class.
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
        // currentEvents goes through fromChildModel instead of fromList; when the converter
        // returns null the column is stored as NULL.
        final String _tmp_1 = __typeConvertor.fromChildModel(entity.getCurrentEvents());
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_1);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<SuggestedModel>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every suggested column where _id matches; the key placeholder is index 23.
        return "UPDATE `suggested` SET `_id` = ?,`title` = ?,`seqId` = ?,`startTime` = ?,`endTime` = ?,`logDate` = ?,`odometer` = ?,`engineHours` = ?,`eventCode` = ?,`eventStatus` = ?,`eventTime` = ?,`eventDateTime` = ?,`eventEndDateTime` = ?,`recordOrigin` = ?,`manualLocation` = ?,`calculatedLocation` = ?,`notes` = ?,`vehicleId` = ?,`vehicleNumber` = ?,`vehicleVin` = ?,`suggestedEditEventsId` = ?,`currentEvents` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SuggestedModel entity) {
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
        final String _tmp_1 = __typeConvertor.fromChildModel(entity.getCurrentEvents());
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_1);
        }
        // Index 23 repeats the _id from index 1 for the WHERE clause.
        if (entity.get_id() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.get_id());
        }
      }
    });
    this.__upsertionAdapterOfVehicleData = new EntityUpsertionAdapter<VehicleData>(new EntityInsertionAdapter<VehicleData>(__db) {
      @Override
      protected String createQuery() {
        // Five columns keyed by the nullable String _id; isRecentUse uses the 1/0/NULL boolean
        // encoding.
        return "INSERT INTO `vehicle` (`_id`,`vehicleNumber`,`vehicleMaker`,`vin`,`isRecentUse`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, VehicleData entity) {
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
        final Boolean _tmp_1 = entity.isRecentUse();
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
    }, new EntityDeletionOrUpdateAdapter<VehicleData>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites number, maker, VIN and isRecentUse of the vehicle whose _id matches.
        return "UPDATE `vehicle` SET `_id` = ?,`vehicleNumber` = ?,`vehicleMaker` = ?,`vin` = ?,`isRecentUse` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, VehicleData entity) {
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
        final Boolean _tmp_1 = entity.isRecentUse();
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
        // Index 6 is the WHERE key and repeats the _id bound at index 1.
        if (entity.get_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.get_id());
        }
      }
    });
  }

  // Runs the interface's default refresh body with the given dates and time zone inside one
  // transaction. If that body calls this object's delete or upsert methods, their own begin and
  // end pairs nest inside this one, so nothing is committed until the outer endTransaction.
  @Override
  public void refresh(final List<DateModel> date, final String timeZone) {
    __db.beginTransaction();
    try {
      // Body of the Kotlin interface default method, run inside one transaction
      RefreshDao.DefaultImpls.refresh(this, date, timeZone);
      // Reached only after the whole body returns; an exception skips this line, and the
      // endTransaction below then rolls every step of the refresh back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths; the transaction commits only when it was marked successful above, and
      // otherwise all changes since beginTransaction are undone.
      __db.endTransaction();
    }
  }

  // Clears the whole break table in its own transaction. The shared statement is acquired first
  // and released in the outer finally, so it returns for reuse even when the delete or the commit
  // throws.
  @Override
  public void deleteBreak() {
    // Room check that throws when this blocking call is made from the context of a suspending
    // transaction, before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBreak.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the count of deleted rows, which is discarded; deleting from an empty table
        // succeeds with a count of 0.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBreak.release(_stmt);
    }
  }

  // Same acquire, transaction and release sequence as deleteBreak, clearing every row of the drive
  // table.
  @Override
  public void deleteDrive() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDrive.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDrive.release(_stmt);
    }
  }

  // Same sequence as deleteBreak, clearing every row of the shift table.
  @Override
  public void deleteShift() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShift.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteShift.release(_stmt);
    }
  }

  // Same sequence as deleteBreak, clearing every row of the cycle table.
  @Override
  public void deleteCycle() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCycle.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCycle.release(_stmt);
    }
  }

  // Removes only docs stored with sync = 1; docs not yet marked synced stay for a later upload.
  @Override
  public void deleteDoc() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDoc.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDoc.release(_stmt);
    }
  }

  // Clears every date row regardless of its sync flag, unlike the filtered doc, event and stored
  // deletes.
  @Override
  public void deleteDate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDate.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDate.release(_stmt);
    }
  }

  // Deletes the date rows carrying one logDate, leaving other dates untouched.
  @Override
  public void deleteDateBasedOnLogDate(final String logDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDateBasedOnLogDate.acquire();
    // Binding happens before the transaction starts. A null logDate binds NULL, and logDate = NULL
    // matches nothing, so such a call deletes no row.
    if (logDate == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, logDate);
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
      __preparedStmtOfDeleteDateBasedOnLogDate.release(_stmt);
    }
  }

  // Clears every violation row regardless of its sync flag.
  @Override
  public void deleteViolation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteViolation.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteViolation.release(_stmt);
    }
  }

  // Removes only events with isSync = 1, keeping events that have not been marked synced.
  @Override
  public void deleteEvent() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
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

  // Removes only stored rows with isSync = 1, using the same sequence as the other deletes.
  @Override
  public void deleteStored() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStored.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteStored.release(_stmt);
    }
  }

  // Clears every suggested row, with no filter on any column.
  @Override
  public void deleteSuggestedEvent() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSuggestedEvent.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSuggestedEvent.release(_stmt);
    }
  }

  // Clears every vehicle row, including ones flagged isRecentUse.
  @Override
  public void deleteVehicle() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicle.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteVehicle.release(_stmt);
    }
  }

  // Changes only the suggested column of the date rows with the given logDate, leaving the other
  // date columns as they were.
  @Override
  public void setSuggested(final String logDate, final boolean suggested) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSuggested.acquire();
    int _argIndex = 1;
    // The primitive flag becomes 1 or 0; for example setSuggested("d", true) runs UPDATE date SET
    // suggested=1 WHERE logDate='d'.
    _stmt.bindLong(_argIndex, suggested ? 1 : 0);
    _argIndex = 2;
    // A null logDate binds NULL, which matches no row, so the call then changes nothing.
    if (logDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logDate);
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
      __preparedStmtOfSetSuggested.release(_stmt);
    }
  }

  // Inserts one break row, or updates the row with the same _id when the insert conflicts, inside
  // its own transaction.
  @Override
  public void upsertBreak(final BreakEntity breakEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfBreakEntity.upsert(breakEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Insert-or-update of one drive row by _id, in its own transaction.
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

  // Insert-or-update of one shift row by _id, in its own transaction.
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

  // Insert-or-update of one cycle row by _id, in its own transaction.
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

  // Upserts each element in list order inside one transaction, so a failure on any element rolls
  // back the earlier ones too. Two docs sharing an eventTime leave the later one's values; an
  // empty list writes nothing and commits.
  @Override
  public void upsertDocs(final List<DocModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfDocModel.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same doc adapter as upsertDocs, for a single entity keyed on eventTime.
  @Override
  public void upsertSingleDoc(final DocModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfDocModel.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Upserts the date list in order inside one transaction; matching is by id, so entries with new
  // ids are added as new rows.
  @Override
  public void upsertDates(final List<DateEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfDateEntity.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity form of upsertDates, sharing the same adapter and id key.
  @Override
  public void upsertCurrentDate(final DateEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfDateEntity.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Upserts the event list by _id inside one transaction; any other constraint failure on one
  // event aborts and rolls back the whole list.
  @Override
  public void upsertEvent(final List<EventModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfEventModel.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Upserts violations by startTime in one transaction; a later element with an equal startTime
  // overwrites an earlier one.
  @Override
  public void upsertViolations(final List<ViolationModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfViolationModel.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Upserts stored rows by _id in one transaction.
  @Override
  public void upsertStored(final List<StoredModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfStoredModel.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Upserts suggested rows by _id in one transaction, converting currentEvents with fromChildModel
  // on each write.
  @Override
  public void upsertSuggested(final List<SuggestedModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfSuggestedModel.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Upserts the vehicle list by _id in one transaction.
  @Override
  public void upsertVehicle(final List<VehicleData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfVehicleData.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-vehicle form of upsertVehicle, sharing its adapter and _id key.
  @Override
  public void upsertSingleVehicle(final VehicleData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfVehicleData.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Single that runs the query only when subscribed, on whatever thread the subscriber
  // uses, since no scheduler is applied here. An empty table yields an empty list, not an error.
  @Override
  public Single<List<ViolationModel>> getAllViolation() {
    final String _sql = "select * from violation ";
    // Pooled query with no bind arguments; it is held until the callable is finalized, so the same
    // Single can be subscribed more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ViolationModel>>() {
      @Override
      public List<ViolationModel> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because select * fixes no order; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfRegulation = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          // Sized to the row count up front; moveToNext starts before the first row, so the loop
          // visits every row once.
          final List<ViolationModel> _result = new ArrayList<ViolationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // Decodes the stored flag: NULL stays null, 0 becomes false, and any nonzero value,
            // such as 1 or 2, becomes true.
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
            // Constructor arguments follow the column order startTime, regulation, logDate,
            // status, sync.
            _item = new ViolationModel(_tmpStartTime,_tmpRegulation,_tmpLogDate,_tmpStatus,_tmpSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or a constructor
          // throws.
          _cursor.close();
        }
      }

      // Returns the pooled query only once the callable is garbage collected rather than after
      // each call, because every subscription reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every doc row into a Single, with the same deferred, per-subscription execution as
  // getAllViolation.
  @Override
  public Single<List<DocModel>> getAllDocs() {
    final String _sql = "select * from doc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DocModel>>() {
      @Override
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
          while(_cursor.moveToNext()) {
            final DocModel _item;
            final long _tmpEventTime;
            // eventTime is read with getLong without a null check; a NULL cell would come back as
            // 0.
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
            // A NULL cell passes null into fromString; what list, if any, comes back is decided by
            // TypeConvertor.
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
            // Argument order mirrors the doc columns, the same order the insert binds them in.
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

  // Reads every date row into a Single, with the same deferred execution and statement lifetime as
  // the other Single queries.
  @Override
  public Single<List<DateEntity>> getAllDates() {
    final String _sql = "select * from date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DateEntity>>() {
      @Override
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
          while(_cursor.moveToNext()) {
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
            final Long _tmpTimeDriven;
            if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
              _tmpTimeDriven = null;
            } else {
              // timeDriven stays a nullable Long, so a NULL cell gives null rather than 0.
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
              // Read with getInt, matching the Integer type of DateEntity's certificationNumber
              // even though it was written with bindLong.
              _tmpCertificationNumber = _cursor.getInt(_cursorIndexOfCertificationNumber);
            }
            // The eleven arguments follow the column order used when binding the date adapter.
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

  // Unlike the Single queries, runs at once and blocks the calling thread; the pooled query is
  // released in finally right after the cursor closes.
  @Override
  public List<EventVehicleModel> getVehicleFromEvent() {
    // DISTINCT applies to the whole triple: two events with the same vehicle id and number but
    // different VINs give two entries, and SQLite treats NULLs as equal here.
    final String _sql = "SELECT DISTINCT vehicleId, vehicleNumber, vehicleVin FROM event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<EventVehicleModel> _result = new ArrayList<EventVehicleModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventVehicleModel _item;
        final String _tmpVehicleId;
        // Columns are read by position 0 to 2, which must follow the SELECT list order vehicleId,
        // vehicleNumber, vehicleVin.
        if (_cursor.isNull(0)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getString(0);
        }
        final String _tmpVehicleNumber;
        if (_cursor.isNull(1)) {
          _tmpVehicleNumber = null;
        } else {
          _tmpVehicleNumber = _cursor.getString(1);
        }
        final String _tmpVehicleVin;
        if (_cursor.isNull(2)) {
          _tmpVehicleVin = null;
        } else {
          _tmpVehicleVin = _cursor.getString(2);
        }
        // EventVehicleModel takes vehicleNumber first and vehicleId second, the reverse of the
        // SELECT order.
        _item = new EventVehicleModel(_tmpVehicleNumber,_tmpVehicleId,_tmpVehicleVin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Hands straight to the interface default with no transaction opened here, unlike refresh; DAO
  // calls made by that default each commit separately unless the caller already holds a
  // transaction.
  @Override
  public void refreshHOS(final DashboardData data) {
    RefreshDao.DefaultImpls.refreshHOS(this, data);
  }

  // Delegates to the interface default without a transaction of its own.
  @Override
  public void insertVehicle(final List<VehicleData> data) {
    RefreshDao.DefaultImpls.insertVehicle(this, data);
  }

  // Delegates to the interface default without a transaction of its own.
  @Override
  public void insertSuggested(final List<SuggestedModel> event) {
    RefreshDao.DefaultImpls.insertSuggested(this, event);
  }

  // Delegates the violation list and time zone to the interface default; no transaction is opened
  // here.
  @Override
  public void refreshViolation(final List<ViolationResponse> violation, final String timeZone) {
    RefreshDao.DefaultImpls.refreshViolation(this, violation, timeZone);
  }

  // Pure delegation to the interface default; this class adds no database work to the conversion.
  @Override
  public Long formatToUTCLong(final String dateTime, final String format) {
    return RefreshDao.DefaultImpls.formatToUTCLong(this, dateTime, format);
  }

  // Pure delegation to the interface default, passing the date-time string and time zone
  // unchanged.
  @Override
  public String toLogDate(final String dateTime, final String timeZone) {
    return RefreshDao.DefaultImpls.toLogDate(this, dateTime, timeZone);
  }

  // Empty because this class builds its own DateConverter and TypeConvertor instances instead of
  // asking the database for supplied converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
