/*
 * Registers the event feature's three view models with Koin, along with one shared EventRepository
 * assembled from dashboard preferences, event database access and the event network service.
 */
package app.renbevia.driver.feat.event

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.event.ui.add.AddEventViewModel
import app.renbevia.driver.feat.event.ui.change.EventStatusChangeViewModel
import app.renbevia.driver.feat.event.ui.edit.EditEventViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object EventModule {
    /**
     * With createdAtStart false, nothing here is built when Koin starts; each definition is
     * created on first request.
     */
    val module = module(createdAtStart = false) {
        viewModel { EventStatusChangeViewModel(get(), get(), get()) }
        viewModel { EditEventViewModel(get(), get()) }
        viewModel { AddEventViewModel(get(), get()) }
        // As a single, one repository instance is shared by every view model resolving it.
        single { provideRepository(get(), get(), get()) }
    }
    private fun provideRepository(db: AppDB, preference: AppPreference, network: AppNetwork) = EventRepository(preference.dashboard(), db.event(), network.event())
}
