/*
 * Request body for StoredApi.claim that lists the event ids to claim; the list defaults to null.
 */
package app.renbevia.driver.feat.stored.logic

import app.renbevia.driver.base.BaseModel

data class StoredClaimModel(
    val eventIdToClaim: List<String>? = null,
) : BaseModel()
