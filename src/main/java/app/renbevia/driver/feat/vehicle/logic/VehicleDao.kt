/*
 * Room access to the vehicle table: reads return Single, while writes run synchronously.
 */
package app.renbevia.driver.feat.vehicle.logic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.rxjava3.core.Single

@Dao
interface VehicleDao {

    /**
     * REPLACE overwrites the row sharing an _id, so repeated saves update instead of duplicating.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(location: VehicleData)

    /**
     * Room stores Boolean as integer, so 1 matches true; false and null rows are left out.
     */
    @Query("SELECT * FROM `vehicle-table` WHERE isRecentUse = 1")
    fun getRecentUseVehicle(): Single<List<VehicleData>>

    @Query("SELECT * FROM `vehicle-table`")
    fun getAllVehicle(): Single<List<VehicleData>>

    @Query("DELETE FROM `vehicle-table`")
    fun clear()
}
