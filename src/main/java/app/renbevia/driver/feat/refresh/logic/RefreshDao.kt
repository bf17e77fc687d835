/*
 * Keeps the local Room store in step with server data by clearing tables and rewriting them inside
 * transactions. refresh takes the per-day list and turns each day into doc, violation, event and
 * date rows. While the events are written it collects CERT codes, and each date's certification
 * count comes from them, so events must be processed before dates. insertSuggested and
 * insertVehicle use the same clear-then-write pattern; insertVehicle reads event rows to flag
 * vehicles that appear in them. refreshHOS replaces the four hours-of-service tables with one
 * fresh row each, and two string helpers parse or reformat dates without throwing.
 */
package app.renbevia.driver.feat.refresh.logic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.formatToDateNoTimeZone
import app.renbevia.driver.ext.toLogDate
import app.renbevia.driver.feat.dashboard.hos.BreakEntity
import app.renbevia.driver.feat.dashboard.hos.CycleEntity
import app.renbevia.driver.feat.dashboard.hos.DriveEntity
import app.renbevia.driver.feat.dashboard.hos.ShiftEntity
import app.renbevia.driver.feat.dashboard.logic.DashboardData
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.suggested.logic.SuggestedModel
import app.renbevia.driver.feat.vehicle.logic.EventVehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleData
import app.renbevia.driver.feat.violation.logic.ViolationModel
import app.renbevia.driver.feat.violation.logic.ViolationResponse

import io.reactivex.rxjava3.core.Single

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

@Dao
interface RefreshDao {

    /**
     * Room runs this body in one transaction, so a failure anywhere also rolls back the deletes
     * and readers never see half-cleared tables.
     */
    @Transaction
    fun refresh(date: List<DateModel>, timeZone: String) {
        // All these tables are emptied before the rewrite, so rows missing from the input do not
        // survive.
        deleteDoc()
        deleteDate()
        deleteViolation()
        deleteEvent()
        deleteStored()

        // logDate is parsed with the date-only pattern as midnight UTC, and a missing or
        // unparsable date becomes 0L. Blank trailer and shipping document entries are dropped,
        // while a null list stays null.
        upsertDocs(
            date.map { it ->
                DocModel(
                    it.logDate?.formatToUTCLong("yyyy-MM-dd") ?: 0L,
                    it.logDate ?: "",
                    it.id,
                    it.form,
                    it.trailers?.filter { it.trim() != "" },
                    it.shippingDocuments?.filter { it.trim() != "" },
                    true,
                )
            }
        )

        // Each violation is stamped with its parent day's logDate; a day with null violations adds
        // nothing.
        upsertViolations(date.flatMap { dateModel -> dateModel.violations?.map { it.copy(logDate = dateModel.logDate) } ?: listOf() })

        // Keyed by certified record date, so a later CERT event for the same day overwrites the
        // earlier code; it is filled as a side effect of the mapping below.
        val certifyEventMap = mutableMapOf<String, String>()

        upsertEvent(
            date.flatMap { violationData ->
                violationData.hosEvents?.map { hosEvent ->
                    val logDate = hosEvent.logDate?.toLogDate() ?: ""
                    // Only codes containing CERT are recorded; a null code compares as not true
                    // and is skipped.
                    if(hosEvent.eventCode?.contains("CERT") == true) {
                        certifyEventMap[hosEvent.certifiedRecordDate?.toLogDate()!!] =  hosEvent.eventCode!!
                    }
                    // Each event row gets the reformatted logDate, or an empty string when the
                    // event has none.
                    hosEvent.toEntity(logDate, null)
                } ?: listOf()
            }
        )

        certifyEventMap.forEach { (t, u) ->
            Timber.tag("certifyEventMap").e("Key: $t, Value: $u")
        }

        // Must run after upsertEvent has filled certifyEventMap; otherwise every day would get a
        // count of zero.
        upsertDates(date.map {
            var certCount = 0
            // The certification count is the number inside the CERT event code
            certifyEventMap.forEach { (t, u) ->
                if (t == it.logDate?.toLogDate()) {
                    // The first run of digits in the stored code is taken, so a code holding 2
                    // gives a count of 2. Days with no matching key keep 0.
                    certCount = Regex("\\d+").find(u)?.value?.toIntOrNull()!!
                }
            }
            it.toEntity(certCount)
        })

    }

    /**
     * Removes only rows whose log_date equals the given string exactly.
     */
    @Query("DELETE FROM date_model WHERE log_date = :logDate")
    fun deleteDateBasedOnLogDate(logDate: String)

    /**
     * Replaces all suggested events, then flags the date row of each event that has a logDate.
     * Several events on one day just set the same flag again.
     */
    @Transaction
    fun insertSuggested(event: List<SuggestedModel>) {
        deleteSuggestedEvent()
        upsertSuggested(event)
        event.forEach { suggested ->
            suggested.logDate?.let { setSuggested(it, true) }
        }
        // Raised after the writes so listeners reload date info and suggested events.
        AppNotificationCenter.setRefreshDateInfo(true)
        AppNotificationCenter.setRefreshSuggestedEvent(true)
    }

