/*
 * Room access to the violations table: upserts insert or replace rows by their startTime key, and
 * getByDate is deferred as an RxJava Single.
 */
package app.renbevia.driver.feat.violation.logic

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import io.reactivex.rxjava3.core.Single

@Dao
interface ViolationDao {
    @Upsert()
    fun upsertAll(data: List<ViolationModel>)

    @Upsert()
    fun upsert(violationEntity: ViolationModel)

    @Query("SELECT * FROM violations WHERE logDate = :logDate")
    fun getByDate(logDate: String): Single<List<ViolationModel>>

    /**
     * Blocking, unlike getByDate; type is matched against the regulation column.
     */
    @Query("SELECT * FROM violations WHERE logDate = :logDate AND regulation = :type")
    fun getViolationByType(logDate: String, type: String): List<ViolationModel>

    @Query("DELETE FROM violations")
    fun clear()
}
