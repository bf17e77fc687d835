/*
 * Room access to LocationNetwork rows: stored by upsert, read while unsynced, then flagged or
 * deleted.
 */
package app.renbevia.driver.feat.location.logic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single

@Dao
interface LocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(location: LocationNetwork)

    /**
     * Yields up to the 24 newest rows by ID whose syncPending and isEvent are both 0.
     */
    @Query("SELECT * FROM LocationNetwork  WHERE syncPending =0 AND isEvent =0  ORDER BY ID Desc LIMIT 24")
    fun getNotSyncLocation(): Single<List<LocationNetwork>>

    /**
     * Flags every row with syncPending = 1, including rows the query above skipped.
     */
    @Query("UPDATE LocationNetwork SET syncPending = 1")
    fun saveAsSyncedLocationByEvent()

    @Query("DELETE FROM LocationNetwork")
    fun clear()

}
