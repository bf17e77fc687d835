/*
 * Carries the credentials, location, push token and app and OS version details sent as a request
 * body to login and forced logout.
 */
package app.renbevia.driver.feat.user.logic

import app.renbevia.driver.base.BaseModel

data class AuthModel(

    val userName: String? = null,
    val password: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val fcmToken: String? = null,
    val osVersion: String? = null,
    val appVersion: String? = null,
    val deviceToken: String? = null

) : BaseModel()
