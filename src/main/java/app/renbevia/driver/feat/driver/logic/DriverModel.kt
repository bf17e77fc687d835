/*
 * Carries driver and co-driver data for requests and responses; every field is nullable and
 * defaults to null, so a call sets only the fields it needs.
 */
package app.renbevia.driver.feat.driver.logic

import app.renbevia.driver.base.BaseModel

data class DriverModel(
    val _id: String? = null,
    val currentStatus: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val userName: String? = null,
    val password: String? = null,
    val coDriverId: String? = null,
    val mainUserId: String? = null,
    val isSelected: Boolean? = null,
    val deviceToken: String? = null,
    val driverId: String? = null,
    val mainDriverId: String? = null,
    val fcm: String? = null,
    val cdUserName: String? = null,
    val cdPassword: String? = null,
    val driver: String? = null,
    val coDriver: String? = null,
    val updatedFcmToken: String? = null
) : BaseModel() {

    val fullName: String
        get() = when {
            // Joins the names that are present: "A" and "B" give "A B", "A" alone gives "A", and
            // neither gives an empty string; as a body property it is left out of equals and copy.
            firstName != null && lastName != null -> "$firstName $lastName"
            firstName != null -> firstName
            lastName != null -> lastName
            else -> ""
        }
}
