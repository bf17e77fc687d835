package app.renbevia.driver.feat.date.logic;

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

import javax.annotation.processing.Generated;

@SuppressWarnings("unchecked")
@Generated("androidx.room.RoomProcessor")
public final class DateDao_Impl implements DateDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfSetCertify;

  private final SharedSQLiteStatement __preparedStmtOfSetSuggested;

  private final SharedSQLiteStatement __preparedStmtOfSetForm;

  private final SharedSQLiteStatement __preparedStmtOfSetNumber;

  private final SharedSQLiteStatement __preparedStmtOfSetCoDriver;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final EntityUpsertionAdapter<DateEntity> __upsertionAdapterOfDateEntity;

  public DateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSetCertify = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE date SET certified=? WHERE logDate=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSuggested = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE date SET suggested=? WHERE logDate=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetForm = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE date SET form=? WHERE logDate=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNumber = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE date SET certificationNumber=? WHERE logDate=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCoDriver = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE date SET coDriverUsername=? , coDriverFullName=? WHERE logDate=?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM date";
        return _query;
      }
    };
    this.__upsertionAdapterOfDateEntity = new EntityUpsertionAdapter<DateEntity>(new EntityInsertionAdapter<DateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `date` (`id`,`logDate`,`timeDriven`,`certified`,`violation`,`suggested`,`form`,`sync`,`coDriverUsername`,`coDriverFullName`,`certificationNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DateEntity entity) {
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
        if (entity.getCertified() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCertified() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getViolation() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getViolation() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getSuggested() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getSuggested() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getForm() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getForm() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getSync() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getSync() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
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
      }
    }, new EntityDeletionOrUpdateAdapter<DateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `date` SET `id` = ?,`logDate` = ?,`timeDriven` = ?,`certified` = ?,`violation` = ?,`suggested` = ?,`form` = ?,`sync` = ?,`coDriverUsername` = ?,`coDriverFullName` = ?,`certificationNumber` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DateEntity entity) {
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
        if (entity.getCertified() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCertified() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getViolation() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getViolation() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getSuggested() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getSuggested() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getForm() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getForm() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getSync() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getSync() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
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
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getId());
        }
      }
    });
  }

  @Override
  public void setCertify(final String logDate, final boolean certified) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCertify.acquire();
    int _argIndex = 1;
    final int _tmp = certified ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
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
      __preparedStmtOfSetCertify.release(_stmt);
    }
  }

  @Override
  public void setSuggested(final String logDate, final boolean suggested) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSuggested.acquire();
    int _argIndex = 1;
    final int _tmp = suggested ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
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

  @Override
  public void setForm(final String logDate, final boolean form) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetForm.acquire();
    int _argIndex = 1;
    final int _tmp = form ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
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
  public void setNumber(final String logDate, final int number) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNumber.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, number);
    _argIndex = 2;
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
      __preparedStmtOfSetNumber.release(_stmt);
    }
  }

  @Override
  public void setCoDriver(final String logDate, final String userName, final String fullName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCoDriver.acquire();
    int _argIndex = 1;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (fullName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fullName);
    }
    _argIndex = 3;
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
      __preparedStmtOfSetCoDriver.release(_stmt);
    }
  }

  @Override
  public void clear() {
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
  public void upsert(final DateEntity dateEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfDateEntity.upsert(dateEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<DateEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfDateEntity.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<DateEntity>> getUnCertified() {
    final String _sql = "SELECT \n"
            + "    date.id,"
            + "    date.logDate,"
            + "    date.certificationNumber,"
            + "    (CASE WHEN EXISTS (SELECT 1 FROM violation WHERE violation.logDate = date.logDate) THEN 1 ELSE 0 END) AS violation\n"
            + "FROM date \n"
            + "LEFT JOIN \n"
            + "    violation ON date.logDate = violation.logDate\n"
            + "WHERE certified=0\n"
            + "GROUP BY \n"
            + "    date.logDate\n"
            + "ORDER BY \n"
            + "    date.logDate ;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DateEntity>>() {
      @Override
      @NonNull
      public List<DateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DateEntity> _result = new ArrayList<DateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DateEntity _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpLogDate;
            if (_cursor.isNull(1)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(1);
            }
            final Integer _tmpCertificationNumber;
            if (_cursor.isNull(2)) {
              _tmpCertificationNumber = null;
            } else {
              _tmpCertificationNumber = _cursor.getInt(2);
            }
            final Boolean _tmpViolation;
            final Integer _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(3);
            }
            if (_tmp == null) {
              _tmpViolation = null;
            } else {
              _tmpViolation = _tmp != 0;
            }
            _item = new DateEntity(_tmpId,_tmpLogDate,null,null,_tmpViolation,null,null,null,null,null,_tmpCertificationNumber);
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
  public Single<List<DateEntity>> getAll() {
    final String _sql = "SELECT \n"
            + "    date.id,"
            + "    date.logDate,"
            + "    date.sync,"
            + "    date.coDriverFullName,"
            + "    date.coDriverUsername,"
            + "    date.certified, date.timeDriven, "
            + "    date.suggested,"
            + "    date.form, "
            + "    (CASE WHEN EXISTS (SELECT 1 FROM violation WHERE violation.logDate = date.logDate) THEN 1 ELSE 0 END) AS violation\n"
            + "FROM \n"
            + "    date\n"
            + "LEFT JOIN \n"
            + "    event ON date.logDate = event.logDate\n"
            + "LEFT JOIN \n"
            + "    violation ON date.logDate = violation.logDate\n"
            + "GROUP BY \n"
            + "    date.logDate\n"
            + "ORDER BY \n"
            + "    date.logDate DESC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DateEntity>>() {
      @Override
      @NonNull
      public List<DateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DateEntity> _result = new ArrayList<DateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DateEntity _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpLogDate;
            if (_cursor.isNull(1)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(1);
            }
            final Boolean _tmpSync;
            final Integer _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(2);
            }
            if (_tmp == null) {
              _tmpSync = null;
            } else {
              _tmpSync = _tmp != 0;
            }
            final String _tmpCoDriverFullName;
            if (_cursor.isNull(3)) {
              _tmpCoDriverFullName = null;
            } else {
              _tmpCoDriverFullName = _cursor.getString(3);
            }
            final String _tmpCoDriverUsername;
            if (_cursor.isNull(4)) {
              _tmpCoDriverUsername = null;
            } else {
              _tmpCoDriverUsername = _cursor.getString(4);
            }
            final Boolean _tmpCertified;
            final Integer _tmp_1;
            if (_cursor.isNull(5)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(5);
            }
            if (_tmp_1 == null) {
              _tmpCertified = null;
            } else {
              _tmpCertified = _tmp_1 != 0;
            }
            final Long _tmpTimeDriven;
            if (_cursor.isNull(6)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getLong(6);
            }
            final Boolean _tmpSuggested;
            final Integer _tmp_2;
            if (_cursor.isNull(7)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(7);
            }
            if (_tmp_2 == null) {
              _tmpSuggested = null;
            } else {
              _tmpSuggested = _tmp_2 != 0;
            }
            final Boolean _tmpForm;
            final Integer _tmp_3;
            if (_cursor.isNull(8)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(8);
            }
            if (_tmp_3 == null) {
              _tmpForm = null;
            } else {
              _tmpForm = _tmp_3 != 0;
            }
            final Boolean _tmpViolation;
            final Integer _tmp_4;
            if (_cursor.isNull(9)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(9);
            }
            if (_tmp_4 == null) {
              _tmpViolation = null;
            } else {
              _tmpViolation = _tmp_4 != 0;
            }
            _item = new DateEntity(_tmpId,_tmpLogDate,_tmpTimeDriven,_tmpCertified,_tmpViolation,_tmpSuggested,_tmpForm,_tmpSync,_tmpCoDriverUsername,_tmpCoDriverFullName,null);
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
  public Single<DateEntity> getById(final String logDate) {
    final String _sql = "SELECT * from date where logDate=?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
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
          if (_result == null) {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
