/*
 * Exposes the dark-mode flag stored in DeviceRepository, passing every read and write straight
 * through to the repository.
 */
package app.renbevia.driver.feat.device.ui.info

import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.device.logic.DeviceRepository

class DeviceInfoViewModel(private val repository: DeviceRepository) : BaseViewModel() {

    fun setDarkModeOn(value: Boolean) { this.repository.isDarkModeOn = value }
    fun isDarkModeOn() = this.repository.isDarkModeOn
}
