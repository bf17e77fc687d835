/*
 * Registers the device feature in Koin: one shared DeviceRepository assembled from the preference
 * and network device sources, plus a DeviceInfoViewModel whose constructor argument Koin resolves.
 */
package app.renbevia.driver.feat.device

import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.device.ui.info.DeviceInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

//region:: Feature Modules

object DeviceModule {
    private fun provideRepository(
        network: AppNetwork,
        preference: AppPreference,
    ): DeviceRepository {
        return DeviceRepository(preference.device(), network.device())
    }

    /**
     * With createdAtStart = false, the single is built on first request rather than at startup.
     */
    val module = module(createdAtStart = false) {
        viewModel { DeviceInfoViewModel(get()) }
        single { provideRepository(get(), get()) }
    }
}


//endregion
