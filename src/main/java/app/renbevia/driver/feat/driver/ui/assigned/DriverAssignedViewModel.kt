/*
 * Loads the drivers assigned to the stored user, promotes a driver to main user, and removes a
 * co-driver. Each operation sends its request on the io scheduler and reports back through
 * LiveData with postValue, because the callbacks run off the main thread. getData runs once from
 * init and writes to the shared data and state streams. switch and remove instead return a new
 * LiveData for each call. Each operation keeps its own Disposable, which is disposed before a
 * restart and again in onCleared.
 */
package app.renbevia.driver.feat.driver.ui.assigned

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.driver.logic.DriverRepository
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DriverAssignedViewModel (
  val userRepository: UserRepository,
  private val repository: DriverRepository,
  private val deviceRepository: DeviceRepository,
  val vehicleRepository: VehicleRepository,
  private val offlineRepository: OfflineRepository) : BaseViewModel() {

  /**
   * Each slot belongs to one operation, so a new call cancels only the earlier call of the same
   * operation.
   */
  private var disposable: Disposable? = null
  private var disposable2: Disposable? = null
  private var disposable3: Disposable? = null

  private val _data = MutableLiveData<List<DriverModel>>()
  // Getter renamed on the JVM so it does not clash with getData()
  @get:JvmName("getData_2")
  val data: LiveData<List<DriverModel>> = _data

  private val _state = MutableLiveData<ActionState>()
  val state: LiveData<ActionState> = _state

  fun getData() {
    disposable?.dispose()
    disposable = repository
      .getAssigned(userRepository.getUser())
      .subscribeOn(Schedulers.io())
      .subscribe({
        when(it.code()) {
          200 -> {
            // A 200 response with no body or data leaves the list as it was but still reports
            // Success.
            it.body()?.data?.let { r -> _data.postValue(r) }
            _state.postValue(ActionState.Success)
          }
          else -> { _state.postValue(ActionState.UnknownError(it.message())) }
        }
      }, {
        // Any error the request stream signals is reported as ConnectionError, not only network
        // failures.
        _state.postValue(ActionState.ConnectionError)
      })
  }

  fun switch(
    model: DriverModel,
    logoutEventModel: EventModel): LiveData<ActionState> {

    val result = MutableLiveData<ActionState>()
    disposable2?.dispose()
    // The three requests run strictly in order: log out the main user with the given event, assign
    // the chosen driver with this device's Firebase token, then change the vehicle for the
    // resulting user at the current location.
    disposable2 = repository
      .logoutMainUser(userRepository.getUser(), logoutEventModel)
      .flatMap { response ->
        repository.assignCoDriver(
          userRepository.getUser(),
          model.copy(fcm = deviceRepository.getFirebaseToken())
        )
        .map {
          // A non-200 assignment gives a null user, so local storage is left untouched and an
          // empty UserModel goes on to the vehicle change.
          val user = if (it.code() == 200) it.body()?.data
          ?.copy(token = it.body()?.token)
          else null

          // The co-driver becomes the main user, so the stored passwords swap places
          user?.let { model ->
            userRepository.apply {
              // The passwords and sequence id are read before switch() and insertUser run, so the
              // swap uses the values stored before them.
              val savedCoDriverPassword = coDriverPassword
              val coDriverPin = password
              val seqId = getSeqId()
              switch()
              insertUser(model)
              password = savedCoDriverPassword
              coDriverPassword = coDriverPin
              isUserLoggedIn = true
              setCoDriverLoggedIn(true)
              manageSeqId(seqId)
              fetched = false
            }

          }

          user ?: UserModel()
        }
        .flatMap {
          vehicleRepository.change(it, vehicleRepository.getVehicle().toNetwork(
            getLocation()))
        }
        .doOnSuccess {
          if(it.code() == 200) {
            result.postValue(ActionState.Success)
          }
        }
    }
    .subscribeOn(Schedulers.io())
    .subscribe({
      // The outcome here depends only on the vehicle-change response code. A failure in any of the
      // three requests arrives in the error branch instead.
      if (it.code() == 200) {

        val user = it.body()?.data

        result.postValue(ActionState.Success)
      } else {
        result.postValue(
          ActionState.UnknownError(
            it.message()
          )
        )
      }
    }) {
      result.postValue(ActionState.ConnectionError)
    }

    return result
  }

  fun remove(coDriverId: String): MutableLiveData<ActionState> {
    val result = MutableLiveData<ActionState>()

    disposable3?.dispose()
    disposable3 = repository
      .removeCoDriver(userRepository.getUser(),
      DriverModel(_id = coDriverId)
      )
      .subscribeOn(Schedulers.io())
      .subscribe({
        // On success, every local trace of the co-driver is cleared: the logged-in flag, id,
        // password and name.
        if (it.code() == 200) {
          userRepository.setCoDriverLoggedIn(false)
          userRepository.updateCoDriver("")
          userRepository.coDriverPassword = ""
          userRepository.coDriverFullName = ""
          result.postValue(ActionState.Success)
        } else {
          // The raw HTTP code and error body text are passed on, and the text is empty when there
          // is no error body.
          result.postValue(
              ActionState.UnhandledError(
              it.code(),
              it.errorBody()?.string() ?: ""
            )
          )
        }
      }, {
        result.postValue(ActionState.ConnectionError)
      })

    return result
  }

  /**
   * Disposing all three subscriptions stops late callbacks from posting once the view model is
   * gone.
   */
  override fun onCleared() {
    super.onCleared()
    disposable?.dispose()
    disposable2?.dispose()
    disposable3?.dispose()
  }

  init {
    getData()
  }

}
