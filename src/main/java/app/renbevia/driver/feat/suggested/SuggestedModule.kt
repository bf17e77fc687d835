/*
 * Registers the suggested feature with Koin: one shared repository built from the network service
 * and three database accessors, plus a list view model whose four arguments are resolved by type.
 */
package app.renbevia.driver.feat.suggested

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.feat.suggested.logic.SuggestedRepository
import app.renbevia.driver.feat.suggested.ui.list.SuggestedListViewModel

object SuggestedModule {

    val module = org.koin.dsl.module {
        // A factory, so each request builds a new view model.
        factory {
            SuggestedListViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }

        single {
            provideRepository(
                network = get(),
                db = get()
            )
        }
    }

    private fun provideRepository(network: AppNetwork, db: AppDB): SuggestedRepository {
        return SuggestedRepository(
            network.suggested(),
            db.suggested(),
            db.date(),
            db.event()
        )
    }
}
