/*
 * Holds one process-wide mutable list of CityModel entries, starting empty.
 */
package app.renbevia.driver.feat.location

import app.renbevia.driver.base.CityModel

object CityObject {
    var cities: ArrayList<CityModel> = arrayListOf()
}
