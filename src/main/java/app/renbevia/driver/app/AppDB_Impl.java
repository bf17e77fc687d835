/*
 * Builds and maintains the app's single SQLite database through Room: it declares twelve tables,
 * checks on each open that the on-device schema still matches what the entities expect, and hands
 * out one cached DAO object per data area. Room drives the lifecycle through the RoomOpenHelper
 * delegate: createAllTables runs on a fresh file, dropAllTables runs on a destructive reset,
 * onValidateSchema compares every table before use, and onOpen wires the opened handle into the
 * invalidation tracker. The table list appears in four places (create, drop, tracker, clear), and
 * these must be kept in step when a table is added or removed. Each DAO accessor lazily builds its
 * implementation once, under a lock on this database object, and returns the same instance
 * afterwards.
 */
package app.renbevia.driver.app;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.renbevia.driver.feat.dashboard.logic.DashboardDao;
import app.renbevia.driver.feat.dashboard.logic.DashboardDao_Impl;
import app.renbevia.driver.feat.date.logic.DateDao;
import app.renbevia.driver.feat.date.logic.DateDao_Impl;
import app.renbevia.driver.feat.doc.logic.DocDao;
import app.renbevia.driver.feat.doc.logic.DocDao_Impl;
import app.renbevia.driver.feat.dvir.logic.DvirDao;
import app.renbevia.driver.feat.dvir.logic.DvirDao_Impl;
import app.renbevia.driver.feat.event.logic.EventDao;
import app.renbevia.driver.feat.event.logic.EventDao_Impl;
import app.renbevia.driver.feat.location.logic.LocationDao;
import app.renbevia.driver.feat.location.logic.LocationDao_Impl;
import app.renbevia.driver.feat.offline.logic.OfflineDao;
import app.renbevia.driver.feat.offline.logic.OfflineDao_Impl;
import app.renbevia.driver.feat.refresh.logic.RefreshDao;
import app.renbevia.driver.feat.refresh.logic.RefreshDao_Impl;
import app.renbevia.driver.feat.stored.logic.StoredDao;
import app.renbevia.driver.feat.stored.logic.StoredDao_Impl;
import app.renbevia.driver.feat.suggested.logic.SuggestedDao;
import app.renbevia.driver.feat.suggested.logic.SuggestedDao_Impl;
import app.renbevia.driver.feat.vehicle.logic.VehicleDao;
import app.renbevia.driver.feat.vehicle.logic.VehicleDao_Impl;
import app.renbevia.driver.feat.violation.logic.ViolationDao;
import app.renbevia.driver.feat.violation.logic.ViolationDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind AppDB. The base class calls createOpenHelper and
 * createInvalidationTracker while it is being set up, and callers reach data only through the DAO
 * accessors at the bottom. The suppressed warnings cover the raw-typed collections and the
 * deprecated Room helpers used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // Holds the DocDao built on the first call to doc(). It is volatile so that a thread skipping
  // the lock in the accessor's fast path sees a fully constructed object rather than a partly
  // published reference. It stays null until that first call.
  private volatile DocDao _docDao;

  // Cache for violation(); filled once under the lock and then read without locking.
  private volatile ViolationDao _violationDao;

  // Cache for event(); same lazy, lock-guarded, build-once rule as the other DAO fields.
  private volatile EventDao _eventDao;

  // Cache for date(); null until first requested.
  private volatile DateDao _dateDao;

  // Cache for offline(). No table named offline exists in this schema, so the tables this DAO
  // touches are decided by its implementation.
  private volatile OfflineDao _offlineDao;

  // Cache for refresh(). Like offline, it has no same-named table here.
  private volatile RefreshDao _refreshDao;

  // Cache read and written by unevent(), not by a method named stored(); the field is named after
  // its DAO type, StoredDao.
  private volatile StoredDao _storedDao;

  // Cache for suggested(); backs access to the suggested table's DAO.
  private volatile SuggestedDao _suggestedDao;

  // Cache for dashboard(). The dashboard area has no table of its own name, while the break,
  // drive, shift and cycle tables map to entity classes in its hos package.
  private volatile DashboardDao _dashboardDao;

  // Cache for dvir(); no dvir table is declared in this schema.
  private volatile DvirDao _dvirDao;

  // Cache for location(); built on first use.
  private volatile LocationDao _locationDao;

  // Cache for vehicle(); the last of the twelve lazily built DAO instances.
  private volatile VehicleDao _vehicleDao;

  // Wraps the schema callbacks in a RoomOpenHelper and asks the configured factory for an open
  // helper that uses them. The database file is not opened here; the callbacks fire later, on the
  // first getWritableDatabase or getReadableDatabase call. That call decides whether to create,
  // migrate or simply validate the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 21 passed to the delegate is the schema version. On open, RoomOpenHelper compares it
    // with the file's stored version and, when they differ, runs migrations supplied through the
    // configuration, or drops and recreates the tables if destructive fallback is allowed there.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The break, drive, shift and cycle tables share one six-column layout: an INTEGER key _id
        // plus five nullable INTEGER columns. Changing any of them means changing the matching
        // validation block too, or the next open will report a mismatch for that table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `break` (`_id` INTEGER NOT NULL, `accumulatedRestartTime` INTEGER, `accumulatedTime` INTEGER, `limitTime` INTEGER, `restartTime` INTEGER, `dateTime` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `drive` (`_id` INTEGER NOT NULL, `accumulatedRestartTime` INTEGER, `accumulatedTime` INTEGER, `limitTime` INTEGER, `restartTime` INTEGER, `dateTime` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shift` (`_id` INTEGER NOT NULL, `accumulatedRestartTime` INTEGER, `accumulatedTime` INTEGER, `limitTime` INTEGER, `restartTime` INTEGER, `dateTime` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cycle` (`_id` INTEGER NOT NULL, `accumulatedRestartTime` INTEGER, `accumulatedTime` INTEGER, `limitTime` INTEGER, `restartTime` INTEGER, `dateTime` INTEGER, PRIMARY KEY(`_id`))");
        // doc is keyed by eventTime, so the table holds at most one row per eventTime value. What
        // happens when a second row with the same value is written depends on the conflict
        // strategy of the DAO's insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doc` (`eventTime` INTEGER NOT NULL, `logDate` TEXT, `logId` TEXT, `form` INTEGER, `trailers` TEXT, `shippingDocuments` TEXT, `sync` INTEGER, PRIMARY KEY(`eventTime`))");
        // violation uses a TEXT startTime as its primary key. Unlike event, stored and suggested,
        // where startTime is an INTEGER, two violations that format to the same text share one
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `violation` (`startTime` TEXT NOT NULL, `regulation` TEXT, `logDate` TEXT, `status` TEXT, `sync` INTEGER, PRIMARY KEY(`startTime`))");
        // event is keyed by a TEXT _id. eventTime, endTime and startTime are NOT NULL, so the
        // entity must always supply them, while the remaining 36 columns may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`_id` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `logDate` TEXT, `seqId` INTEGER, `odometer` INTEGER, `engineHours` REAL, `eventCode` TEXT, `dutyStatus` TEXT, `eventStatus` TEXT, `recordOrigin` TEXT, `manualLocation` TEXT, `calculatedLocation` TEXT, `notes` TEXT, `trailers` TEXT, `shippingDocuments` TEXT, `certifiedRecordDate` TEXT, `version` TEXT, `timeDriven` TEXT, `timeOnDuty` TEXT, `locationSource` TEXT, `speed` TEXT, `vehicleVin` TEXT, `vehicleId` TEXT, `vehicleNumber` TEXT, `state` TEXT, `eldId` TEXT, `totalVehicleMiles` TEXT, `latitude` REAL, `longitude` REAL, `positioning` TEXT, `eventDuration` INTEGER, `isStatus` INTEGER, `inspection` INTEGER, `isSync` INTEGER, `isEldConnected` INTEGER, `diagnosticIndicatorStatus` INTEGER, `malfunctionIndicatorStatus` INTEGER, `malfunctionAndDiagnosticCode` TEXT, PRIMARY KEY(`_id`))");
        // date is keyed by a TEXT id rather than by logDate. logDate is just a nullable column
        // here, so nothing at the schema level stops two rows from sharing one logDate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `date` (`id` TEXT NOT NULL, `logDate` TEXT, `timeDriven` INTEGER, `certified` INTEGER, `violation` INTEGER, `suggested` INTEGER, `form` INTEGER, `sync` INTEGER, `coDriverUsername` TEXT, `coDriverFullName` TEXT, `certificationNumber` INTEGER, PRIMARY KEY(`id`))");
        // stored repeats much of event's vehicle and location data under a TEXT _id key. Its
        // startTime and endTime are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stored` (`_id` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `logDate` TEXT, `odometer` INTEGER, `engineHours` REAL, `eventCode` TEXT, `manualLocation` TEXT, `calculatedLocation` TEXT, `speed` TEXT, `vehicleId` TEXT, `vehicleNumber` TEXT, `eldId` TEXT, `totalVehicleMiles` TEXT, `latitude` REAL, `longitude` REAL, `isSync` INTEGER, `seqId` INTEGER, `isEldConnected` INTEGER, `diagnosticIndicatorStatus` INTEGER, `malfunctionInsdicatorStatus` INTEGER, `malfunctionAndDiagnosticCode` TEXT, PRIMARY KEY(`_id`))");
        // suggested requires seqId, startTime and endTime. eventTime is TEXT here while it is
        // INTEGER in the event table, so values cannot be copied between the two tables unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suggested` (`_id` TEXT NOT NULL, `title` TEXT, `seqId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `logDate` TEXT, `odometer` INTEGER, `engineHours` REAL, `eventCode` TEXT, `eventStatus` TEXT, `eventTime` TEXT, `eventDateTime` TEXT, `eventEndDateTime` TEXT, `recordOrigin` TEXT, `manualLocation` TEXT, `calculatedLocation` TEXT, `notes` TEXT, `vehicleId` TEXT, `vehicleNumber` TEXT, `vehicleVin` TEXT, `suggestedEditEventsId` TEXT, `currentEvents` TEXT, PRIMARY KEY(`_id`))");
        // location is keyed by an INTEGER id and stores lat, lng, odometer and engineHours as
        // TEXT. In the event and stored tables the same kind of data uses REAL or INTEGER, so
        // queries comparing them across tables need conversion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER NOT NULL, `vehicleId` TEXT, `driverId` TEXT, `companyId` TEXT, `eldId` TEXT, `eventDate` TEXT, `vehicleMotionStatus` TEXT, `eldConnectionInterface` TEXT, `calculatedLocation` TEXT, `lat` TEXT, `lng` TEXT, `state` TEXT, `speed` TEXT, `heading` TEXT, `odometer` TEXT, `engineHours` TEXT, `fuelLevel` TEXT, `totalVehicleMiles` TEXT, `totalEngineHours` TEXT, `malfunctionAndDiagnosticCode` TEXT, `vehicleMotionEventCode` TEXT, `motionType` TEXT, `isSync` INTEGER, PRIMARY KEY(`id`))");
        // vehicle is keyed by a TEXT _id. isRecentUse is an INTEGER column, the usual SQLite
        // storage for a boolean field.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle` (`_id` TEXT NOT NULL, `vehicleNumber` TEXT, `vehicleMaker` TEXT, `vin` TEXT, `isRecentUse` INTEGER, PRIMARY KEY(`_id`))");
        // Room's own bookkeeping table. It holds a single row whose identity hash records which
        // schema the file was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under the fixed row id 42. On later opens RoomOpenHelper reads
        // that row back and compares it with the identity hash passed to its constructor. This
        // literal and that argument must stay identical, or a freshly created file would fail the
        // check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b3a2a9f4bee4fd675a9301aca9e3f00')");
      }

      // Used when Room discards the old schema during a destructive migration. Each table is
      // dropped with IF EXISTS, so a file missing some of them does not stop the reset. The
      // callbacks are told only after every drop has run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `break`");
        _db.execSQL("DROP TABLE IF EXISTS `drive`");
        _db.execSQL("DROP TABLE IF EXISTS `shift`");
        _db.execSQL("DROP TABLE IF EXISTS `cycle`");
        _db.execSQL("DROP TABLE IF EXISTS `doc`");
        _db.execSQL("DROP TABLE IF EXISTS `violation`");
        _db.execSQL("DROP TABLE IF EXISTS `event`");
        _db.execSQL("DROP TABLE IF EXISTS `date`");
        _db.execSQL("DROP TABLE IF EXISTS `stored`");
        _db.execSQL("DROP TABLE IF EXISTS `suggested`");
        _db.execSQL("DROP TABLE IF EXISTS `location`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle`");
        // mCallbacks holds the callbacks added when the database was built and may be null when
        // none were given. The index loop tells each callback in the order they were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It only passes the handle on to registered
      // callbacks, so any seed data belongs there.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after creation or migration and after validation has
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be assigned before the tracker is initialised and before callbacks run,
        // because both may issue queries through the base class, which reads this field.
        mDatabase = _db;
        // Sets up the tracking that lets the invalidation tracker learn which of its twelve
        // registered tables changed. Observers of those tables depend on this step.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes FTS sync triggers so that a migration does not
      // trip over them; this schema declares no FTS tables, so the call finds nothing of its own
      // to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after a migration; validation runs separately in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Describes each of the twelve tables as the entities expect it and compares that with what
      // the file actually contains. It returns a failure for the first table that differs, naming
      // the table and the entity class, so later tables go unchecked in that pass. Room treats a
      // failed result as an error when opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the column count, here 6. Each TableInfo.Column takes
        // the name, declared SQL type, whether it is NOT NULL, its 1-based position in the primary
        // key (0 when not a key column), a default value (null here) and where the definition came
        // from.
        final HashMap<String, TableInfo.Column> _columnsBreak = new HashMap<String, TableInfo.Column>(6);
        // notNull true with key position 1 marks _id as the sole primary-key column. The type
        // string must match the CREATE TABLE text, or equals fails.
        _columnsBreak.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreak.put("accumulatedRestartTime", new TableInfo.Column("accumulatedRestartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreak.put("accumulatedTime", new TableInfo.Column("accumulatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreak.put("limitTime", new TableInfo.Column("limitTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreak.put("restartTime", new TableInfo.Column("restartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreak.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema declares foreign keys or indices, so every table gets empty
        // sets. An index added to an entity later must appear both here and in the CREATE
        // statements.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreak = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreak = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreak = new TableInfo("break", _columnsBreak, _foreignKeysBreak, _indicesBreak);
        final TableInfo _existingBreak = TableInfo.read(_db, "break");
        // Any difference in a column's name, type, nullability or key position fails the
        // comparison. For example, if the file's break table had restartTime declared as TEXT,
        // this returns false and the message prints both descriptions.
        if (! _infoBreak.equals(_existingBreak)) {
          // The message names the table and its entity class and then prints the expected and
          // found layouts, so a mismatch can be traced from the exception text alone.
          return new RoomOpenHelper.ValidationResult(false, "break(app.renbevia.driver.feat.dashboard.hos.BreakEntity).\n"
                  + " Expected:\n" + _infoBreak + "\n"
                  + " Found:\n" + _existingBreak);
        }
        // Same six-column check as break, applied to drive; its failure message names DriveEntity.
        final HashMap<String, TableInfo.Column> _columnsDrive = new HashMap<String, TableInfo.Column>(6);
        _columnsDrive.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrive.put("accumulatedRestartTime", new TableInfo.Column("accumulatedRestartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrive.put("accumulatedTime", new TableInfo.Column("accumulatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrive.put("limitTime", new TableInfo.Column("limitTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrive.put("restartTime", new TableInfo.Column("restartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrive.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrive = new TableInfo("drive", _columnsDrive, _foreignKeysDrive, _indicesDrive);
        final TableInfo _existingDrive = TableInfo.read(_db, "drive");
        if (! _infoDrive.equals(_existingDrive)) {
          return new RoomOpenHelper.ValidationResult(false, "drive(app.renbevia.driver.feat.dashboard.hos.DriveEntity).\n"
                  + " Expected:\n" + _infoDrive + "\n"
                  + " Found:\n" + _existingDrive);
        }
        // Same check for shift, against ShiftEntity.
        final HashMap<String, TableInfo.Column> _columnsShift = new HashMap<String, TableInfo.Column>(6);
        _columnsShift.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("accumulatedRestartTime", new TableInfo.Column("accumulatedRestartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("accumulatedTime", new TableInfo.Column("accumulatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("limitTime", new TableInfo.Column("limitTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("restartTime", new TableInfo.Column("restartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShift.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShift = new TableInfo("shift", _columnsShift, _foreignKeysShift, _indicesShift);
        final TableInfo _existingShift = TableInfo.read(_db, "shift");
        if (! _infoShift.equals(_existingShift)) {
          return new RoomOpenHelper.ValidationResult(false, "shift(app.renbevia.driver.feat.dashboard.hos.ShiftEntity).\n"
                  + " Expected:\n" + _infoShift + "\n"
                  + " Found:\n" + _existingShift);
        }
        // Same check for cycle, against CycleEntity; a failure here stops validation before doc is
        // examined.
        final HashMap<String, TableInfo.Column> _columnsCycle = new HashMap<String, TableInfo.Column>(6);
        _columnsCycle.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCycle.put("accumulatedRestartTime", new TableInfo.Column("accumulatedRestartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCycle.put("accumulatedTime", new TableInfo.Column("accumulatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCycle.put("limitTime", new TableInfo.Column("limitTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCycle.put("restartTime", new TableInfo.Column("restartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCycle.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCycle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCycle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCycle = new TableInfo("cycle", _columnsCycle, _foreignKeysCycle, _indicesCycle);
        final TableInfo _existingCycle = TableInfo.read(_db, "cycle");
        if (! _infoCycle.equals(_existingCycle)) {
          return new RoomOpenHelper.ValidationResult(false, "cycle(app.renbevia.driver.feat.dashboard.hos.CycleEntity).\n"
                  + " Expected:\n" + _infoCycle + "\n"
                  + " Found:\n" + _existingCycle);
        }
        // Seven columns for doc. eventTime is the key, and every other column allows NULL.
        final HashMap<String, TableInfo.Column> _columnsDoc = new HashMap<String, TableInfo.Column>(7);
        // The key column is declared INTEGER, matching the CREATE statement; changing the Java
        // type of the entity field to something Room stores differently would change this string
        // and fail validation.
        _columnsDoc.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoc.put("logDate", new TableInfo.Column("logDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoc.put("logId", new TableInfo.Column("logId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoc.put("form", new TableInfo.Column("form", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoc.put("trailers", new TableInfo.Column("trailers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoc.put("shippingDocuments", new TableInfo.Column("shippingDocuments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoc.put("sync", new TableInfo.Column("sync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoc = new TableInfo("doc", _columnsDoc, _foreignKeysDoc, _indicesDoc);
        final TableInfo _existingDoc = TableInfo.read(_db, "doc");
        if (! _infoDoc.equals(_existingDoc)) {
          return new RoomOpenHelper.ValidationResult(false, "doc(app.renbevia.driver.feat.doc.logic.DocModel).\n"
                  + " Expected:\n" + _infoDoc + "\n"
                  + " Found:\n" + _existingDoc);
        }
        // Five columns for violation, keyed by the TEXT startTime.
        final HashMap<String, TableInfo.Column> _columnsViolation = new HashMap<String, TableInfo.Column>(5);
        _columnsViolation.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("regulation", new TableInfo.Column("regulation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("logDate", new TableInfo.Column("logDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("sync", new TableInfo.Column("sync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViolation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViolation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViolation = new TableInfo("violation", _columnsViolation, _foreignKeysViolation, _indicesViolation);
        final TableInfo _existingViolation = TableInfo.read(_db, "violation");
        if (! _infoViolation.equals(_existingViolation)) {
          return new RoomOpenHelper.ValidationResult(false, "violation(app.renbevia.driver.feat.violation.logic.ViolationModel).\n"
                  + " Expected:\n" + _infoViolation + "\n"
                  + " Found:\n" + _existingViolation);
        }
        // Capacity 40 matches event's 40 columns, counting _id through
        // malfunctionAndDiagnosticCode. If the file's table lacked, say, positioning,
        // TableInfo.read would report 39 columns and the check would fail.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(40);
        _columnsEvent.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true with key position 0 means required but not part of the key. eventTime,
        // endTime and startTime are the only such columns in event.
        _columnsEvent.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("logDate", new TableInfo.Column("logDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("seqId", new TableInfo.Column("seqId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("odometer", new TableInfo.Column("odometer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // engineHours is REAL in event and stored but TEXT in location. Each description must
        // match its own table's CREATE statement.
        _columnsEvent.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventCode", new TableInfo.Column("eventCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("dutyStatus", new TableInfo.Column("dutyStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventStatus", new TableInfo.Column("eventStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("recordOrigin", new TableInfo.Column("recordOrigin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("manualLocation", new TableInfo.Column("manualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("calculatedLocation", new TableInfo.Column("calculatedLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("trailers", new TableInfo.Column("trailers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("shippingDocuments", new TableInfo.Column("shippingDocuments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("certifiedRecordDate", new TableInfo.Column("certifiedRecordDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("timeDriven", new TableInfo.Column("timeDriven", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("timeOnDuty", new TableInfo.Column("timeOnDuty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("locationSource", new TableInfo.Column("locationSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("speed", new TableInfo.Column("speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("vehicleVin", new TableInfo.Column("vehicleVin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eldId", new TableInfo.Column("eldId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("totalVehicleMiles", new TableInfo.Column("totalVehicleMiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("positioning", new TableInfo.Column("positioning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventDuration", new TableInfo.Column("eventDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("isStatus", new TableInfo.Column("isStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("inspection", new TableInfo.Column("inspection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("isEldConnected", new TableInfo.Column("isEldConnected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("diagnosticIndicatorStatus", new TableInfo.Column("diagnosticIndicatorStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("malfunctionIndicatorStatus", new TableInfo.Column("malfunctionIndicatorStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("malfunctionAndDiagnosticCode", new TableInfo.Column("malfunctionAndDiagnosticCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "event");
        if (! _infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "event(app.renbevia.driver.feat.event.logic.EventModel).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Eleven columns for date, keyed by a TEXT id. certified, violation, suggested and form
        // are INTEGER columns, so they hold numeric or boolean values rather than rows from the
        // tables of the same names.
        final HashMap<String, TableInfo.Column> _columnsDate = new HashMap<String, TableInfo.Column>(11);
        _columnsDate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("logDate", new TableInfo.Column("logDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("timeDriven", new TableInfo.Column("timeDriven", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("certified", new TableInfo.Column("certified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("violation", new TableInfo.Column("violation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("suggested", new TableInfo.Column("suggested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("form", new TableInfo.Column("form", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("sync", new TableInfo.Column("sync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("coDriverUsername", new TableInfo.Column("coDriverUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("coDriverFullName", new TableInfo.Column("coDriverFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("certificationNumber", new TableInfo.Column("certificationNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDate = new TableInfo("date", _columnsDate, _foreignKeysDate, _indicesDate);
        final TableInfo _existingDate = TableInfo.read(_db, "date");
        if (! _infoDate.equals(_existingDate)) {
          return new RoomOpenHelper.ValidationResult(false, "date(app.renbevia.driver.feat.date.logic.DateEntity).\n"
                  + " Expected:\n" + _infoDate + "\n"
                  + " Found:\n" + _existingDate);
        }
        // 22 columns for stored, from _id to malfunctionAndDiagnosticCode. startTime and endTime
        // are the required non-key columns.
        final HashMap<String, TableInfo.Column> _columnsStored = new HashMap<String, TableInfo.Column>(22);
        _columnsStored.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("logDate", new TableInfo.Column("logDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("odometer", new TableInfo.Column("odometer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("eventCode", new TableInfo.Column("eventCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("manualLocation", new TableInfo.Column("manualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("calculatedLocation", new TableInfo.Column("calculatedLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("speed", new TableInfo.Column("speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("eldId", new TableInfo.Column("eldId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("totalVehicleMiles", new TableInfo.Column("totalVehicleMiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("seqId", new TableInfo.Column("seqId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("isEldConnected", new TableInfo.Column("isEldConnected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("diagnosticIndicatorStatus", new TableInfo.Column("diagnosticIndicatorStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This map key and column name must match the spelling used in the stored CREATE TABLE
        // statement character for character. Otherwise the expected and found column sets differ
        // and the open fails.
        _columnsStored.put("malfunctionInsdicatorStatus", new TableInfo.Column("malfunctionInsdicatorStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("malfunctionAndDiagnosticCode", new TableInfo.Column("malfunctionAndDiagnosticCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStored = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStored = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStored = new TableInfo("stored", _columnsStored, _foreignKeysStored, _indicesStored);
        final TableInfo _existingStored = TableInfo.read(_db, "stored");
        if (! _infoStored.equals(_existingStored)) {
          return new RoomOpenHelper.ValidationResult(false, "stored(app.renbevia.driver.feat.stored.logic.StoredModel).\n"
                  + " Expected:\n" + _infoStored + "\n"
                  + " Found:\n" + _existingStored);
        }
        // 22 columns for suggested. Unlike the other tables, three of its non-key columns are
        // required: seqId, startTime and endTime.
        final HashMap<String, TableInfo.Column> _columnsSuggested = new HashMap<String, TableInfo.Column>(22);
        _columnsSuggested.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // seqId is NOT NULL here but nullable in the event and stored tables, so suggested rows
        // need a sequence value even where those tables may omit it.
        _columnsSuggested.put("seqId", new TableInfo.Column("seqId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("logDate", new TableInfo.Column("logDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("odometer", new TableInfo.Column("odometer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("eventCode", new TableInfo.Column("eventCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("eventStatus", new TableInfo.Column("eventStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("eventTime", new TableInfo.Column("eventTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("eventDateTime", new TableInfo.Column("eventDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("eventEndDateTime", new TableInfo.Column("eventEndDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("recordOrigin", new TableInfo.Column("recordOrigin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("manualLocation", new TableInfo.Column("manualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("calculatedLocation", new TableInfo.Column("calculatedLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("vehicleVin", new TableInfo.Column("vehicleVin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("suggestedEditEventsId", new TableInfo.Column("suggestedEditEventsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggested.put("currentEvents", new TableInfo.Column("currentEvents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggested = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuggested = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuggested = new TableInfo("suggested", _columnsSuggested, _foreignKeysSuggested, _indicesSuggested);
        final TableInfo _existingSuggested = TableInfo.read(_db, "suggested");
        if (! _infoSuggested.equals(_existingSuggested)) {
          return new RoomOpenHelper.ValidationResult(false, "suggested(app.renbevia.driver.feat.suggested.logic.SuggestedModel).\n"
                  + " Expected:\n" + _infoSuggested + "\n"
                  + " Found:\n" + _existingSuggested);
        }
        // 23 columns for location, keyed by an INTEGER id. All other columns are nullable, and
        // every measurement column is TEXT apart from isSync.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(23);
        _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("driverId", new TableInfo.Column("driverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("eldId", new TableInfo.Column("eldId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("eventDate", new TableInfo.Column("eventDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("vehicleMotionStatus", new TableInfo.Column("vehicleMotionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("eldConnectionInterface", new TableInfo.Column("eldConnectionInterface", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("calculatedLocation", new TableInfo.Column("calculatedLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("lng", new TableInfo.Column("lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("speed", new TableInfo.Column("speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("odometer", new TableInfo.Column("odometer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("engineHours", new TableInfo.Column("engineHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("fuelLevel", new TableInfo.Column("fuelLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("totalVehicleMiles", new TableInfo.Column("totalVehicleMiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("totalEngineHours", new TableInfo.Column("totalEngineHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("malfunctionAndDiagnosticCode", new TableInfo.Column("malfunctionAndDiagnosticCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("vehicleMotionEventCode", new TableInfo.Column("vehicleMotionEventCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("motionType", new TableInfo.Column("motionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "location");
        if (! _infoLocation.equals(_existingLocation)) {
          // The entity named in this message is LocationNetwork, the class that maps to the
          // location table.
          return new RoomOpenHelper.ValidationResult(false, "location(app.renbevia.driver.feat.location.logic.LocationNetwork).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // Five columns for vehicle, the last table checked. Reaching the line after its comparison
        // means all twelve matched.
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(5);
        _columnsVehicle.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("vehicleMaker", new TableInfo.Column("vehicleMaker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("vin", new TableInfo.Column("vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("isRecentUse", new TableInfo.Column("isRecentUse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicle = new TableInfo("vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(_db, "vehicle");
        if (! _infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle(app.renbevia.driver.feat.vehicle.logic.VehicleData).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        // Success carries no message. Room then continues the open and calls onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b3a2a9f4bee4fd675a9301aca9e3f00", "5220ff488ce8df7735c602a8e3c2495f");
    // Builds the low-level configuration from the database name and context in Room's
    // configuration, installing the RoomOpenHelper as the callback so the schema hooks above fire.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so the SQLite implementation in use is
    // chosen there. The returned helper is what getOpenHelper hands back later.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the same twelve table names for change tracking. Observers and observable queries
  // are notified by these names, so a table added to the schema but not listed here would never
  // trigger updates.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: there are no FTS shadow tables and no database views in this schema.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "break","drive","shift","cycle","doc","violation","event","date","stored","suggested","location","vehicle");
  }

  // Deletes every row from all twelve tables in one transaction while keeping the tables
  // themselves. It then checkpoints the write-ahead log and vacuums the file to shrink it on disk.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM can take a while.
    super.assertNotMainThread();
    // Opening the writable database here may itself run creation, migration or validation if this
    // is the first use.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the base class, rather than the raw handle, also keeps the invalidation
      // tracker informed, so observers learn about the cleared tables when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `break`");
      _db.execSQL("DELETE FROM `drive`");
      _db.execSQL("DELETE FROM `shift`");
      _db.execSQL("DELETE FROM `cycle`");
      _db.execSQL("DELETE FROM `doc`");
      _db.execSQL("DELETE FROM `violation`");
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `date`");
      _db.execSQL("DELETE FROM `stored`");
      _db.execSQL("DELETE FROM `suggested`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `vehicle`");
      // Only reached if all twelve deletes succeed. If any throws, endTransaction rolls all of
      // them back, so the tables are never left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed. Note that
      // the checkpoint and VACUUM below also run after a failed, rolled-back clear.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction only closed the inner one, inTransaction stays true and the vacuum is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. The base class uses
  // this to match the converters supplied when the database is built. All twelve DAOs are listed,
  // including those with no same-named table.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DocDao.class, DocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ViolationDao.class, ViolationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DateDao.class, DateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineDao.class, OfflineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RefreshDao.class, RefreshDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoredDao.class, StoredDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuggestedDao.class, SuggestedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardDao.class, DashboardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DvirDao.class, DvirDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDao.class, VehicleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist. When schema version 21 changes, upgrades depend on Migration
  // objects or the destructive-fallback setting in the builder's configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Double-checked lazy creation: the unlocked null check serves the common case cheaply, and the
  // locked recheck ensures that two threads racing past the first check still build only one
  // DocDao_Impl. Every later caller gets that instance.
  @Override
  public DocDao doc() {
    if (_docDao != null) {
      return _docDao;
    } else {
      // Locks on this database object, the same monitor every DAO accessor here uses. Concurrent
      // first calls to different accessors therefore wait on each other briefly.
      synchronized(this) {
        // Rechecked under the lock because another thread may have filled the field between the
        // unlocked read and acquiring the monitor.
        if(_docDao == null) {
          _docDao = new DocDao_Impl(this);
        }
        return _docDao;
      }
    }
  }

  // Same lazy, once-only creation as doc(), for the violation DAO.
  @Override
  public ViolationDao violation() {
    if (_violationDao != null) {
      return _violationDao;
    } else {
      synchronized(this) {
        if(_violationDao == null) {
          _violationDao = new ViolationDao_Impl(this);
        }
        return _violationDao;
      }
    }
  }

  // Same pattern, returning the single EventDao_Impl bound to this database.
  @Override
  public EventDao event() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  // Same pattern for the date DAO.
  @Override
  public DateDao date() {
    if (_dateDao != null) {
      return _dateDao;
    } else {
      synchronized(this) {
        if(_dateDao == null) {
          _dateDao = new DateDao_Impl(this);
        }
        return _dateDao;
      }
    }
  }

  // Same pattern for the offline DAO, which has no same-named table in this schema.
  @Override
  public OfflineDao offline() {
    if (_offlineDao != null) {
      return _offlineDao;
    } else {
      synchronized(this) {
        if(_offlineDao == null) {
          _offlineDao = new OfflineDao_Impl(this);
        }
        return _offlineDao;
      }
    }
  }

  // Same pattern for the refresh DAO.
  @Override
  public RefreshDao refresh() {
    if (_refreshDao != null) {
      return _refreshDao;
    } else {
      synchronized(this) {
        if(_refreshDao == null) {
          _refreshDao = new RefreshDao_Impl(this);
        }
        return _refreshDao;
      }
    }
  }

  // Returns the StoredDao cached in _storedDao. The accessor name differs from the type and field
  // names, so searches for uses of the stored DAO must look for unevent().
  @Override
  public StoredDao unevent() {
    if (_storedDao != null) {
      return _storedDao;
    } else {
      synchronized(this) {
        if(_storedDao == null) {
          _storedDao = new StoredDao_Impl(this);
        }
        return _storedDao;
      }
    }
  }

  // Same lazy pattern for the suggested DAO.
  @Override
  public SuggestedDao suggested() {
    if (_suggestedDao != null) {
      return _suggestedDao;
    } else {
      synchronized(this) {
        if(_suggestedDao == null) {
          _suggestedDao = new SuggestedDao_Impl(this);
        }
        return _suggestedDao;
      }
    }
  }

  // Same lazy pattern for the dashboard DAO.
  @Override
  public DashboardDao dashboard() {
    if (_dashboardDao != null) {
      return _dashboardDao;
    } else {
      synchronized(this) {
        if(_dashboardDao == null) {
          _dashboardDao = new DashboardDao_Impl(this);
        }
        return _dashboardDao;
      }
    }
  }

  // Same lazy pattern for the dvir DAO.
  @Override
  public DvirDao dvir() {
    if (_dvirDao != null) {
      return _dvirDao;
    } else {
      synchronized(this) {
        if(_dvirDao == null) {
          _dvirDao = new DvirDao_Impl(this);
        }
        return _dvirDao;
      }
    }
  }

  // Same lazy pattern for the location DAO, which serves the location table described by
  // LocationNetwork.
  @Override
  public LocationDao location() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  // Last of the twelve accessors; it builds VehicleDao_Impl once and returns the same object on
  // every later call.
  @Override
  public VehicleDao vehicle() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }
}
