/*
 * Registers the date feature's dependencies with Koin. The four view models are factories, so each
 * injection builds a new instance, while a single DateRepository is shared. Every constructor
 * argument is looked up in the container by type, so the other repositories and AppDB must be
 * registered in a loaded module.
 */
package app.renbevia.driver.feat.date

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.date.ui.certify.DateCertifyViewModel
import app.renbevia.driver.feat.date.ui.info.DateInfoViewModel
import app.renbevia.driver.feat.date.ui.list.DateListViewModel
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.event.ui.change.EventStatusChangeViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import app.renbevia.driver.feat.violation.logic.ViolationRepository
import org.koin.dsl.module

object DateModule {

    val module = module {
        factory {
            DateInfoViewModel(
                get<UserRepository>(),
                get<EventRepository>(),
                get<DocRepository>(),
                get<DateRepository>(),
                get<ViolationRepository>()
            )
        }

        factory { DateListViewModel(get<UserRepository>(), get<DateRepository>(), get<EventRepository>()) }

        factory { DateCertifyViewModel(get<UserRepository>(), get<DateRepository>(), get<EventRepository>(), get<VehicleRepository>()) }

        factory { EventStatusChangeViewModel(get<UserRepository>(), get<EventRepository>(), get<VehicleRepository>()) }

        // Built on first request and then reused, from the date accessor of the injected AppDB.
        single<DateRepository> { provideRepository(get<AppDB>()) }
    }

    private fun provideRepository(db: AppDB) = DateRepository(db.date())
}
