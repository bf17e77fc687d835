/*
 * Sends feedback through the API, taking the auth token and device id from the given user.
 */
package app.renbevia.driver.feat.feedback.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel

import io.reactivex.rxjava3.core.Single

import retrofit2.Response

class FeedbackRepository(private val api: FeedbackApi) {

    /**
     * Forwards the call as is; no request runs until the returned Single is subscribed.
     */
    fun send(
        user: UserModel,
        model: FeedbackModel
    ): Single<Response<BaseResponse<Unit>>> = api.sendFeedback(user.authToken, user.uniqueDeviceId, model)

}
