/*
 * Request body for DotApi.transfer: an id, comment, type, start and end date strings and current
 * coordinates. All are nullable, but isRequestFromMobile defaults to false rather than null.
 */
package app.renbevia.driver.feat.dot.logic

import app.renbevia.driver.base.BaseModel

data class DotModel(
    private val id: String? = null,
    private val comment: String? = null,
    private val type: String? = null,
    private val startDate: String? = null,
    private val endDate: String? = null,
    private val isRequestFromMobile: Boolean? = false,
    private val currentLat: Double? = null,
    private val currentLng: Double? = null,
) : BaseModel()
