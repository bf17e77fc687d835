/*
 * Room queries that find rows not yet uploaded and then mark them as synced, update them or delete
 * them. Reads return Single. Writes are plain blocking functions, and Room by default rejects them
 * on the main thread. Most writes match rows by a time or date value, so every row that shares
 * that value is changed together.
 */
package app.renbevia.driver.feat.offline.logic

import androidx.room.Dao
import androidx.room.Query
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.violation.logic.ViolationModel
import io.reactivex.rxjava3.core.Single

@Dao
interface OfflineDao {

    @Query("SELECT * FROM tbl_events WHERE exported = 0")
    fun getNotSyncEvent(): Single<List<EventModel>>

    /**
     * Returns only the certification events among the unexported ones.
     */
    @Query("SELECT * FROM tbl_events WHERE eventType = 'certification' AND exported = 0")
    fun getNotSyncCertificationEvents(): Single<List<EventModel>>

    @Query("SELECT * FROM tbl_violations WHERE isSynced = 0")
    fun getNotSyncViolation(): Single<List<ViolationModel>>

    @Query("SELECT * FROM tbl_docs WHERE exported = 0")
    fun getNotSyncDoc(): Single<List<DocModel>>

    @Query("SELECT * FROM tbl_stored WHERE exported = 0")
    fun getNotSyncStored(): Single<List<StoredModel>>

    @Query("UPDATE tbl_stored SET seqId = :seqId WHERE time = :time")
    fun updateStoredSeqId(seqId: Int, time: Long)

    /**
     * Stores the server sequence id and marks the row exported in a single statement.
     * updateEventById sets only the id.
     */
    @Query("UPDATE tbl_events SET eventSeqId = :eventId, exported = 1 WHERE eventTime = :time")
    fun updateEventByIdAndSync(eventId: String, time: Long)

    /**
     * Deletes the certify row whose id matches, rather than flagging it.
     */
    @Query("DELETE FROM tbl_logbook_certify WHERE id = :dateId")
    fun saveAsSyncCertificationBasedOnId(dateId: String)

    @Query("UPDATE tbl_events SET eventSeqId = :eventId WHERE eventTime = :time")
    fun updateEventById(eventId: String, time: Long)

    @Query("UPDATE tbl_events SET exported = 1 WHERE eventTime = :time")
    fun saveAsSyncedEventByEvent(time: Long)

    @Query("DELETE FROM tbl_events WHERE eventTime = :time")
    fun deleteEvent(time: Long)

    /**
     * Without a time argument, every stored row is marked exported.
     */
    @Query("UPDATE tbl_stored SET exported = 1")
    fun saveAsSyncedStored()

    @Query("UPDATE tbl_stored SET exported = 1 WHERE time = :time")
    fun saveAsSyncedStored(time: Long)

    /**
     * Sets logUploaded on every doc row, with no filter.
     */
    @Query("UPDATE tbl_docs SET logUploaded = 1")
    fun saveAsSyncedDoc()

    @Query("UPDATE tbl_docs SET logUploaded = 1 WHERE date = :logDate")
    fun saveAsSyncedDocByDate(logDate: String)

    /**
     * Changes only unexported certification events, setting both exported and isCertify.
     */
    @Query("UPDATE tbl_events SET exported = 1, isCertify = 1 WHERE eventType = 'certification' AND exported = 0")
    fun saveAsSyncCertification()

    /**
     * The cast turns the stored eventTime into an integer so it can be compared with the Long
     * argument.
     */
    @Query("DELETE FROM tbl_logbook_certify WHERE CAST(eventTime AS BIGINT) = :eventTime")
    fun saveAsSyncCertificationByTime(eventTime: Long)

    /**
     * Marks every event row exported and certified, whatever its type or current state.
     */
    @Query("UPDATE tbl_events SET exported = 1, isCertify = 1")
    fun saveAsSyncedEvent()

    @Query("UPDATE tbl_violations SET isSynced = 1 WHERE startTime = :startTime")
    fun saveAsSyncedViolationByStartTime(startTime: String)

    /**
     * Deletes every event row, whether it has been synced or not.
     */
    @Query("DELETE FROM tbl_events")
    fun clearStoredEvent()
}
