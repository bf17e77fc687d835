/*
 * Registers the DVIR feature with Koin: four view models created anew on each request, plus one
 * repository built from the app's network API and database DAO.
 */
package app.renbevia.driver.feat.dvir

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.feat.dvir.logic.DvirRepository
import app.renbevia.driver.feat.dvir.ui.create.DVIRCreateViewModel
import app.renbevia.driver.feat.dvir.ui.defect.DVIRDefectViewModel
import app.renbevia.driver.feat.dvir.ui.info.DVIRInfoViewModel
import app.renbevia.driver.feat.dvir.ui.list.DVIRListViewModel
import org.koin.dsl.module

object DvirModule {

    val module = module {
        factory { DVIRListViewModel(userRepository = get(), repository = get()) }
        factory { DVIRDefectViewModel(repo = get()) }
        factory { DVIRCreateViewModel(userRepository = get(), repository = get()) }
        factory { DVIRInfoViewModel(userRepository = get(), repository = get()) }
        // With single, every request for DvirRepository gets the same instance, built lazily on
        // first use from the AppDB and AppNetwork registered elsewhere.
        single { provideRepository(db = get(), network = get()) }
    }

    private fun provideRepository(
        db: AppDB,
        network: AppNetwork,
    ) = DvirRepository(
        api = network.dvir(),
        dao = db.dvir(),
    )
}
