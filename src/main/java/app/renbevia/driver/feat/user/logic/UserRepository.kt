/*
 * Gathers the driver's stored session values and the login and logout network calls behind one
 * class. Almost every property and getter/setter pair passes straight through to UserPreference,
 * so each read returns the current stored value and the repository keeps no state of its own. The
 * network methods return RxJava Single streams from UserApi without subscribing to them. logout
 * and logoutForce read the auth token and device id from the stored user when they are called, so
 * a user must already be stored through insertUser. clearUser and switch wipe the database and
 * then hand the remaining cleanup to AppPreference.
 */
package app.renbevia.driver.feat.user.logic

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.driver.logic.DriverModel

import io.reactivex.rxjava3.core.Single

import retrofit2.Response

class UserRepository(
    private val api: UserApi,
    private val preference: UserPreference,
    private val appPreference: AppPreference,
    private val db: AppDB
) {

    var status: Status
        get() = preference.status
        set(value) {
            preference.status = value
        }

    var isUserLoggedIn: Boolean
        get() = preference.isUserLoggedIn
        set(value) {
            preference.isUserLoggedIn = value
        }

    var suggestedLogDate: String
        get() = preference.suggestedLogDate
        set(value) {
            preference.suggestedLogDate = value
        }

    var dataDiagnosticModel: DiagnosticModel
        get() = preference.dataDiagnosticModel
        set(value) {
            preference.dataDiagnosticModel = value
        }

    var doc: DocModel
        get() = preference.doc
        set(value) {
            preference.doc = value
        }

    var date: DateEntity
        get() = preference.date
        set(value) {
            preference.date = value
        }

    var violation: Boolean
        get() = preference.violation
        set(value) {
            preference.violation = value
        }

    var form: Boolean
        get() = preference.form
        set(value) {
            preference.form = value
        }

    var dayChange: Boolean
        get() = preference.dayChange
        set(value) {
            preference.dayChange = value
        }

    var fetched: Boolean
        get() = preference.fetched
        set(value) {
            preference.fetched = value
        }

    var isNetworkError: Boolean
        get() = preference.isNetworkError
        set(value) {
            preference.isNetworkError = value
        }

    var password: String
        get() = preference.password
        set(value) {
            preference.password = value
        }

    /**
     * Reads and writes preference.seqId directly, whereas manageSeqId sends its value through
     * appPreference.updateSeqId.
     */
    fun getSeqId(): Int = preference.seqId

    fun setSeqId(value: Int) {
        preference.seqId = value
    }

    var coDriverPassword: String
        get() = preference.coDriverPassword
        set(value) {
            preference.coDriverPassword = value
        }

    fun getUser(): UserModel = preference.user

    private fun setUser(value: UserModel) {
        preference.user = value
    }

    var coDriver: DriverModel
        get() = preference.coDriver
        set(value) {
            preference.coDriver = value
        }

    fun getTimeZone(): String = preference.timeZone

    fun setTimeZone(value: String) {
        preference.timeZone = value
    }

    fun isCoDriverLoggedIn(): Boolean = preference.isCoDriverLoggedIn

    fun setCoDriverLoggedIn(value: Boolean) {
        preference.isCoDriverLoggedIn = value
    }

    /**
     * Backed by the preference's coDriverUsername entry, so this property and that entry always
     * hold the same value.
     */
    var coDriverFullName: String
        get() = preference.coDriverUsername
        set(value) {
            preference.coDriverUsername = value
        }

    var coDriverId: String
        get() = preference.coDriverId
        set(value) {
            preference.coDriverId = value
        }

    var eldMacAddress: String
        get() = preference.eldMacAddress
        set(value) {
            preference.eldMacAddress = value
        }

    var eldId: String
        get() = preference.eldId
        set(value) {
            preference.eldId = value
        }

    var pin: String
        get() = preference.pin
        set(value) {
            preference.pin = value
        }

    fun getSettings(): SettingData = preference.settings

    fun setSettings(value: SettingData) {
        preference.settings = value
    }

    /**
     * Returns the API's Single unsubscribed; the caller subscribes and must check the Retrofit
     * Response for HTTP success before reading the BaseResponse body, which can be null on
     * failure.
     */
    fun loginContinue(model: AuthModel): Single<Response<BaseResponse<UserModel>>> {
        return api.loginContinue(model)
    }

    fun login(model: AuthModel): Single<Response<BaseResponse<UserModel>>> {
        return api.login(model)
    }

    /**
     * Both header values come from the stored user as it is when this method runs, because the
     * arguments are evaluated before the Single is returned.
     */
    fun logout(): Single<Response<BaseResponse<Any>>> {
        return api.logout(
            token = getUser().authToken,
            uniquedeviceid = getUser().uniqueDeviceId
        )
    }

    /**
     * Sends the same headers as logout, plus a body that holds only the stored user's userName;
     * preference.user is the same source that getUser reads.
     */
    fun logoutForce(): Single<Response<BaseResponse<Any>>> {
        return api.logoutForce(
            token = getUser().authToken,
            uniquedeviceid = getUser().uniqueDeviceId,
            body = AuthModel(userName = preference.user.userName)
        )
    }

    /**
     * Replaces the whole stored UserModel, so later logout calls use its token and device id.
     */
    fun insertUser(model: UserModel) {
        preference.user = model
    }

    /**
     * The database is cleaned first; if db.clean throws, appPreference.logout is never reached.
     */
    fun clearUser() {
        db.clean()
        appPreference.logout()
    }

    /**
     * Wipes the database as clearUser does, but then calls appPreference.switch_ instead of
     * logout.
     */
    fun switch() {
        db.clean()
        appPreference.switch_()
    }

    fun manageSeqId(seqId: Int) {
        appPreference.updateSeqId(seqId)
    }

    /**
     * Writes the same preference entry as the coDriverId setter.
     */
    fun updateCoDriver(driverId: String) {
        preference.coDriverId = driverId
    }
}
