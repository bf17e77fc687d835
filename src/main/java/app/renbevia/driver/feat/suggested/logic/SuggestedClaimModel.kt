/*
 * One entry of the claim request body; status is false unless set.
 */
package app.renbevia.driver.feat.suggested.logic

import app.renbevia.driver.base.BaseModel

data class SuggestedClaimModel(
   val currentEvents: String? = null,
   val suggestedEvents: String? = null,
   val seqId: Int? = null,
   val status: Boolean = false,
) : BaseModel()
