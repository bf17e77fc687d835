/*
 * Declares the storage operations behind the dashboard. The drive, shift, cycle and break timer
 * records each get an upsert, a read wrapped in an RxJava Single and a clear. It also gives read
 * access to stored documents, the current event, violations and dates, and a delete for one date.
 */
package app.renbevia.driver.feat.dashboard.logic

import app.renbevia.driver.feat.dashboard.hos.BreakEntity
import app.renbevia.driver.feat.dashboard.hos.CycleEntity
import app.renbevia.driver.feat.dashboard.hos.DriveEntity
import app.renbevia.driver.feat.dashboard.hos.ShiftEntity
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.violation.logic.ViolationModel

import io.reactivex.rxjava3.core.Single

interface DashboardDao {
    /**
     * The drive, shift and cycle upserts take a nullable record, while upsertBreak requires a
     * non-null one.
     */
    fun upsertDrive(driveEntity: DriveEntity?)

    fun upsertShift(shiftEntity: ShiftEntity?)

    fun upsertCycle(cycleEntity: CycleEntity?)

    fun upsertBreak(breakEntity: BreakEntity)

    /**
     * Fails with EmptyResultSetException when the table holds no row.
     */
    fun getDrive(): Single<DriveEntity>

    fun getShift(): Single<ShiftEntity>

    fun getCycle(): Single<CycleEntity>

    fun getBreak(): Single<BreakEntity>


    fun clearDrive()

    fun clearShift()

    fun clearCycle()

    fun clearBreak()

    fun getAllDocs(): Single<List<DocModel>>

    /**
     * Looks up a single document by its log date, passed as a plain string.
     */
    fun getDoc(logDate: String): Single<DocModel>


    fun getEvent(): Single<EventModel>

    fun getAllViolation(): Single<List<ViolationModel>>

    fun getAllDates(): Single<List<DateEntity>>

    /**
     * This is the only delete here that removes one specific row rather than clearing a whole
     * record type.
     */
    fun deleteDate(date: DateEntity)

    fun getCurrentDate(): Single<DateEntity>
}
