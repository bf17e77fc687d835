/*
 * Empty ViewModel base that adds nothing to the androidx ViewModel.
 */
package app.renbevia.driver.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

}
