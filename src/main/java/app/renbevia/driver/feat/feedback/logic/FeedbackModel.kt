/*
 * Holds the fields of one feedback submission, sent as the request body.
 */
package app.renbevia.driver.feat.feedback.logic

import app.renbevia.driver.base.BaseModel

/**
 * All fields default to null, so callers may set any subset.
 */
data class FeedbackModel(
    val driverId: String? = null,
    val vehicleId: String? = null,
    val appVersion: String? = null,
    val osVersion: String? = null,
    val os: String? = null,
    val deviceName: String? = null,
    val messageBody: String? = null,
    val deviceTime: String? = null,
    val companyId: String? = null
): BaseModel()
