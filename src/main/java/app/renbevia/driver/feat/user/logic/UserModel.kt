/*
 * Holds a driver's account, vehicle and ELD fields, each nullable and null by default, and derives
 * a display name, a bearer header and a login check from them.
 */
package app.renbevia.driver.feat.user.logic

import app.renbevia.driver.base.BaseModel

data class UserModel(
    val _id: String? = null,
    val companyId: String? = null,
    val userName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val assignedVehicleId: String? = null,
    val coDriverId: String? = null,
    val vehicleNumber: String? = null,
    val eldAssignedId: String? = null,
    val eldSerialNumber: String? = null,
    val eldMacaddress: String? = null,
    val uniquedeviceid: String? = null,
    var isLoggedIn: Boolean? = null,
    val token: String? = null,
    val vin: String? = null,
) : BaseModel() {


    val fullName: String
        get() {
            return if (firstName != null && lastName != null) {
                "$firstName $lastName"
            } else {
                // With one name missing, the other is returned alone; with both null, the result
                // is an empty string.
                firstName ?: lastName ?: ""
            }
        }


    /**
     * A null token yields "Bearer null".
     */
    val authToken: String
        get() = "Bearer $token"


    fun isLogged(): Boolean {
        // Needs a non-empty token and device id; isLoggedIn is not read.
        return token != null && token.isNotEmpty() && !uniquedeviceid.isNullOrEmpty()
    }

    val uniqueDeviceId: String
        get() = uniquedeviceid ?: ""
}
