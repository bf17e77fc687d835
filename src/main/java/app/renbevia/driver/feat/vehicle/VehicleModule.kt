/*
 * Registers the vehicle feature with Koin: one shared VehicleRepository built from the app's
 * preference, network and database holders, and view models created fresh per request that receive
 * it along with UserRepository.
 */
package app.renbevia.driver.feat.vehicle

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import app.renbevia.driver.feat.vehicle.ui.change.VehicleChangeViewModel
import app.renbevia.driver.feat.vehicle.ui.list.VehicleListViewModel

import org.koin.core.module.Module
import org.koin.dsl.module

object VehicleModule {

    /**
     * Pulls the vehicle-specific preference, API and DAO pieces from the app-wide holders, in the
     * order VehicleRepository's constructor takes them.
     */
    private fun provideRepository(
        networkApp: AppNetwork,
        prefApp: AppPreference,
        dbApp: AppDB
    ): VehicleRepository =
            VehicleRepository(
                    prefApp.vehicle(), networkApp.vehicle(), dbApp.vehicle()
            )

    val module: Module = module {

        factory { VehicleListViewModel(get<UserRepository>(), get<VehicleRepository>()) }
        factory { VehicleChangeViewModel(get<UserRepository>(), get<VehicleRepository>()) }

        // The three get() calls resolve AppNetwork, AppPreference and AppDB by parameter type, so
        // each must be registered in some Koin module.
        single { provideRepository(get(), get(), get()) }
    }
}
