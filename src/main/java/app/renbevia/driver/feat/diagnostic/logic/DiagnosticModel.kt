/*
 * Pairs a diagnostic time with an integer type, and only the type needs a value.
 */
package app.renbevia.driver.feat.diagnostic.logic

import app.renbevia.driver.base.BaseModel

data class DiagnosticModel(
        val diagnosticTime: Long = 0,

        val diagnosticType: Int
) : BaseModel()
