/*
 * Wraps DotApi so callers pass a UserModel, and the repository fills in its auth token and device
 * id. Only transfer has a side effect, a write to EventDao.
 */
package app.renbevia.driver.feat.dot.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.event.logic.EventDao
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class DotRepository(
    private val api: DotApi,
    private val dao: EventDao,
) {
    fun transfer(user: UserModel, inspectionRequest: DotModel): Single<Response<BaseResponse<Any>>> {
        return api.transfer(
            user.authToken,
            user.uniqueDeviceId,
            inspectionRequest,
        ).doOnSuccess {
            // Because the Single emits a Response, non-2xx replies also arrive here as success.
            // Only exactly 200 sets the flag, so a 201 or 204 leaves it unchanged.
            if (it.code() == 200) {
                dao.setInspection(true)
            }
        }
    }

    fun emailTransfer(user: UserModel, model: DotEmailModel): Single<Response<BaseResponse<Any>>> {
        return api.transferEmail(
            user.authToken,
            user.uniqueDeviceId,
            model
        )
    }
}
