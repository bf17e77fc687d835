/*
 * Registers the offline feature with Koin. It provides one shared OfflineRepository, built from
 * the network, database and preference providers plus the location and ELD repositories, and a new
 * OfflineViewModel each time one is injected.
 */
package app.renbevia.driver.feat.offline

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.feat.eld.logic.EldRepository
import app.renbevia.driver.feat.location.logic.LocationRepository
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.offline.ui.OfflineViewModel
import org.koin.dsl.module

object OfflineModule {

    val module = module {
        fun provideRepository(
            network: AppNetwork,
            repository: LocationRepository,
            db: AppDB,
            preference: AppPreference,
            eldRepository: EldRepository
        ): OfflineRepository {
            return OfflineRepository(
                network.offline(),
                repository,
                db.offline(),
                db.location(),
                preference.user(),
                eldRepository
            )
        }

        // Because this is single, every injection gets the same repository. The five get() calls
        // are resolved by type in provideRepository's parameter order.
        single { provideRepository(get(), get(), get(), get(), get()) }
        // Because this is factory, each request builds a fresh view model, with both arguments
        // resolved from the graph.
        factory { OfflineViewModel(get(), get()) }
    }
}
