/*
 * Holds one diagnostic and malfunction indicator snapshot. Every field has a default, with the
 * nullable flags starting false and the codes null, so an empty instance can be built.
 */
package app.renbevia.driver.feat.diagnostic.logic

import app.renbevia.driver.base.BaseModel

data class DataDiagnosticStatus(
        val diagnosticTime: Long = 0,

        val isDataDiagnosticActive: Boolean? = false,

        val diagnosticCode: String? = null,

        val diagnosticIndicatorStatus: Boolean? = false,

        val malfunctionInsdicatorStatus: Boolean? = false,

        val malfunctionAndDiagnosticCode: String? = null
) : BaseModel()
