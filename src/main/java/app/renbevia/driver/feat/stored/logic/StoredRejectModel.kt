/*
 * Carries the list of event ids sent with a reject request.
 */
package app.renbevia.driver.feat.stored.logic

import androidx.annotation.Keep
import app.renbevia.driver.base.BaseModel

@Keep
data class StoredRejectModel(
  val eventIdToReject: List<String>? = null
) : BaseModel()
