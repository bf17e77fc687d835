/*
 * Koin factory: each injection builds a new SplashViewModel from two repositories.
 */
package app.renbevia.driver.feat.splash

import org.koin.dsl.module

object SplashModule {
   val module = module {
      factory { SplashViewModel(get(), get()) }
   }
}
