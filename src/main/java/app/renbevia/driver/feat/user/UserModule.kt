/*
 * Registers the user feature's Koin bindings: two view models and one shared UserRepository. Koin
 * resolves every get() by type from the container, so the repository is built once from the
 * app-wide network, database and preference objects.
 */
package app.renbevia.driver.feat.user

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.user.ui.login.UserLoginViewModel
import app.renbevia.driver.feat.user.ui.logout.UserLogoutViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object UserModule {
    val module = module {
        viewModel { UserLoginViewModel(get(), get(), get()) }
        viewModel { UserLogoutViewModel(get(), get()) }
        single {
            provideRepository(get(), get(), get())

        }
    }

    private fun provideRepository(
        appNetwork: AppNetwork,
        db: AppDB,
        pref: AppPreference
    ): UserRepository {
        // The repository is given only the auth API from appNetwork, and it receives pref twice:
        // once through pref.user() and once as the whole object.
        return UserRepository(appNetwork.auth(), pref.user(), pref, db)
    }
}
