/*
 * Koin wiring for violations: one shared ViolationRepository is built over AppDB's violation DAO,
 * and each ViolationViewModel takes its constructor argument from get().
 */
package app.renbevia.driver.feat.violation

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.feat.violation.logic.ViolationRepository
import app.renbevia.driver.feat.violation.ui.ViolationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ViolationModule {
    val module = module {
        fun provideRepository(db: AppDB): ViolationRepository =
            ViolationRepository(db.violation())

        viewModel {
            ViolationViewModel(get())
        }
        // A single, so every resolver shares one repository.
        single {
            provideRepository(get())
        }
    }
}
