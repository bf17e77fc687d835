/*
 * Registers one shared EldRepository in Koin, built from the eld() values of AppPreference and
 * AppNetwork, both resolved from the same graph.
 */
package app.renbevia.driver.feat.eld

import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.feat.eld.logic.EldRepository
import org.koin.dsl.module

object EldModule {

    val module = module {
        single {
            EldRepository(
                get<AppPreference>().eld(),
                get<AppNetwork>().eld()
            )
        }
    }
}
