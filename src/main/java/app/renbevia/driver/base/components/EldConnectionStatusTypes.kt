package app.renbevia.driver.base.components

import app.renbevia.driver.R

/**
 * Looks of EldConnectionStatusView. Colours, text and images are resource ids; a null stroke or
 * image means none.
 */
enum class EldConnectionStatusTypes(
    val bgColor: Int,
    val strokeColor: Int?,
    val textColor: Int,
    val text: Int,
    val imageStart: Int?,
    val imageEnd: Int?
) {
    CONNECTED(R.color.bg_color_surface, R.color.green, R.color.green, R.string.connected, R.drawable.ic_bluetooth_on, null),
    DISCONNECTED(R.color.error_light, R.color.error, R.color.on_error_light, R.string.disconnected, R.drawable.ic_bluetooth_off, null)
}
