/*
 * Registers a Koin module that supplies LocationRepository, built from location() of AppNetwork
 * and location() of AppDB.
 */
package app.renbevia.driver.feat.location

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.feat.location.logic.LocationRepository
import org.koin.dsl.module

object LocationModule {
    val module = module {
        // Created once on first request and then shared by every caller.
        single {
            LocationRepository(get<AppNetwork>().location(), get<AppDB>().location())
        }
    }
}
