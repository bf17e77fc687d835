/*
 * Registers the feedback feature with Koin: one shared repository over the network's feedback API,
 * and view models built from the user, feedback and vehicle repositories.
 */
package app.renbevia.driver.feat.feedback

import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.feat.feedback.logic.FeedbackRepository
import app.renbevia.driver.feat.feedback.ui.FeedbackViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import org.koin.dsl.module

object FeedbackModule {

    val module = module {
        // 将用户反馈单例化
        single {
            FeedbackRepository(get<AppNetwork>().feedback())
        }

        // 将用户反馈依赖注入 ViewModel
        factory {
            // A factory rather than a single, so each injection gets a new view model.
            FeedbackViewModel(get<UserRepository>(), get<FeedbackRepository>(), get<VehicleRepository>())
        }
    }

}
