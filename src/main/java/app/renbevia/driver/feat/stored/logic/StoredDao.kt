/*
 * Room access to the stored table. Reads come back as RxJava Singles, while upsert, delete and
 * clear run synchronously on the calling thread.
 */
package app.renbevia.driver.feat.stored.logic

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single

@Dao
interface StoredDao {

    /**
     * Rows come back oldest first by startTime.
     */
    @Query("SELECT * FROM stored ORDER BY startTime ASC")
    fun getAll(): Single<List<StoredModel>>

    /**
     * If no row matches, Room's Single signals an error rather than emitting null.
     */
    @Query("SELECT * FROM stored WHERE _id = :id")
    fun getById(id: String): Single<StoredModel>

    /**
     * REPLACE overwrites any row that has the same _id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(event: StoredModel)

    @Delete
    fun delete(event: StoredModel)

    @Query("DELETE FROM stored")
    fun clear()
}
