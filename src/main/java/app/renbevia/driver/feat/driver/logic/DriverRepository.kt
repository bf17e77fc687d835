/*
 * Forwards each driver and co-driver request to DriverApi, taking the auth token and device id
 * from the given UserModel so callers never pass headers themselves. It adds no caching, retries
 * or threading: each method returns the API's Single unchanged, and no request runs until that
 * Single is subscribed.
 */
package app.renbevia.driver.feat.driver.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.event.logic.AddEventNetwork
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class DriverRepository(private val api: DriverApi) {
    fun assign(
        user: UserModel,
        model: DriverModel
    ): Single<Response<BaseResponse<UserModel>>> {
        // Uses the versioned assign endpoint, while assignCoDriver below sends the same model to a
        // different path.
        return api.assign(user.authToken, user.uniqueDeviceId, model)
    }

    fun removeCoDriver(
        user: UserModel,
        model: DriverModel
    ): Single<Response<BaseResponse<Unit>>> {
        return api.remove(user.authToken, user.uniqueDeviceId, model)
    }

    fun assignCoDriver(
        user: UserModel,
        model: DriverModel
    ): Single<Response<BaseResponse<UserModel>>> {
        return api.assignCoDriver(user.authToken, user.uniqueDeviceId, model)
    }

    fun getAssigned(user: UserModel): Single<Response<BaseResponse<List<DriverModel>>>> {
        // Reads the assigned-driver list, while getAll reads the separate co-driver list endpoint.
        return api.assignedList(user.authToken, user.uniqueDeviceId)
    }

    fun getAll(user: UserModel): Single<Response<BaseResponse<List<DriverModel>>>> {
        return api.getAll(user.authToken, user.uniqueDeviceId)
    }

    fun auth(user: UserModel, model: DriverModel): Single<Response<BaseResponse<Any>>> {
        // Authenticates the co-driver through the login endpoint; the response body is untyped, so
        // callers must inspect it themselves.
        return api.login(user.authToken, user.uniqueDeviceId, model)
    }

    // Posts the given event as a single-item list to log out the main user
    fun logoutMainUser(
        user: UserModel,
        model: EventModel
    ): Single<Response<BaseResponse<Any>>> = api.logoutAddEventApi(
        user.authToken,
        user.uniqueDeviceId,
        arrayListOf(model.toAddNetwork(null, false))
    )
}
