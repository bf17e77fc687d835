/*
 * Reads the newest row of the doc table for one logDate and returns it as a DocModel inside an
 * RxJava Single. The query is only prepared when getDoc is called; it runs each time the returned
 * Single is subscribed. Each column of the row is turned into a field: integer flags become
 * Booleans, and list columns go through TypeConvertor. When no row matches, the Single fails
 * instead of emitting.
 */
package app.renbevia.driver.feat.dvir.logic;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.renbevia.driver.app.TypeConvertor;
import app.renbevia.driver.feat.doc.logic.DocModel;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DvirDao_Impl implements DvirDao {
  // Database that every query here runs against.
  private final RoomDatabase __db;

    // One converter kept for the DAO's lifetime and reused for both list columns of every row
    // read.
    private final TypeConvertor __typeConvertor = new TypeConvertor();

  public DvirDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Single<DocModel> getDoc(final String logDate) {
    // Sorting by eventTime descending and keeping one row picks the latest event for the date;
    // rows that tie on eventTime give no set order.
    final String _sql = "SELECT * FROM doc WHERE logDate=? order by eventTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null logDate binds SQL NULL, and "logDate = NULL" is never true, so a null argument always
    // ends in the empty-result error below.
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    // The Callable runs on subscription, so each new subscriber queries the table again with the
    // same bound argument.
    return RxRoom.createSingle(new Callable<DocModel>() {
      @Override
      public DocModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, before the row is read; a table missing any of
          // them makes the lookup throw, which fails the Single.
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
          final int _cursorIndexOfShippingDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDocuments");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final DocModel _result;
          // The limit means this is the only row that can be read.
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
            // A stored 0 gives false and any other integer, such as 2, gives true; NULL stays null
            // instead of turning into false.
            _tmpForm = _tmp == null ? null : _tmp != 0;
            final String _tmpTrailers;
            if (_cursor.isNull(_cursorIndexOfTrailers)) {
              _tmpTrailers = null;
            } else {
              _tmpTrailers = _cursor.getString(_cursorIndexOfTrailers);
            }
            final List<String> _tmpTrailers_1;
            // Trailers are stored as one text value and turned into a list by the converter, and
            // shipping documents are handled the same way below.
            _tmpTrailers_1 = __typeConvertor.fromString(_tmpTrailers);
            final String _tmpShippingDocuments;
            if (_cursor.isNull(_cursorIndexOfShippingDocuments)) {
              _tmpShippingDocuments = null;
            } else {
              _tmpShippingDocuments = _cursor.getString(_cursorIndexOfShippingDocuments);
            }
            final List<String> _tmpShippingDocuments_1;
            _tmpShippingDocuments_1 = __typeConvertor.fromString(_tmpShippingDocuments);
            final Boolean _tmpSync;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSync)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
            }
            _tmpSync = _tmp_1 == null ? null : _tmp_1 != 0;
            _result = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpForm,_tmpTrailers_1,_tmpShippingDocuments_1,_tmpSync);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes this error, which reaches the
          // subscriber's error path.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping or the empty-result check throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
