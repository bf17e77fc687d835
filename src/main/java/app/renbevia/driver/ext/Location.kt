/*
 * Picks the current fix, either ELD or GPS, and describes coordinates relative to the nearest city
 * in a bundled JSON list. loadCities fills the shared CityObject.cities list from an asset, and it
 * must run before calculatedLocation, which scans that list through distance and keeps the closest
 * city. distance gives great-circle miles plus the 16-point compass direction of the point as seen
 * from the city, formatted as text like "3.2mi NE of City, ST".
 */
package app.renbevia.driver.ext

import app.renbevia.driver.app.App
import app.renbevia.driver.base.CityModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.location.CityObject
import app.renbevia.driver.feat.location.logic.AddressModel
import app.renbevia.driver.feat.location.logic.LocationModel

import io.reactivex.rxjava3.core.Single

import java.io.IOException

import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

import org.json.JSONArray
import org.json.JSONException

fun getLocation() : LocationModel? {
    val location : LocationModel?
    if (EldService.isConnected()) {
        // The ELD fix is used only while the ELD is connected and both coordinates are non-null
        // and are neither 0.0 nor -1.0. Otherwise the GPS fix is returned, which may itself be
        // null.
        if (App.eldLocation?.latitude == null || App.eldLocation?.longitude == null
            || App.eldLocation?.latitude == 0.0 || App.eldLocation?.longitude == 0.0
            || App.eldLocation?.latitude == -1.0 || App.eldLocation?.longitude == -1.0
        ) {
            location = App.gpsLocation
        } else
            location = App.eldLocation
    } else
        location = App.gpsLocation
    return location
}

/**
 * The same fix as getLocation(), read as a property.
 */
val location: LocationModel?
    @JvmName("location") get() = getLocation()

fun calculatedLocation(lat : Double, lon : Double) : LocationModel {
    var minDist = Double.MAX_VALUE
    var retLocation : LocationModel? = null
    for (city in CityObject.cities) {
        // A null result from distance counts as 0.0 miles, which beats any real distance.
        val dist = distance(lat, lon, city.lat, city.lng, city.city, city.state)?.dist ?: 0.0
        if (dist < minDist) {
            minDist = distance(lat, lon, city.lat, city.lng, city.city, city.state)?.dist ?: 0.0
            // The result keeps the input coordinates and takes only the description text and state
            // from the city.
            retLocation = LocationModel(
                lat, lon,
                distance(lat, lon, city.lat, city.lng, city.city, city.state)?.name ?: "",
                distance(lat, lon, city.lat, city.lng, city.city, city.state)?.state ?: ""
            )
        }
    }
    // With an empty city list, the result is a placeholder at 0,0 with a blank name and state.
    if (retLocation == null)
        retLocation = LocationModel(0.0, 0.0, "", "")
    return retLocation
}

fun loadCities() {
    // Clearing first means a second call replaces the list instead of appending duplicates.
    CityObject.cities.clear()
    try {
        try {
            val obj = JSONArray(loadJSONFromAsset())
            for (i in 0 until obj.length()) {
                try {
                    val cityObj = obj.getJSONObject(i)
                    val city = cityObj.get("City").toString()
                    val state = cityObj.get("State").toString()
                    // Decimal commas are accepted, so "40,7" becomes 40.7. An unparsable value
                    // becomes 0.0.
                    val lat = cityObj.getString("Lat").replace(",", ".").toDoubleOrNull() ?: 0.0
                    val lng = cityObj.getString("Lon").replace(",", ".").toDoubleOrNull() ?: 0.0

                    val cityModel = CityModel(city, state, lat, lng)

                    CityObject.cities.add(cityModel)
                } catch (e: JSONException) {
                    // A malformed entry is skipped, and loading continues with the next one.
                    e.printStackTrace()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        // Any other failure is logged, and the cities added so far are kept.
        e.printStackTrace()
    }
}

fun getCalculatedLocation(latitude : Double, longitude : Double) : Single<LocationModel> {
    // The search is deferred until subscription and runs on whatever scheduler the subscriber
    // chooses.
    return Single.fromCallable{
        calculatedLocation(latitude, longitude)
    }
}

private fun loadJSONFromAsset(): String? {
    var json: String?
    try {
        val file = App.instance?.assets?.open("csvjson.json")
        // The buffer is sized from available() and filled by one read. With no App instance, the
        // file is null and the buffer is empty.
        val size: Int = file?.available() ?: 0
        val buffer = ByteArray(size)
        file?.read(buffer)
        file?.close()
        json = String(buffer)
    } catch (ex: IOException) {
        ex.printStackTrace()
        return null
    }
    return json
}

fun distance(
    lat1: Double,
    lon1: Double,
    lat2: Double,
    lon2: Double,
    city : String,
    state : String
): AddressModel? {
    var theta: Double
    var dist: Double
    val radlat1 = deg2rad(lat1)
    val radlon1 = deg2rad(lon1)
    val radlat2 = deg2rad(lat2)
    val radlon2 = deg2rad(lon2)
    theta = radlon1 - radlon2
    // Spherical law of cosines, scaled by 6371 km and then converted to miles. Two points one
    // degree of latitude apart on the same meridian give about 111.2 km, or 69.1 mi.
    dist = sin(radlat1) * sin(radlat2) + cos(radlat1) * cos(radlat2) * cos(theta)
    dist = acos(dist) * 6371
    dist *= 0.621371 //to miles
    val sides = arrayOf(
        "N",
        "NNE",
        "NE",
        "ENE",
        "E",
        "ESE",
        "SE",
        "SSE",
        "S",
        "SSW",
        "SW",
        "WSW",
        "W",
        "WNW",
        "NW",
        "NNW"
    )
    // Normalised to the range 0 to 360 degrees.
    val bearing = (rad2deg(atan2(sin(theta) * cos(radlat1), cos(radlat2) * sin(radlat1) - sin(radlat2) * cos(radlat1) * cos(theta))) + 360.0) % 360.0
    // Adding 11.25 centers each 22.5-degree sector on its heading. A bearing of 350 gives 16 % 16
    // = 0, which is N. A bearing of 40 gives index 2, which is NE.
    var side = sides[((bearing + 11.25) / 22.5).toInt() % 16]
    return try {
        // Formats with the device's default locale, so the decimal separator can be a comma.
        val distStr = String.format("%.01f", dist)
        var name = "${distStr}mi $side of $city, $state"
        // Holds the raw distance in miles, the formatted text and the state.
        AddressModel(dist, name, state)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/*::	This function converts decimal degrees to radians			 :*/
private fun deg2rad(deg: Double): Double {
    return deg * Math.PI / 180.0
}

/*::	This function converts radians to decimal degrees			 :*/
private fun rad2deg(rad: Double): Double {
    return rad * 180.0 / Math.PI
}
