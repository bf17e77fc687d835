/*
 * Registers the stored feature with Koin. Both view models are factories, built fresh for each
 * request. StoredRepository is one shared single, built from the network stored() service and the
 * database unevent() accessor.
 */
package app.renbevia.driver.feat.stored

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.stored.ui.info.StoredInfoViewModel
import app.renbevia.driver.feat.stored.ui.list.StoredListViewModel
import org.koin.dsl.module

object StoredModule {
   val module = module {
      factory { StoredListViewModel(get(), get(), get(), get()) }
      factory { StoredInfoViewModel(get(), get(), get(), get()) }
      single { StoredRepository(get<AppNetwork>().stored(), get<AppDB>().unevent()) }
   }
}
