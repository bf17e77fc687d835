/*
 * Wraps DevicePreference and DeviceApi. The token and flag accessors forward straight to the
 * stored preferences, and deviceInfo sends a DeviceNetwork report authenticated by the user's auth
 * token and unique device id.
 */
package app.renbevia.driver.feat.device.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel

import io.reactivex.rxjava3.core.Single

import kotlin.Unit

import retrofit2.Response

class DeviceRepository(
    private val preference: DevicePreference,
    private val api: DeviceApi,
) {

    fun getFirebaseToken(): String = preference.firebaseToken

    fun setFirebaseToken(value: String) {
            preference.firebaseToken = value
        }

    /**
     * Nothing is cached here, so each get or set goes straight through to SharedPreferences and
     * sees the latest stored value.
     */
    var isDarkModeOn: Boolean
        get() = preference.isDarkModeOn
        set(value) {
            preference.isDarkModeOn = value
        }

    var appInstall: Boolean
        get() = preference.appInstall
        set(value) {
            preference.appInstall = value
        }

///////////////////////////////////////////////////////////////////////////
// Api End Points
///////////////////////////////////////////////////////////////////////////

    fun deviceInfo(
        user: UserModel,
        model: DeviceNetwork,
    ): Single<Response<BaseResponse<Unit>>> =
        api.device(user.authToken, user.uniqueDeviceId, model)
}