    @Transaction
    fun insertVehicle(data: List<VehicleData>) {
        // Cleared first, so vehicles absent from data disappear.
        deleteVehicle()
        // Read once before the insert. The last constructor argument below is true when any event
        // row with a non-empty vehicle_id matches this vehicle's _id.
        val vehicleFromEvent = getVehicleFromEvent()
        upsertVehicle(
            data.map { vehicleData ->
                VehicleData(vehicleData._id, vehicleData.vehicleNumber, vehicleData.vehicleMaker, vehicleData.vin, vehicleFromEvent.any { it.vehicleId == vehicleData._id })
            }
        )
    }

    @Query("UPDATE date_model SET suggested = :suggested WHERE log_date_long = :logDate")
    fun setSuggested(logDate: String, suggested: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertEvent(data: List<EventModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertDates(data: List<DateEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertCurrentDate(data: DateEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertDocs(data: List<DocModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertSingleDoc(data: DocModel)

    @Query("SELECT * FROM date_model ORDER BY log_date_long ASC")
    fun getAllDates(): Single<List<DateEntity>>

    @Query("DELETE FROM date_model")
    fun deleteDate()

    @Query("SELECT * FROM event_model")
    fun getAllDocs(): Single<List<DocModel>>

    @Query("DELETE FROM event_model")
    fun deleteDoc()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertViolations(data: List<ViolationModel>)

    @Query("SELECT * FROM violation_model")
    fun getAllViolation(): Single<List<ViolationModel>>

    @Query("DELETE FROM violation_model")
    fun deleteViolation()

    @Query("DELETE FROM event_model")
    fun deleteEvent()

    @Query("DELETE FROM suggested_event")
    fun deleteSuggestedEvent()

    @Query("SELECT vehicle_id FROM event_model WHERE vehicle_id <> ''")
    fun getVehicleFromEvent() : List<EventVehicleModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertVehicle(data: List<VehicleData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertSingleVehicle(data: VehicleData)

    @Query("DELETE FROM vehicle_data")
    fun deleteVehicle()

    @Query("DELETE FROM stored_data")
    fun deleteStored()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertStored(data: List<StoredModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertSuggested(data: List<SuggestedModel>)

    /**
     * Clears and rewrites only violations, each stamped with its response's logDate.
     */
    @Transaction
    fun refreshViolation(violation: List<ViolationResponse>, timeZone: String) {
        deleteViolation()
        upsertViolations(violation.flatMap { response -> response.violations?.map { it.copy(logDate = response.logDate) } ?: listOf() })
    }

    @Transaction
    fun refreshHOS(data: DashboardData) {
        // All four tables are emptied so that each ends up holding only the row written below.
        deleteBreak()
        deleteDrive()
        deleteShift()
        deleteCycle()

        val calendar = Calendar.getInstance()
        // One Date is shared by all four rows. The first argument of each row calls
        // System.currentTimeMillis separately, so those values may differ by a few milliseconds.
        val currentDate = calendar.time

        // A missing section still writes a row, with its four time fields null.
        upsertBreak(
            BreakEntity(
                System.currentTimeMillis(),
                data.breakTime?.accumulatedRestartTime,
                data.breakTime?.accumulatedTime,
                data.breakTime?.limitTime,
                data.breakTime?.restartTime,
                currentDate
            )
        )
        upsertDrive(
            DriveEntity(
                System.currentTimeMillis(),
                data.driveTime?.accumulatedRestartTime,
                data.driveTime?.accumulatedTime,
                data.driveTime?.limitTime,
                data.driveTime?.restartTime,
                currentDate
            )
        )
        upsertShift(
            ShiftEntity(
                System.currentTimeMillis(),
                data.shiftTime?.accumulatedRestartTime,
                data.shiftTime?.accumulatedTime,
                data.shiftTime?.limitTime,
                data.shiftTime?.restartTime,
                currentDate
            )
        )
        upsertCycle(
            CycleEntity(
                System.currentTimeMillis(),
                data.cycleTime?.accumulatedRestartTime,
                data.cycleTime?.accumulatedTime,
                data.cycleTime?.limitTime,
                data.cycleTime?.restartTime,
                currentDate
            )
        )
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertBreak(breakEntity: BreakEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertShift(shiftEntity: ShiftEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertCycle(cycleEntity: CycleEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertDrive(driveEntity: DriveEntity)

    @Query("DELETE FROM break_entity")
    fun deleteBreak()

    @Query("DELETE FROM drive_entity")
    fun deleteDrive()

    @Query("DELETE FROM shift_entity")
    fun deleteShift()

    @Query("DELETE FROM cycle_entity")
    fun deleteCycle()

    /**
     * Falls back to the unchanged string when formatting throws, so a bad value is logged instead
     * of aborting the caller.
     */
    fun String.toLogDate(timeZone: String): String {
        return try {
            this.formatToDateNoTimeZone(timeZone)
        } catch (e: Exception) {
            Timber.e("www: toLogDate error: ${e.message}")
            this
        }
    }

    /**
     * The default pattern reads an ISO timestamp with a literal Z. The zone is set to UTC so the
     * text is read as UTC, not device time, and any parse failure yields null.
     */
    fun String.formatToUTCLong(format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Long? {
        return try {
            SimpleDateFormat(format, Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(this)?.time // Convert to UTC time in milliseconds
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
