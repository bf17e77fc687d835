/*
 * Gathers vehicle access in one place: list, change and settings calls go to the API with the
 * user's auth token and device id, the selected vehicle is kept in preferences, and local reads
 * combine two DAO queries.
 */
package app.renbevia.driver.feat.vehicle.logic

import app.renbevia.driver.feat.user.logic.UserModel

import io.reactivex.rxjava3.core.Single

class VehicleRepository(
    private val preference: VehiclePreference,
    private val api: VehicleApi,
    private val dao: VehicleDao
) {
    fun getAll(user: UserModel) = api.getAll(user.authToken, user.uniqueDeviceId)
    fun change(user: UserModel, model: VehicleNetwork) =
        api.change(user.authToken, user.uniqueDeviceId, model)

    fun getSetting(user: UserModel) = api.settings(user.authToken, user.uniqueDeviceId)
    // Accessors renamed on the JVM so they do not clash with getVehicle() and setVehicle()
    var vehicle: VehicleModel
        @JvmName("getVehicle_2") get() = preference.vehicle
        @JvmName("setVehicle_2") set(value) {
            preference.vehicle = value
        }

    fun getVehicle(): VehicleModel = vehicle
    fun setVehicle(model: VehicleModel) {
        vehicle = model
    }

    /**
     * Runs the recent-vehicle query first, then the full list, and wraps both in one response; an
     * error from either query fails the Single.
     */
    fun getVehicleFromLocal(): Single<VehicleDBResponse> =
        dao.getRecentUseVehicle().flatMap { recent ->
            dao.getAllVehicle().map { vehicles ->
                VehicleDBResponse(
                    recent,
                    vehicles
                )
            }
        }
}
