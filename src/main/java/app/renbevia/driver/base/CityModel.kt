/*
 * Plain data holder for a city, its state and its coordinates.
 */
package app.renbevia.driver.base

data class CityModel(
    val city: String,
    val state: String,
    val lat: Double,
    val lng: Double
)
