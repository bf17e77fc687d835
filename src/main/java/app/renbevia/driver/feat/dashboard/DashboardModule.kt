/*
 * Koin wiring for the dashboard feature: the view model gets six injected dependencies and shares
 * a single DashboardRepository.
 */
package app.renbevia.driver.feat.dashboard

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object DashboardModule {

    val module: Module = module {

        viewModel { DashboardViewModel(get(), get(), get(), get(), get(), get())  }

        // One repository instance serves every injection; the extension below builds it from AppDB
        // and AppPreference.
        single { get<AppDB>().provideRepository(get()) }
    }

    private fun AppDB.provideRepository(preference: AppPreference): DashboardRepository =
        DashboardRepository(dashboard(), preference.dashboard(), preference.eld())
}
