/*
 * Sends location batches to the server and keeps records in local storage. Live updates go
 * straight to the API, while the offline batch goes to its own endpoint and clears the local table
 * once the server accepts it. Every call needs the user's auth token and device id.
 */
package app.renbevia.driver.feat.location.logic

import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel

import io.reactivex.rxjava3.core.Single

import retrofit2.Response

class LocationRepository(
    private val api: LocationApi,
    private val locationDao: LocationDao
) {

    fun updateLocation(
        user: UserModel,
        model: List<UpdateLocation>
    ): Single<Response<BaseResponse<Any>>> {
        // The path is appended with no separator, so AppNetwork.baseUrl must end with a slash.
        return api.update(
            AppNetwork.baseUrl + "v2/update-location",
            user.authToken,
            user.uniqueDeviceId,
            model
        )
    }

    fun updateOfflineLocation(
        user: UserModel,
        model: List<UpdateLocation>
    ): Single<Response<BaseResponse<Any>>> {
        // The doOnSuccess step runs only when the returned Single is subscribed and succeeds. A
        // network failure therefore leaves the stored rows untouched.
        return api.syncLocationUpdate(
            AppNetwork.baseUrl + "v2/update-location" + "/offline-location",
            user.authToken,
            user.uniqueDeviceId,
            model
        ).doOnSuccess {
            // Retrofit delivers an HTTP error as a successful Response, so the status is checked:
            // any status other than 200 keeps the stored rows.
            if (it.code() == 200) deleteAllOfflineLocation()
        }
    }

    fun saveToLocal(location: LocationNetwork) {
        locationDao.upsert(location)
    }

    fun deleteAllOfflineLocation() {
        locationDao.clear()
    }

}
