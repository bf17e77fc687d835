/*
 * Bridges ELD state between local storage and the API: model reads and writes the EldPreference
 * snapshot, while update and eldStatus send a given model with the user's credentials.
 */
package app.renbevia.driver.feat.eld.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel

import io.reactivex.rxjava3.core.Single

import kotlin.Unit

import retrofit2.Response

class EldRepository(
    private val preference: EldPreference,
    private val api: EldApi
) {

    var model: EldModel
        get() = preference.last
        set(value) { preference.last = value }

    /**
     * Sends the model passed in, not the stored one; the response is not written back to
     * preference here.
     */
    fun update(user: UserModel, model: EldModel): Single<Response<BaseResponse<EldModel>>> {
        return api.updateEld(user.authToken, user.uniqueDeviceId, model)
    }

    fun eldStatus(user: UserModel, model: EldModel): Single<Response<BaseResponse<Unit>>> {
        return api.eldStatus(user.authToken, user.uniqueDeviceId, model)
    }

}
