/*
 * Persists dashboard timing state in a SharedPreferences store, one primitive key per value. Two
 * Long timestamps stand alone. Four groups of four Int keys (break, drive, shift, cycle) are each
 * assembled into a DutyModel on read and split back into keys on write, and data bundles all four
 * groups into one DashboardModel. Every read goes straight to the store, so nothing is cached in
 * the object and values written elsewhere through the same store are seen at once. Keys that were
 * never written read back as zero.
 */
package app.renbevia.driver.feat.dashboard.logic

import android.content.SharedPreferences

import app.renbevia.driver.base.BasePreference

/**
 * Wraps the given SharedPreferences; every key below lives in that one store, so clear also
 * affects anything else kept in it.
 */
class DashboardPreference(private val preferences: SharedPreferences) : BasePreference() {

  /**
   * Each setter opens its own editor and calls apply, which updates the in-memory store at once
   * and writes to disk in the background; the getter returns 0L when the key is absent.
   */
  var lastRefreshTime: Long
    get() = preferences.getLong("lastRefreshTime", 0L)
    set(value) { preferences.edit().putLong("lastRefreshTime", value).apply() }

  var lastSyncTime: Long
    get() = preferences.getLong("lastSyncTime", 0L)
    set(value) { preferences.edit().putLong("lastSyncTime", value).apply() }

  /**
   * Reading builds a fresh DashboardModel from sixteen Int keys. Writing stores the four groups
   * one after another, with each field going through its own apply, giving sixteen separate edits
   * rather than one.
   */
  var data: DashboardModel
    get() = DashboardModel(breakTime = breakTime, driveTime = getDriveTime(), shiftTime = shiftTime, cycleTime = cycleTime)
    set(value) {
      breakTime = value.breakTime
      setDriveTime(value.driveTime)
      shiftTime = value.shiftTime
      cycleTime = value.cycleTime
    }

  var breakTime: DutyModel
    get() = DutyModel(
      accumulatedRestartTime = breakAccumulatedRestartTime,
      accumulatedTime = breakAccumulatedTime,
      limitTime = breakLimitTime,
      restartTime = breakRestartTime
    )
    set(value) {
      // The order of these assignments does not change the result, since each private setter
      // writes an independent key; for example, DutyModel(5, 60, 480, 0) stores 5, 0, 60 and 480
      // under the four break keys in this order.
      breakAccumulatedRestartTime = value.accumulatedRestartTime
      breakRestartTime = value.restartTime
      breakAccumulatedTime = value.accumulatedTime
      breakLimitTime = value.limitTime
    }

  /**
   * These private properties are the only code that uses the break key strings; values saved under
   * a key string stay readable only while that string is unchanged.
   */
  private var breakAccumulatedRestartTime: Int
    get() = preferences.getInt("breakAccumulatedRestartTime", 0)
    set(value) { preferences.edit().putInt("breakAccumulatedRestartTime", value).apply() }

  private var breakRestartTime: Int
    get() = preferences.getInt("breakRestartTime", 0)
    set(value) { preferences.edit().putInt("breakRestartTime", value).apply() }

  private var breakAccumulatedTime: Int
    get() = preferences.getInt("breakAccumulatedTime", 0)
    set(value) { preferences.edit().putInt("breakAccumulatedTime", value).apply() }

  private var breakLimitTime: Int
    get() = preferences.getInt("breakLimitTime", 0)
    set(value) { preferences.edit().putInt("breakLimitTime", value).apply() }

  /**
   * Drive uses a getter/setter function pair instead of a property, but it reads and writes its
   * four keys the same way as the other three groups.
   */
  fun getDriveTime() = DutyModel(
      accumulatedRestartTime = driveAccumulatedRestartTime,
      accumulatedTime = driveAccumulatedTime,
      limitTime = driveLimitTime,
      restartTime = driveRestartTime
    )
  fun setDriveTime(value: DutyModel) {
      driveAccumulatedRestartTime = value.accumulatedRestartTime
      driveRestartTime = value.restartTime
      driveAccumulatedTime = value.accumulatedTime
      driveLimitTime = value.limitTime
    }

