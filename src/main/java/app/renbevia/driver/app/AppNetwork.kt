package app.renbevia.driver.app

import app.renbevia.driver.feat.device.logic.DeviceApi
import app.renbevia.driver.feat.dot.logic.DotApi
import app.renbevia.driver.feat.driver.logic.DriverApi
import app.renbevia.driver.feat.dvir.logic.DvirApi
import app.renbevia.driver.feat.eld.logic.EldApi
import app.renbevia.driver.feat.event.logic.EventApi
import app.renbevia.driver.feat.feedback.logic.FeedbackApi
import app.renbevia.driver.feat.location.logic.LocationApi
import app.renbevia.driver.feat.offline.logic.OfflineApi
import app.renbevia.driver.feat.refresh.logic.RefreshApi
import app.renbevia.driver.feat.stored.logic.StoredApi
import app.renbevia.driver.feat.suggested.logic.SuggestedApi
import app.renbevia.driver.feat.user.logic.UserApi
import app.renbevia.driver.feat.vehicle.logic.VehicleApi

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit for every API of the app. Calls run asynchronously on OkHttp's threads, so a
 * Single subscribed without subscribeOn still does no network work on the caller's thread.
 */
class AppNetwork {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    fun auth(): UserApi = retrofit.create(UserApi::class.java)

    fun device(): DeviceApi = retrofit.create(DeviceApi::class.java)

    fun driver(): DriverApi = retrofit.create(DriverApi::class.java)

    fun dvir(): DvirApi = retrofit.create(DvirApi::class.java)

    fun eld(): EldApi = retrofit.create(EldApi::class.java)

    fun event(): EventApi = retrofit.create(EventApi::class.java)

    fun feedback(): FeedbackApi = retrofit.create(FeedbackApi::class.java)

    fun inspection(): DotApi = retrofit.create(DotApi::class.java)

    fun location(): LocationApi = retrofit.create(LocationApi::class.java)

    fun offline(): OfflineApi = retrofit.create(OfflineApi::class.java)

    fun refresh(): RefreshApi = retrofit.create(RefreshApi::class.java)

    fun stored(): StoredApi = retrofit.create(StoredApi::class.java)

    fun suggested(): SuggestedApi = retrofit.create(SuggestedApi::class.java)

    fun vehicle(): VehicleApi = retrofit.create(VehicleApi::class.java)

    companion object {
        /**
         * The API server, ending with "/". The system property api.base.url overrides the
         * default, which is the API server stand-in on this machine. Full URLs the code builds
         * itself start from this value too.
         */
        val baseUrl: String
            get() = System.getProperty("api.base.url") ?: "http://127.0.0.1:8080/"
    }
}
