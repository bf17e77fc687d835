/*
 * Persists DocModel rows in the doc table through Room and reads them back as RxJava types. Writes
 * go through an upsert adapter or through one of three reusable UPDATE/DELETE statements, and each
 * write runs inside its own transaction. Reads build a RoomSQLiteQuery whose cursor runs only when
 * the returned Maybe or Single is subscribed. All paths share one TypeConvertor that turns the
 * trailer and shipping-document lists into a single string column and back, and Boolean fields are
 * stored as 1, 0 or NULL. The blocking writes assert that they are not called from inside a
 * suspending Room transaction.
 */
package app.renbevia.driver.feat.doc.logic;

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

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocDao_Impl implements DocDao {
  private final RoomDatabase __db;

  // Tries the INSERT first. If that fails on a key conflict, it falls back to the UPDATE keyed on
  // eventTime, so one call either adds a row or replaces the matching one.
  private final EntityUpsertionAdapter<DocModel> __upsertionAdapterOfDocModel;

  private final TypeConvertor __typeConvertor = new TypeConvertor();

  // Each SharedSQLiteStatement compiles its query once and hands it out on acquire. Every caller
  // releases it in a finally block so the next call can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDoc;

  private final SharedSQLiteStatement __preparedStmtOfSetForm;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DocDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfDocModel = new EntityUpsertionAdapter<DocModel>(new EntityInsertionAdapter<DocModel>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocModel entity) {
        // Values are bound in the order of the INSERT column list, at positions 1 to 7.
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
        // A null Boolean becomes SQL NULL, true becomes 1 and false becomes 0. For example, form =
        // false binds 0 at position 4.
        final Integer _tmp;
        if (entity.getForm() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getForm() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // When the converter returns null for a list, the column is stored as NULL.
        final String _tmp_1 = __typeConvertor.fromList(entity.getTrailers());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __typeConvertor.fromList(entity.getShippingDocuments());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getSync() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getSync() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT INTO `doc` (`eventTime`,`logDate`,`logId`,`form`,`trailers`,`shippingDocuments`,`sync`) VALUES (?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<DocModel>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocModel entity) {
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
        if (entity.getForm() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getForm() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final String _tmp_1 = __typeConvertor.fromList(entity.getTrailers());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __typeConvertor.fromList(entity.getShippingDocuments());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getSync() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getSync() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        // Position 8 fills the WHERE clause, so the row whose eventTime equals the model's is
        // overwritten. Because eventTime is also set to its own value, the key never changes
        // through this path.
        statement.bindLong(8, entity.getEventTime());
      }

      @Override
      protected String createQuery() {
        return "UPDATE `doc` SET `eventTime` = ?,`logDate` = ?,`logId` = ?,`form` = ?,`trailers` = ?,`shippingDocuments` = ?,`sync` = ? WHERE `eventTime` = ?";
      }
    });
    this.__preparedStmtOfUpdateDoc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches every row that has the given logDate, not just one. eventTime and logDate
        // themselves stay unchanged.
        final String _query = "UPDATE doc SET trailers = ?, shippingDocuments= ?, form =?, sync=?, logId=? WHERE logDate =?";
        return _query;
      }
    };
    this.__preparedStmtOfSetForm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE doc SET form=? WHERE logDate=?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doc";
        return _query;
      }
    };
  }

  // Returns an empty list because this class creates its own TypeConvertor instead of receiving
  // one from the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void upsert(@NonNull final DocModel model) {
    // The insert attempt and any fallback update share one transaction, so they commit together or
    // roll back together if either one throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfDocModel.upsert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDoc(final List<String> trailer, final List<String> shipping,
      final boolean form, final boolean isSync, final String logId, final String logDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoc.acquire();
    // Arguments follow the SET order and end with logDate for the WHERE clause. For example, form
    // = true and isSync = false bind 1 at position 3 and 0 at position 4.
    int _argIndex = 1;
    final String _tmp = __typeConvertor.fromList(trailer);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __typeConvertor.fromList(shipping);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final int _tmp_2 = form ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    final int _tmp_3 = isSync ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_3);
    _argIndex = 5;
    if (logId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logId);
    }
    _argIndex = 6;
    // A null logDate binds NULL. Since logDate = NULL is never true in SQL, no row is changed.
    if (logDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logDate);
    }
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is not used, so zero matching rows is not treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDoc.release(_stmt);
    }
  }

  @Override
  public void setForm(final String logDate, final boolean form) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetForm.acquire();
    int _argIndex = 1;
    final int _tmp = form ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Only the form flag of rows with this logDate changes. As in updateDoc, a null logDate
    // matches nothing.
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
      __preparedStmtOfSetForm.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Deletes every row but leaves the table itself in place.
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

  @NonNull
  @Override
  public Maybe<List<DocModel>> getAll() {
    final String _sql = "SELECT * FROM doc";
    // The query object comes from a pool. It goes back to the pool only in finalize below, when
    // the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is read until subscription, and each subscription runs the query again. The result
    // is a snapshot and does not track later table changes. An empty table yields an empty list
    // rather than an empty Maybe, because the callable never returns null.
    return Maybe.fromCallable(new Callable<List<DocModel>>() {
      @Override
      public List<DocModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per query, before the loop. A missing column throws
          // here instead of letting the loop read the wrong data.
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
          final int _cursorIndexOfShippingDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocuments");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          // getCount only presizes the list. Rows are added as the cursor advances.
          final List<DocModel> _result = new ArrayList<DocModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            final Boolean _tmpForm;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfForm);
            }
            // Any stored integer other than 0 reads as true, so a stored 2 becomes true. NULL
            // stays a null Boolean, which mirrors how the adapters write these fields.
            _tmpForm = _tmp == null ? null : _tmp != 0;
            final List<String> _tmpTrailers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrailers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrailers);
            }
            // A NULL column is passed to the converter as null, and whatever the converter returns
            // becomes the model's list.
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
            _tmpSync = _tmp_3 == null ? null : _tmp_3 != 0;
            _item = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpForm,_tmpTrailers,_tmpShippingDocuments,_tmpSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that an exception while mapping a row does not
          // leave it open.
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
  @Override
  public Single<DocModel> getByDate(final String logDate) {
    // Picks the newest row for that date. With rows at eventTime 100 and 200 for the same logDate,
    // the row at 200 is returned.
    final String _sql = "SELECT * FROM doc WHERE logDate=? order by eventTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (logDate == null) {
      // A null logDate matches no row, so the Single ends with the empty-result error described
      // below.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    // The Single runs the query on subscription. When no row matches, it signals
    // EmptyResultSetException through onError instead of emitting null.
    return RxRoom.createSingle(new Callable<DocModel>() {
      @Override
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
          // With LIMIT 1 the cursor holds at most one row, so only the first row is mapped.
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
            _tmpForm = _tmp == null ? null : _tmp != 0;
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
            _tmpSync = _tmp_3 == null ? null : _tmp_3 != 0;
            _result = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpForm,_tmpTrailers,_tmpShippingDocuments,_tmpSync);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is also released when the empty-result exception is
          // thrown above.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
