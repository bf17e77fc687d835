/*
 * Registers the document feature with Koin: one shared DocRepository over the database's doc DAO,
 * plus the change view model.
 */
package app.renbevia.driver.feat.doc

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.doc.ui.change.DocChangeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object DocModule {

    val module = module {
        // Both constructor arguments are resolved from the container by type.
        viewModel { DocChangeViewModel(get(), get()) }
        single { provideRepository(get()) }
    }


    private fun provideRepository(db: AppDB): DocRepository {
        return DocRepository(db.doc())
    }
}
