/*
 * Fragment base whose dark-mode check reads the configuration's night bits, answering false when
 * resources throw, as before the fragment is attached.
 */
package app.renbevia.driver.base

import android.content.res.Configuration
import androidx.fragment.app.Fragment

open class BaseFragment: Fragment() {

    fun isDarkModeOn(): Boolean {
        return try {
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }catch (e: Exception){
            false
        }
    }
}
