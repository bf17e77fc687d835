/*
 * Gives the dashboard one entry point to two kinds of storage: DAO queries exposed as RxJava
 * types, and synchronous preference values. The violation stream uses Observable.zip, so it emits
 * only after both the violation query and the doc query have emitted, pairing their results in
 * order. Date-based queries compute today's date from the caller's time zone on each call. The
 * remaining methods pass straight through to the DAO, to DashboardPreference or to EldPreference.
 */
package app.renbevia.driver.feat.dashboard.logic

import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.feat.dashboard.hos.BreakEntity
import app.renbevia.driver.feat.dashboard.hos.CycleEntity
import app.renbevia.driver.feat.dashboard.hos.DriveEntity
import app.renbevia.driver.feat.dashboard.hos.ShiftEntity
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.eld.logic.EldPreference
import app.renbevia.driver.feat.violation.logic.ViolationModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class DashboardRepository(
  private val dao: DashboardDao,
  private val dashboardPreference: DashboardPreference,
  private val eldPreference: EldPreference
) {

  // True only when there are no violations and no doc has its form filled in
  val violation: Observable<Boolean> get() = Observable.zip(
    dao.getAllViolation().toObservable(),
    dao.getAllDocs().toObservable(),
    BiFunction { violation: List<ViolationModel>, docs: List<DocModel> ->
      violation.isEmpty() && docs.all { doc -> doc.form == false }
    }
  )

  // True when any date other than today is not certified
  fun getCertify(timeZone: String): Single<Boolean> = dao.getAllDates().map { it ->
    it.filter { date ->
      date.logDate != currentDate(timeZone)
    }.any { date -> date.certified != true }
  }

  /**
   * The doc is looked up by today's date in the given zone, so the same call can return a
   * different row once midnight passes in that zone.
   */
  fun getDoc(timeZone: String) = dao.getDoc(currentDate(timeZone))
  fun getCurrentDate() = dao.getCurrentDate()
  fun deleteCurrentDate(date: DateEntity) = dao.deleteDate(date)
  fun getEvent() = dao.getEvent()

  fun getBreak() = dao.getBreak()
  fun getDrive() = dao.getDrive()
  fun getShift() = dao.getShift()
  fun getCycle() = dao.getCycle()

  /**
   * Each update maps to an upsert, so callers need not know whether a row already exists.
   */
  fun updateBreak(breakEntity: BreakEntity) = dao.upsertBreak(breakEntity)
  fun updateDrive(driveEntity: DriveEntity) = dao.upsertDrive(driveEntity)
  fun updateShift(shiftEntity: ShiftEntity) = dao.upsertShift(shiftEntity)
  fun updateCycle(cycleEntity: CycleEntity) = dao.upsertCycle(cycleEntity)

  /**
   * Both timestamps read 0L until they are first set.
   */
  fun getLastRefreshTime() = dashboardPreference.lastRefreshTime
  fun setLastRefreshTime(value: Long) { dashboardPreference.lastRefreshTime = value }

  fun getLastSyncTime() = dashboardPreference.lastSyncTime
  fun setLastSyncTime(value: Long) { dashboardPreference.lastSyncTime = value }

  var data
    get() = dashboardPreference.data
    set(value) { dashboardPreference.data = value }

  fun getBreakTime() = dashboardPreference.breakTime
  fun setBreakTime(value: DutyModel) { dashboardPreference.breakTime = value }

  fun getDriveTime() = dashboardPreference.getDriveTime()
  fun setDriveTime(value: DutyModel) { dashboardPreference.setDriveTime(value) }

  fun getShiftTime() = dashboardPreference.shiftTime
  fun setShiftTime(value: DutyModel) { dashboardPreference.shiftTime = value }

  /**
   * Despite the Duty name, this pair reads and writes the cycleTime group.
   */
  fun getCycleDuty() = dashboardPreference.cycleTime
  fun setCycleDuty(value: DutyModel) { dashboardPreference.cycleTime = value }

  /**
   * Forwards to EldPreference's vinMisMatch, so this value lives in that store rather than the
   * dashboard one.
   */
  var vinMismatch
    get() = eldPreference.vinMisMatch
    set(value) { eldPreference.vinMisMatch = value }
}
