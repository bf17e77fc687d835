/*
 * Registers this feature's Koin bindings: two view models created fresh on each request, plus one
 * shared DotRepository. The repository gets its API from AppNetwork.inspection() and its DAO from
 * AppDB.event().
 */
package app.renbevia.driver.feat.dot

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.dot.logic.DotRepository
import app.renbevia.driver.feat.dot.ui.DotViewModel
import app.renbevia.driver.feat.dot.ui.info.DotInfoViewModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object DotModule {

    val module = module {
        viewModel {
            DotViewModel(
                get<UserRepository>(),
                get<DotRepository>(),
            )
        }
        // Unlike DotViewModel, this view model gets no DotRepository; it is built from the user,
        // event, doc, date and vehicle repositories.
        viewModel {
            DotInfoViewModel(
                get<UserRepository>(),
                get<EventRepository>(),
                get<DocRepository>(),
                get<DateRepository>(),
                get<VehicleRepository>(),
            )
        }
        single {
            DotRepository(
                get<AppNetwork>().inspection(),
                get<AppDB>().event(),
            )
        }
    }
}
