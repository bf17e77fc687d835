/*
 * Registers the refresh feature with Koin as a view model factory plus one shared RefreshUseCase.
 * The use case is built from the refresh sources that AppNetwork and AppDB expose, together with
 * four repositories taken from the container.
 */
package app.renbevia.driver.feat.refresh

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.refresh.logic.RefreshUseCase
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.violation.logic.ViolationRepository

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object RefreshModule {

    val module  : Module = module {
        viewModel {
            // Each get() resolves by the constructor parameter's type, so all five types need a
            // binding in some loaded module; a missing one fails only when the view model is first
            // created.
            RefreshViewModel(get(), get(), get(), get(), get())
        }

        // Because this is a single, one RefreshUseCase is shared by every RefreshViewModel for the
        // container's lifetime.
        single{ provideRepository(get(),get(),get(),get(), get(), get())}
    }

    // Note the argument order: the use case takes the dashboard repository before the event repository.
    private fun provideRepository(network  : AppNetwork,
                                  db  : AppDB,
                                  user  : UserRepository,
                                  event  : EventRepository,
                                  dashBoard  : DashboardRepository,
                                  violation  : ViolationRepository) = RefreshUseCase(network.refresh(),
            db.refresh(),user, dashBoard, event, violation)
}