  private var driveAccumulatedRestartTime: Int
    get() = preferences.getInt("driveAccumulatedRestartTime", 0)
    set(value) { preferences.edit().putInt("driveAccumulatedRestartTime", value).apply() }

  private var driveAccumulatedTime: Int
    get() = preferences.getInt("driveAccumulatedTime", 0)
    set(value) { preferences.edit().putInt("driveAccumulatedTime", value).apply() }

  private var driveRestartTime: Int
    get() = preferences.getInt("driveRestartTime", 0)
    set(value) { preferences.edit().putInt("driveRestartTime", value).apply() }

  private var driveLimitTime: Int
    get() = preferences.getInt("driveLimitTime", 0)
    set(value) { preferences.edit().putInt("driveLimitTime", value).apply() }

  var shiftTime: DutyModel
    get() = DutyModel(
      accumulatedRestartTime = shiftAccumulatedRestartTime,
      accumulatedTime = shiftAccumulatedTime,
      limitTime = shiftLimitTime,
      restartTime = shiftRestartTime
    )
    set(value) {
      shiftAccumulatedRestartTime = value.accumulatedRestartTime
      shiftRestartTime = value.restartTime
      shiftAccumulatedTime = value.accumulatedTime
      shiftLimitTime = value.limitTime
    }

  private var shiftAccumulatedTime: Int
    get() = preferences.getInt("shiftAccumulatedTime", 0)
    set(value) { preferences.edit().putInt("shiftAccumulatedTime", value).apply() }

  private var shiftAccumulatedRestartTime: Int
    get() = preferences.getInt("shiftAccumulatedRestartTime", 0)
    set(value) { preferences.edit().putInt("shiftAccumulatedRestartTime", value).apply() }

  private var shiftRestartTime: Int
    get() = preferences.getInt("shiftRestartTime", 0)
    set(value) { preferences.edit().putInt("shiftRestartTime", value).apply() }

  private var shiftLimitTime: Int
    get() = preferences.getInt("shiftLimitTime", 0)
    set(value) { preferences.edit().putInt("shiftLimitTime", value).apply() }

  var cycleTime: DutyModel
    get() = DutyModel(
      accumulatedRestartTime = cycleAccumulatedRestartTime,
      accumulatedTime = cycleAccumulatedTime,
      limitTime = cycleLimitTime,
      restartTime = cycleRestartTime
    )
    set(value) {
      cycleAccumulatedRestartTime = value.accumulatedRestartTime
      cycleRestartTime = value.restartTime
      cycleAccumulatedTime = value.accumulatedTime
      cycleLimitTime = value.limitTime
    }

  private var cycleAccumulatedTime: Int
    get() = preferences.getInt("cycleAccumulatedTime", 0)
    set(value) { preferences.edit().putInt("cycleAccumulatedTime", value).apply() }

  private var cycleAccumulatedRestartTime: Int
    get() = preferences.getInt("cycleAccumulatedRestartTime", 0)
    set(value) { preferences.edit().putInt("cycleAccumulatedRestartTime", value).apply() }

  private var cycleRestartTime: Int
    get() = preferences.getInt("cycleRestartTime", 0)
    set(value) { preferences.edit().putInt("cycleRestartTime", value).apply() }

  private var cycleLimitTime: Int
    get() = preferences.getInt("cycleLimitTime", 0)
    set(value) { preferences.edit().putInt("cycleLimitTime", value).apply() }

  /**
   * Removes every key in the store, not only the ones declared here. Afterwards both timestamps
   * read 0L and each group reads as DutyModel(0, 0, 0, 0), for which isEmpty is true.
   */
  fun clear() { preferences.edit().clear().apply() }
}
