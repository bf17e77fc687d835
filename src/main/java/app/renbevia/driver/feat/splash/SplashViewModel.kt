/*
 * Passes the stored user and vehicle from their repositories to the splash screen. It keeps no
 * state of its own, so each getter reads through on every call.
 */
package app.renbevia.driver.feat.splash

import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

class SplashViewModel(private val repository: UserRepository, private val vehicleRepository: VehicleRepository) : BaseViewModel() {
   fun getUser(): UserModel = repository.getUser()
   fun getVehicle(): VehicleModel = vehicleRepository.vehicle

   fun clearUser() = repository.clearUser()
}
