package app.renbevia.driver.feat.device

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.renbevia.driver.AppTest
import app.renbevia.driver.R
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class DarkModeTest : AppTest() {

    @After
    fun dayAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    /** The night configuration is in effect, and with it the app's dark background. */
    private fun SplashActivity.isNight(): Boolean {
        val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        assertEquals(night, getColor(R.color.bg) == 0xFF121212.toInt())
        return night
    }

    @Test
    fun toggleIsKeptAndEveryActivityAppliesIt() {
        val home = openHome()
        val device = GlobalContext.get().get<DeviceRepository>()
        assertFalse(device.isDarkModeOn)

        // The dashboard's first toolbar button switches to dark mode and keeps the choice.
        home.view<View>(R.id.buttonFirst).click()
        assertTrue(device.isDarkModeOn)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A later start (day mode in effect again) opens its activities dark, from the kept choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        assertTrue(launch(SplashActivity::class.java).isNight())

        device.isDarkModeOn = false
        assertFalse(launch(SplashActivity::class.java).isNight())
    }
}
