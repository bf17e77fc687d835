/*
 * Room database declaration that gives one DAO accessor per feature, and Room generates the
 * implementations. clean wipes user-bound rows across most of those DAOs.
 */
package app.renbevia.driver.app

import androidx.room.RoomDatabase
import app.renbevia.driver.feat.dashboard.logic.DashboardDao
import app.renbevia.driver.feat.date.logic.DateDao
import app.renbevia.driver.feat.doc.logic.DocDao
import app.renbevia.driver.feat.dvir.logic.DvirDao
import app.renbevia.driver.feat.event.logic.EventDao
import app.renbevia.driver.feat.location.logic.LocationDao
import app.renbevia.driver.feat.offline.logic.OfflineDao
import app.renbevia.driver.feat.refresh.logic.RefreshDao
import app.renbevia.driver.feat.stored.logic.StoredDao
import app.renbevia.driver.feat.suggested.logic.SuggestedDao
import app.renbevia.driver.feat.vehicle.logic.VehicleDao
import app.renbevia.driver.feat.violation.logic.ViolationDao

abstract class AppDB : RoomDatabase() {

  abstract fun date(): DateDao

  abstract fun dvir(): DvirDao

  abstract fun dashboard(): DashboardDao

  abstract fun event(): EventDao

  abstract fun violation(): ViolationDao

  abstract fun suggested(): SuggestedDao

  abstract fun unevent(): StoredDao

  abstract fun location(): LocationDao

  abstract fun doc(): DocDao

  abstract fun refresh(): RefreshDao

  abstract fun vehicle(): VehicleDao

  abstract fun offline(): OfflineDao

  /**
   * Clears docs, violations, events, dates, suggestions, locations, vehicles and the four
   * dashboard timers: break, shift, drive and cycle. The dvir, unevent, refresh and offline DAOs
   * are left untouched. Each call runs on its own with no enclosing transaction, so a failure
   * midway leaves the tables before it already cleared.
   */
  fun clean() {
    doc().clear()
    violation().clear()
    event().clear()
    date().clear()
    suggested().clear()
    location().clear()
    vehicle().clear()
    dashboard().clearBreak()
    dashboard().clearShift()
    dashboard().clearDrive()
    dashboard().clearCycle()
  }
}
