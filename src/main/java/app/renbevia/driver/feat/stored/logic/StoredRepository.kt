/*
 * Routes stored-event work either to the local DAO (read, upsert, delete, clear) or to the API for
 * claim and reject, which send the user's auth token and unique device id along with a list of
 * event ids.
 */
package app.renbevia.driver.feat.stored.logic

import app.renbevia.driver.feat.user.logic.UserModel

class StoredRepository(
  private val api: StoredApi,
  private val dao: StoredDao
) {
  fun getAll() = dao.getAll()
  fun getByTime(id: String) = dao.getById(id)
  fun saveToLocal(event: StoredModel) = dao.upsert(event)
  fun clear() = dao.clear()

  fun claim(userModel: UserModel,event:StoredModel) =
    api.claim(
      token = userModel.authToken,
      uniqueId = userModel.uniqueDeviceId,
      model = StoredClaimModel(arrayListOf(event._id ?: ""))
    )
  /**
   * Ids go in list order, and an event without an _id sends an empty string rather than being
   * dropped.
   */
  fun claimAll(userModel: UserModel,event:List<StoredModel>) =
    api.claim(
      token = userModel.authToken,
      uniqueId = userModel.uniqueDeviceId,
      model = StoredClaimModel(event.map { it._id ?: "" })
    )
  fun rejectAll(userModel: UserModel,event:List<StoredModel>) =
    api.reject(
      token = userModel.authToken,
      uniqueId = userModel.uniqueDeviceId,
      model = StoredRejectModel(event.map { it._id ?: "" })
    )

  fun reject(userModel: UserModel,event:StoredModel) =
    api.reject(
      token = userModel.authToken,
      uniqueId = userModel.uniqueDeviceId,
      model = StoredRejectModel(arrayListOf(event._id ?: ""))
    )
  fun delete(model: StoredModel) = dao.delete(model)
  /**
   * Same effect as clear, since both call dao.clear.
   */
  fun deleteAll() = dao.clear()
}
