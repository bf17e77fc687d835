/*
 * Request body for transferEmail, carrying one optional email field.
 */
package app.renbevia.driver.feat.dot.logic

import app.renbevia.driver.base.BaseModel

data class DotEmailModel(
    private val email: String? = null
) : BaseModel()
