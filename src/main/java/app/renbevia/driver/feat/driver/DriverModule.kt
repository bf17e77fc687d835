/*
 * Registers the driver feature's dependencies with Koin: one shared DriverRepository built from
 * the app network's driver API, and five view models created fresh on each request. Each view
 * model resolves its repositories by type, so the modules providing UserRepository,
 * DeviceRepository, VehicleRepository, OfflineRepository and AppNetwork must also be loaded.
 */
package app.renbevia.driver.feat.driver

import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.driver.logic.DriverRepository
import app.renbevia.driver.feat.driver.ui.assigned.DriverAssignedViewModel
import app.renbevia.driver.feat.driver.ui.list.DriverListViewModel
import app.renbevia.driver.feat.driver.ui.login.CoDriverLoginViewModel
import app.renbevia.driver.feat.driver.ui.selectCoDriver.CoDriverSelectViewModel
import app.renbevia.driver.feat.driver.ui.selected.DriverSelectViewModel
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import org.koin.dsl.module

object DriverModule {
    val module = module {
        // Local helper, called only by the single definition below, that hands the repository the
        // API returned by network.driver().
        fun provideRepository(network: AppNetwork): DriverRepository {
            return DriverRepository(
                api = network.driver(),
            )
        }

        // factory builds a new view model on every injection, so screens never share its state.
        factory {
            DriverAssignedViewModel(
                get<UserRepository>(),
                get<DriverRepository>(),
                get<DeviceRepository>(),
                get<VehicleRepository>(),
                get<OfflineRepository>(),
            )
        }
        factory {
            DriverListViewModel(
                get<UserRepository>(),
                get<DriverRepository>(),
            )
        }
        factory {
            DriverSelectViewModel(
                get<UserRepository>(),
                get<DriverRepository>(),
                get<OfflineRepository>()
            )
        }
        factory {
            CoDriverSelectViewModel(
                get<UserRepository>(),
                get<DriverRepository>(),
            )
        }
        factory {
            CoDriverLoginViewModel(
                get<UserRepository>(),
                get<DriverRepository>(),
            )
        }

        // single keeps one DriverRepository for the container's lifetime, so every view model
        // above gets the same instance.
        single { provideRepository(get<AppNetwork>()) }
    }
}
