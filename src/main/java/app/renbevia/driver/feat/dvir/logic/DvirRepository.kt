/*
 * Gives the DVIR screens one entry point over the remote API, the local DAO and a fixed defect
 * catalogue. Network calls take a UserModel and pass its authToken and uniqueDeviceId as headers.
 * Saving converts the model with toNetwork first. Deleting wraps a bare id in a new DvirModel. The
 * day's document is read locally, keyed by the current date in the given time zone.
 */
package app.renbevia.driver.feat.dvir.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class DvirRepository(
    private val api: DvirApi,
    private val dao: DvirDao,
) {

    fun getDoc(timeZone: String): Single<DocModel> {
        // The time zone decides which calendar day is looked up, so the same moment can map to
        // different log dates for different zones.
        return dao.getDoc(currentDate(timeZone))
    }

    fun getDefects(type: String): List<DvirDefect> {
        // A new list is built on each call. The filter is an exact, case-sensitive match on type:
        // "Vehicle" gives 23 entries, "Trailer" gives 12, and any other string gives an empty
        // list. Names repeat across groups, for example Tires under two Vehicle axle groups, so
        // only name and group together tell two entries apart.
        return arrayListOf(
            DvirDefect("Headlights", "Front", "Vehicle"),
            DvirDefect("Flashers", "Front", "Vehicle"),
            DvirDefect("Fog Lights", "Front", "Vehicle"),
            DvirDefect("Marker Lights", "Front", "Vehicle"),
            DvirDefect("Engine Compartment", "Front", "Vehicle"),
            DvirDefect("Fluids", "Front", "Vehicle"),
            DvirDefect("Belts", "Front", "Vehicle"),
            DvirDefect("Hoses", "Front", "Vehicle"),
            DvirDefect("Compressor", "Front", "Vehicle"),
            DvirDefect("Brakes", "Front", "Vehicle"),
            DvirDefect("Steering", "Front", "Vehicle"),
            DvirDefect("Suspension", "Front", "Vehicle"),
            DvirDefect("Mirrors", "Curbside Front Axel", "Vehicle"),
            DvirDefect("Tires", "Curbside Front Axel", "Vehicle"),
            DvirDefect("Wheels", "Curbside Front Axel", "Vehicle"),
            DvirDefect("Tires", "Curbside Rear Axel", "Vehicle"),
            DvirDefect("Brakes", "Curbside Rear Axel", "Vehicle"),
            DvirDefect("Suspension", "Curbside Rear Axel", "Vehicle"),
            DvirDefect("Exhaust", "Rear", "Vehicle"),
            DvirDefect("Fifth Wheel", "Rear", "Vehicle"),
            DvirDefect("Frame", "Rear", "Vehicle"),
            DvirDefect("Lights", "Rear", "Vehicle"),
            DvirDefect("Flashers", "Rear", "Vehicle"),

            DvirDefect("Breaks", "Front", "Trailer"),
            DvirDefect("Frame", "Front", "Trailer"),
            DvirDefect("Landing Gear", "Front", "Trailer"),
            DvirDefect("Lights", "Front", "Trailer"),
            DvirDefect("Reflectors", "Front", "Trailer"),
            DvirDefect("Suspension", "Front", "Trailer"),
            DvirDefect("Tires", "Front", "Trailer"),
            DvirDefect("Doors", "Rear", "Trailer"),
            DvirDefect("License Plate", "Rear", "Trailer"),
            DvirDefect("Lights", "Rear", "Trailer"),
            DvirDefect("Reflectors", "Rear", "Trailer"),
            DvirDefect("Step Bumper", "Rear", "Trailer"),
        ).filter { it.type == type }
    }

    fun getAll(user: UserModel): Single<Response<BaseResponse<DvirResponse>>> {
        return api.getAll(user.authToken, user.uniqueDeviceId)
    }

    fun create(
        user: UserModel,
        model: DvirModel,
    ): Single<Response<BaseResponse<Any>>> {
        // toNetwork reduces the nested vehicle to its _id and leaves out dvirId, isResolved,
        // isActive and updatedAt before the model is posted.
        return api.save(user.authToken, user.uniqueDeviceId, model.toNetwork())
    }

    fun delete(
        user: UserModel,
        id: String,
    ): Single<Response<BaseResponse<Any>>> {
        // The id is passed positionally, so it fills dvirId. Every other field, _id included,
        // stays null in the body that is sent.
        return api.delete(user.authToken, user.uniqueDeviceId, DvirModel(id))
    }

}
