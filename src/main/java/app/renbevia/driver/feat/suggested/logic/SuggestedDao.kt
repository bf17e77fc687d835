/*
 * Room access to the events table of SuggestedModel rows. Writes run synchronously on the calling
 * thread, while reads return an RxJava Single.
 */
package app.renbevia.driver.feat.suggested.logic

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single

@Dao
interface SuggestedDao {

    /**
     * An insert that conflicts with an existing row replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(event: SuggestedModel)

    @Query("DELETE FROM events WHERE _id = :eventId")
    fun deleteById(eventId: String)

    @Query("SELECT * FROM events ORDER BY startTime ASC")
    fun getAll(): Single<List<SuggestedModel>>

    @Delete
    fun delete(event: SuggestedModel)

    @Query("DELETE FROM events")
    fun clear()


    /**
     * A null logDate matches no rows, because = NULL is never true in SQL.
     */
    @Query("SELECT * FROM events WHERE logDate = :logDate ORDER BY startTime ASC")
    fun getEventByDate(logDate: String?): Single<List<SuggestedModel>>


    /**
     * The Single fails with an error when no row has this id.
     */
    @Query("SELECT * FROM events WHERE _id = :id")
    fun getById(id: String): Single<SuggestedModel>



}
