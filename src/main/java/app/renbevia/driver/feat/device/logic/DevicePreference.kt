/*
 * Keeps the push token, dark mode flag and install flag in SharedPreferences, and each property
 * reads or writes its own key on every access.
 */
package app.renbevia.driver.feat.device.logic

import android.content.SharedPreferences

import app.renbevia.driver.base.BasePreference

class DevicePreference(private val preference: SharedPreferences) : BasePreference() {


    /**
     * The elvis fallback covers a null return, so an unset token reads as an empty string.
     */
    var firebaseToken: String
        get() = preference.getString("firebaseToken", "") ?: ""
        set(value) = preference.edit().putString("firebaseToken", value).apply()

    var isDarkModeOn: Boolean
        get() = preference.getBoolean("isDarkModeOn", false)
        set(value) = preference.edit().putBoolean("isDarkModeOn", value).apply()

    var appInstall: Boolean
        get() = preference.getBoolean("appInstall", false)
        set(value) = preference.edit().putBoolean("appInstall", value).apply()
}
