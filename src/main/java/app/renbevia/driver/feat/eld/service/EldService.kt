/*
 * Keeps a Bluetooth link to one configured ELD and turns its readings into the app's shared ELD
 * model and hours-of-service events. A start intent stores the device address, name and type, and
 * initialize picks one of two paths: an EldManager scan, or classic discovery followed by a
 * TrackerManager connect. Connection callbacks go through onConnected and onDisconnected, which
 * update the companion LiveData and the notification and report the status to the server when a
 * user is logged in. Data callbacks copy readings into AppNotificationCenter.eld and
 * eldRepository.model, set the driving flag from speed, and write engine and duty events. Tracker
 * telemetry is split into live and stored handling by comparing each event's time with
 * connectTime, and the work runs on Rx schedulers. Both managers live in the companion object, so
 * the static firmware helpers reach the same tracker that the running instance uses.
 */
package app.renbevia.driver.feat.eld.service

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.createEventData
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.formatToUTCInSecond
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.location
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.feat.dashboard.logic.DutyModel
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticType
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.logic.EldRepository
import app.renbevia.driver.feat.eld.ui.EldNotification
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.location.logic.LocationRepository
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import com.sollaria.eldblelib.EldBleConnectionStateChangeCallback
import com.sollaria.eldblelib.EldBleDataCallback
import com.sollaria.eldblelib.EldBleScanCallback
import com.sollaria.eldblelib.EldBroadcast
import com.sollaria.eldblelib.EldBroadcastTypes
import com.sollaria.eldblelib.EldDataRecord
import com.sollaria.eldblelib.EldEngineStates
import com.sollaria.eldblelib.EldFuelRecord
import com.sollaria.eldblelib.EldManager
import com.sollaria.eldblelib.EldScanObject
import com.pt.sdk.BaseRequest
import com.pt.sdk.BaseResponse
import com.pt.sdk.SystemVar
import com.pt.sdk.TSError
import com.pt.sdk.TelemetryEvent
import com.pt.sdk.TrackerManager
import com.pt.sdk.TrackerManagerCallbacks
import com.pt.sdk.request.GetStoredEventsCount
import com.pt.sdk.request.GetSystemVar
import com.pt.sdk.request.GetTrackerInfo
import com.pt.sdk.request.GetVehicleInfo
import com.pt.sdk.request.RetrieveStoredEvents
import com.pt.sdk.request.SetSystemVar
import com.pt.sdk.request.inbound.SPNEventRequest
import com.pt.sdk.request.inbound.StoredTelemetryEventRequest
import com.pt.sdk.request.inbound.TelemetryEventRequest
import com.pt.sdk.response.ClearDiagTroubleCodesResponse
import com.pt.sdk.response.ClearStoredEventsResponse
import com.pt.sdk.response.ConfigureSPNEventResponse
import com.pt.sdk.response.GetDiagTroubleCodesResponse
import com.pt.sdk.response.GetStoredEventsCountResponse
import com.pt.sdk.response.GetSystemVarResponse
import com.pt.sdk.response.GetTrackerInfoResponse
import com.pt.sdk.response.GetVehicleInfoResponse
import com.pt.sdk.response.RetrieveStoredEventsResponse
import com.pt.sdk.response.SetSystemVarResponse
import com.pt.sdk.response.outbound.AckStoredEvent
import com.pt.ws.TrackerInfo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import no.nordicsemi.android.ble.observer.ConnectionObserver

import org.koin.android.ext.android.inject

import timber.log.Timber

import kotlin.math.roundToInt

/**
 * A started, unbound service. The fields below belong to the instance, while the device managers
 * and the connection LiveData are static in the companion.
 */
class EldService : Service() {

    /**
     * Koin's inject is lazy, so each repository is resolved on first use rather than when the
     * service is constructed.
     */
    private val offlineRepository by inject<OfflineRepository>()
    private val eventRepository by inject<EventRepository>()
    private val userRepository by inject<UserRepository>()
    private val storedRepository by inject<StoredRepository>()
    private val eldRepository by inject<EldRepository>()
    private val vehicleRepository by inject<VehicleRepository>()
    private val locationRepository by inject<LocationRepository>()

    /**
     * Set in onCreate and again before each discovery. A null adapter means the device has no
     * Bluetooth, and the discovery path then stops the service.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Holds only the most recent eldRepository subscription, because each update or status call
     * assigns it again. onDestroy disposes whatever it holds at that time.
     */
    private var disposable: Disposable? = null
    private var locationDisposable: Disposable? = null
    /**
     * Collects the Single for every processed telemetry event. It is created in onCreate and
     * disposed in onDestroy, which cancels event work that is still pending.
     */
    private var ptEventDisposable: CompositeDisposable? = null
    private var uploadDisposable: CompositeDisposable? = null

    private var isDrivingModeCreated: Boolean = false
    private var zeroVelocityFlag: Boolean = false
    /**
     * These flags turn repeated engine readings into single transitions. For example, two
     * ENGINE_ON data records in a row create one ENG_UP_NORMAL event. The EldManager path uses
     * only isEngineOn, and the tracker path keeps both flags.
     */
    private var isEngineOn: Boolean = false
    private var isEngineOff: Boolean = false
    private var isLocationUpdate: Boolean = true

    /**
     * Filled from the ACTION_START extras and reused by ACTION_RECONNECT. They start empty in a
     * new instance, and initialize does nothing while the address is empty.
     */
    private var deviceAddress: String = ""
    private var deviceName: String = ""
    private var deviceType: String = ""
    /**
     * UTC time of the latest connection, taken from longTimeInUTC in onConnected. It stays 0 until
     * the first connection.
     */
    private var connectTime: Long = 0
    /**
     * RSSI of the last matching EldManager scan result. It is published as a string in the model
     * passed to onNewELd.
     */
    private var deviceStrength: Int? = 0

    /**
     * Receives classic discovery results from initializePT30. On a broadcast for the configured
     * address, it builds a fresh TrackerManager and connects with auto-connect and 3 retries
     * spaced 1000 ms apart. Each further broadcast for the same device repeats this.
     */
    private val discoveryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothDevice.ACTION_FOUND == intent.action) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // When the RSSI extra is missing, the default Short.MIN_VALUE is used and would be
                // published as the strength "-32768".
                val strength = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE)
                // Only the strength of the configured device is published.
                AppNotificationCenter.eld.value?.takeIf { device?.address == deviceAddress }?.run {
                    // The copy keeps every other field of the current model and replaces only the
                    // strength. Writing the repository and the notification center together keeps
                    // the two equal. When no model is published yet, nothing is written.
                    copy(strength = strength.toString()).apply {
                        eldRepository.model = this
                        AppNotificationCenter.setEld(this)
                    }
                }
                // The address check is repeated here because the block above runs only when a
                // model already exists. The connect must happen even before any model is
                // published.
                if (device != null && device.address == deviceAddress) {
                    initTracker()
                    pt30Manager?.connect(device)
                        ?.useAutoConnect(true)
                        ?.retry(3,1000)
                        ?.enqueue()
                }
            }
        }
    }

    /**
     * Connection lifecycle for the tracker path. onDeviceReady runs once the link is usable and
     * sends the setup in order: system variables, a possible firmware update, then four queries
     * whose responses arrive through pt30Listener.
     */
    private val bluetoothListener = object : ConnectionObserver {
        override fun onDeviceConnected(device: BluetoothDevice) {
            onConnected()
        }
        override fun onDeviceReady(device: BluetoothDevice) {
            // Enables live and stored events and sets the periodic event gap to "2", in whatever
            // unit the tracker uses. This is sent before the queries, so later telemetry follows
            // these settings.
            setPeriodTime("2")
            updateFirmware()
            // Only the tracker info response leads to further work, namely the ELD registration in
            // onNewELd and a system variable query. The other three responses are only logged.
            pt30Manager?.sendRequest(GetTrackerInfo(), null, null)
            pt30Manager?.sendRequest(GetVehicleInfo(), null, null)
            pt30Manager?.sendRequest(RetrieveStoredEvents(), null, null)
            pt30Manager?.sendRequest(GetStoredEventsCount(), null, null)
        }
        override fun onDeviceDisconnecting(device: BluetoothDevice) {
        }
        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            // needStop is false, so the service keeps running and the auto-connect requested in
            // discoveryReceiver can bring the link back.
            onDisconnected(false)
        }
        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {}
        override fun onDeviceConnecting(device: BluetoothDevice) {}
    }

    /**
     * Callers drive the service only through the companion's start, stop and reconnect intents, so
     * binding returns null.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * onCreate runs before the first onStartCommand, so both CompositeDisposables exist before any
     * event can be added to them.
     */
    override fun onCreate() {
        super.onCreate()
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        ptEventDisposable = CompositeDisposable()
        uploadDisposable = CompositeDisposable()
    }

    /**
     * Teardown order: stop listening for discovery, cancel all subscriptions, then close the
     * tracker manager and clear its static reference. After that, isFirmwareUpdate and
     * updateFirmware in the companion return null.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterReceiver()
        disposable?.dispose()
        locationDisposable?.dispose()
        ptEventDisposable?.dispose()
        uploadDisposable?.dispose()
        pt30Manager?.close()
        pt30Manager = null
    }
    private fun initTracker(){
        // The manager of an earlier find is closed, or its auto-connect would hold a second link.
        pt30Manager?.close()
        // Both listeners are attached before discoveryReceiver calls connect, so the first
        // connection events and responses already reach this service.
        pt30Manager = TrackerManager(this).also {
            it.setTrackerManagerCallbacks(pt30Listener)
           it.setConnectionObserver(bluetoothListener)
        }
    }
    /**
     * START_STICKY asks the system to recreate the service after it is killed. A recreated
     * instance gets a null intent, which matches no branch, so nothing connects until a new
     * command arrives.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
                // Missing extras become empty strings. initialize then ignores an empty address or
                // an unknown type.
                deviceType = intent?.getStringExtra("type") ?: ""
                deviceName = intent?.getStringExtra("deviceName") ?: ""
                deviceAddress = intent?.getStringExtra("deviceAddress") ?: ""
                initialize()
            }
            ACTION_RECONNECT -> {
                initialize()
            }
            // onDisconnected(true) calls stopSelf only from the status-call callbacks. When no
            // user is logged in, the service is stopped here.
            ACTION_STOP -> {
                // Both managers are torn down whichever type is active, and a null manager is
                // skipped. onDisconnected(true) then reports the disconnected status.
                pt30Manager?.disconnect()
                pt30Manager?.close()
                iOSXManager?.DisconnectEld()
                onDisconnected(true)
                if (!userRepository.getUser().isLogged()) stopSelf()
            }
        }
        return START_STICKY
    }

    private fun initialize() {
        // An empty address, or a type other than "sollaria" or "pt30", does nothing.
        if (deviceAddress.isNotEmpty()) {
            when (deviceType) {
                "sollaria" -> initializeSollaRia()
                "pt30" -> initializePT30()
            }
        }
    }

    /**
     * The discovery path. startDiscovery results arrive as ACTION_FOUND broadcasts in
     * discoveryReceiver, which makes the connection.
     */
    private fun initializePT30() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            stopSelf()
            return
        }
        bluetoothAdapter?.startDiscovery()
        kotlin.runCatching {
            // The receiver is unregistered first, so repeated reconnects never register it twice.
            // A failure during registration is swallowed by runCatching.
            unRegisterReceiver()
            val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
            registerReceiver(discoveryReceiver, filter)
        }
    }

    /**
     * unregisterReceiver throws when the receiver is not registered. runCatching ignores that, so
     * this can run in onDestroy and before every registration.
     */
    internal fun unRegisterReceiver() {
        runCatching {
            unregisterReceiver(discoveryReceiver)
        }
    }

    /**
     * Gets the EldManager with a fixed string argument, drops any earlier link, then scans.
     * Results go to scanCallback, and errors from the disconnect or the scan are swallowed.
     */
    private fun initializeSollaRia() {
        iOSXManager = EldManager.GetEldManager(this, "123456789A")
        runCatching {
            iOSXManager?.DisconnectEld()
            iOSXManager?.ScanForEld(scanCallback)
        }
    }

    /**
     * Every state value other than 2 goes to onDisconnected(false), so the service keeps running
     * after a drop.
     */
    private val iOSXStateCallback: EldBleConnectionStateChangeCallback = object :
        EldBleConnectionStateChangeCallback() {
        override fun onConnectionStateChange(newState: Int) {
            super.onConnectionStateChange(newState)
            // 2 is the connected state
            if (newState == 2) {
                onConnected()
            } else
                onDisconnected(false)
        }
    }

    /**
     * Handles the four record types requested in ConnectToEld. Data records update the model,
     * location, engine events and driving flag. Cached records update only the model. Engine and
     * fuel records change nothing.
     */
    private val iOSXDataCallback: EldBleDataCallback = object : EldBleDataCallback() {
        override fun OnDataRecord(
            dataRec: EldBroadcast?,
            types: EldBroadcastTypes?
        ) {
            super.OnDataRecord(dataRec, types)
            when (types) {
                EldBroadcastTypes.ELD_ENGINE_RECORD -> {
                }
                EldBroadcastTypes.ELD_DATA_RECORD -> {
                    (dataRec as? EldDataRecord)?.apply {

                        // A property getter that throws is replaced by 0.0, so a record without a
                        // position still updates the model at 0,0.
                        val lat = runCatching {
                            latitude
                        }.getOrDefault(0.0)
                        val lng = runCatching {
                            longitude
                        }.getOrDefault(0.0)
                        // Kilometres to miles, floored to two decimals and then rounded to an Int
                        // for miles. For example, 1000.0 km becomes 621.37 and then 621.
                        val milesOdometer = BigDecimal(odometer).multiply(BigDecimal.valueOf(0.621371))
                            .setScale(2, RoundingMode.FLOOR)
                        // A value of -1 marks an unavailable reading and is stored as null. The
                        // raw value is still used below for velocity and the speed threshold.
                        val speed = if (this.speed == -1.0) null else speed
                        val odometer =
                            if (this.odometer.toInt() == -1) null else odometer.toInt()
                        val engineHours =
                            if (this.engineHours == -1.0) null else engineHours

                        App.eldLocation = LocationModel(lat, lng)

                        // When no model is published yet, this record is dropped and an empty
                        // EldModel is published instead, so the next record fills it. Velocity
                        // divides the raw speed by 1.6, so 80 gives "50.0".
                        AppNotificationCenter.eld.value?.run {
                            copy(
                                miles = milesOdometer.toDouble().roundToInt(),
                                speed = speed.toString(),
                                velocity = (this@apply.speed / 1.6).toString(),
                                eldDatetime = this@apply.gpsDateTime.toString(),
                                rpm = this@apply.rpm.toString(),
                                odometer = odometer,
                                engineHours = engineHours,
                                sequence = this@apply.sequence,
                                fwVersion = this@apply.firmwareVersion,
                                vin = this@apply.vin
                            ).apply {
                                eldRepository.model = this
                                AppNotificationCenter.setEld(this)
                            }
                        } ?: EldModel().apply {
                            eldRepository.model = this
                            AppNotificationCenter.setEld(this)
                        }

                        // Only an ENGINE_ON that follows a non-on state, or an ENGINE_OFF that
                        // follows on, creates an event. State values other than these two leave
                        // the flag unchanged.
                        if (!isEngineOn && engineState == EldEngineStates.ENGINE_ON) {
                            isEngineOn = true
                            createLiveHOSEvent(
                                "ENG_UP_NORMAL",
                                location
                            )
                        } else if (isEngineOn && engineState == EldEngineStates.ENGINE_OFF) {
                            isEngineOn = false
                            createLiveHOSEvent(
                                "ENG_DOWN_NORMAL",
                                location
                            )
                        }
                        // Speeds above 8 count as driving, so 9 sets it and 8 clears it. A -1
                        // speed counts as not driving. The LiveData is written only when its value
                        // changes, which avoids repeated posts.
                        if (this.speed > 8) {
                            if (AppNotificationCenter.isDriving.value != true) {
                                AppNotificationCenter.isDriving(true)
                            }
                        } else {
                            if (AppNotificationCenter.isDriving.value != false) {
                                AppNotificationCenter.isDriving(false)
                            }
                        }
                    }
                }
                EldBroadcastTypes.ELD_FUEL_RECORD -> {
                    (dataRec as? EldFuelRecord)?.apply {
                        val engineRunning = stateEnginePower

                    }
                }
                // Replayed readings refresh the shared model only. They do not move
                // App.eldLocation, create engine events or change the driving flag, and miles here
                // are rounded without the two-decimal floor.
                EldBroadcastTypes.ELD_CACHED_RECORD -> {
                    (dataRec as? EldDataRecord)?.apply {
                        val lat = runCatching {
                            latitude
                        }.getOrDefault(0.0)
                        val lng = runCatching {
                            longitude
                        }.getOrDefault(0.0)
                        val milesOdometer =
                            BigDecimal(odometer).multiply(BigDecimal.valueOf(0.621371))
                        val speed = if (this.speed == -1.0) null else speed
                        val odometer =
                            if (this.odometer.toInt() == -1) null else odometer.toInt()
                        val engineHours =
                            if (this.engineHours == -1.0) null else engineHours

                        AppNotificationCenter.eld.value?.run {
                            copy(
                                miles = milesOdometer.toDouble().roundToInt(),
                                speed = speed.toString(),
                                velocity = (this@apply.speed / 1.6).toString(),
                                eldDatetime = this@apply.gpsDateTime.toString(),
                                rpm = this@apply.rpm.toString(),
                                odometer = odometer,
                                engineHours = engineHours,
                                sequence = this@apply.sequence,
                                fwVersion = this@apply.firmwareVersion,
                                vin = this@apply.vin
                            ).apply {
                                eldRepository.model = this
                                AppNotificationCenter.setEld(this)
                            }
                        } ?: EldModel().apply {
                            eldRepository.model = this
                            AppNotificationCenter.setEld(this)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Both overloads publish a basic model through onNewELd before connecting, so the server
     * update and the shared model start with the scan's name, address and strength.
     */
    private val scanCallback = object : EldBleScanCallback() {
        override fun onScanResult(device: EldScanObject?) {
            super.onScanResult(device)
            // Like the list overload, only a device whose id equals deviceAddress is connected.
            if (device?.deviceId != deviceAddress) return
            deviceStrength = device?.rssi
            onNewELd(model = EldModel(name = deviceName, macAddress = deviceAddress, strength = deviceStrength?.toString()))
            // A failure to connect is only logged, and the scan result is then ignored.
            try {
                iOSXManager?.ConnectToEld(iOSXDataCallback, setOf(
                        EldBroadcastTypes.ELD_ENGINE_RECORD, EldBroadcastTypes.ELD_DATA_RECORD,
                        EldBroadcastTypes.ELD_FUEL_RECORD, EldBroadcastTypes.ELD_CACHED_RECORD), iOSXStateCallback)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        override fun onScanResult(devices: ArrayList<EldScanObject>?) {
            super.onScanResult(devices)
            // Picks the first device in the list whose id equals the configured address and passes
            // that id to ConnectToEld.
            val scanObject = devices?.firstOrNull { it.deviceId == deviceAddress }
            scanObject?.let {
                deviceStrength = scanObject.rssi
                onNewELd(model = EldModel(name = deviceName, macAddress = deviceAddress, strength = deviceStrength?.toString()))
                iOSXManager?.ConnectToEld(iOSXDataCallback, setOf(
                        EldBroadcastTypes.ELD_ENGINE_RECORD, EldBroadcastTypes.ELD_DATA_RECORD,
                        EldBroadcastTypes.ELD_FUEL_RECORD, EldBroadcastTypes.ELD_CACHED_RECORD), iOSXStateCallback, scanObject.deviceId)
                }
        }
    }

    /**
     * Builds an automatic event from the current diagnostic state. A diagnostic type gives code
     * "1" and a malfunction type gives "P", and when both codes match, the diagnostic one wins.
     * The event's sequence id is the stored one plus 1, so a stored 41 gives 42, and 42 is saved
     * back.
     */
    private fun createLiveHOSEvent(code: String, location: LocationModel?) {
        val poolType = userRepository.dataDiagnosticModel.diagnosticType == DiagnosticType.DIAGNOSTIC.statusCode
        val engineFault = userRepository.dataDiagnosticModel.diagnosticType == DiagnosticType.MALFUNCTION.statusCode
        eventRepository.getAddEventNetworkModel(
                logDate = currentDate(userRepository.getTimeZone()),
                eventCode = code,
                vehicle = vehicleRepository.getVehicle(),
                diagnosticIndicatorStatus = poolType,
                malfunctionInsdicatorStatus = engineFault,
                malfunctionAndDiagnosticCode = if (poolType) "1" else if (engineFault) "P" else null,
                driverNotes = null,
                trailer = userRepository.doc.trailers,
                shipping = userRepository.doc.shippingDocuments,
                time = longTimeInUTC,
                isAuto = true,
                isManual = false,
                location = location,
                eld = AppNotificationCenter.eld.value,
                seqId = userRepository.getSeqId() + 1
        ).apply {
            // The event is saved locally before OfflineService.checkEvent runs, so that service
            // can find it. A null seqId on the model would store -1.
            eventRepository.saveToLocal(this)
            userRepository.setSeqId(seqId ?: -1)
            OfflineService.checkEvent(this@EldService)
        }
    }

    /**
     * Stored events go only to storedRepository, with no offline check, and each keeps the time
     * parsed from the tracker's own timestamp.
     */
    private fun createStoredHOSEvent(code: String, time: Long, eld: EldModel?, location: LocationModel?){
        eventRepository.getStoredEventModel(code, time, eld, location, vehicleRepository.getVehicle(), 0).apply {
            storedRepository.saveToLocal(this)
        }
    }

    /**
     * Builds a location event from the current user, a zeroed DutyModel, the shared location and
     * the current ELD model. When online, it uploads on the io scheduler and sets isLocationUpdate
     * on success. When offline, it saves a copy locally.
     */
    internal fun updateLocation(code: String) {
        val locationModel = createEventData(
                code, userRepository.getUser(), DutyModel(0, 0, 0, 0), true, userRepository.getTimeZone(),
                vehicleRepository.getVehicle(), location, AppNotificationCenter.eld.value
        )
        if (isInternetAvailable(App.instance)) {
            locationDisposable = locationRepository.updateLocation(
                userRepository.getUser(), listOf(locationModel).map { it.toNetwork() })
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                              isLocationUpdate = true
                    }, { Timber.e(it) }
                    )
        } else {
            locationRepository.saveToLocal(locationModel.copy())
        }
    }
    /**
     * Receives the tracker's requests and responses. Telemetry is handed off to Rx schedulers, and
     * most responses are only logged or ignored.
     */
    private val pt30Listener = object : TrackerManagerCallbacks {
        // A missing or unparsable timestamp gives 0. Live events run on Schedulers.single, so they
        // are processed one at a time in arrival order, which keeps the engine flag transitions
        // ordered.
        override fun onRequest(deviceId: String?, p1: TelemetryEventRequest?) {
            p1?.let {
                val isLive = it.containsKey(BaseRequest.Key.LIVE_EVENT)
                val isStored = if (isLive) it.getValue(BaseRequest.Key.LIVE_EVENT) == "1" else false
                val te = it.mTm
                val date = it.mTm.mDateTime?.takeIf {
                    it.toString() != null
                }?.run {
                    this.toString().formatToUTCInSecond()
                }?: 0L
                Timber.i("date:"+ te.mDateTime)
                Timber.i("time:"+ date)
                val lat = te.mGeoloc.latitude.toString()
                val lng = te.mGeoloc.longitude.toString()
                val satCount = te.mGeoloc.satCount.toInt()
                val speed = te.mGeoloc.speed.toInt()
                val heading = te.mGeoloc.heading.toInt()
                val seq = te.mDateTime.date
                val time = te.mDateTime.time

                // Events dated within the window before the connection time are handled as stored events
                if (date <= connectTime && date >= (connectTime - 1827387392)) {
                    // Events that fall in the window are treated as stored data, so they write
                    // timestamped stored events instead of changing the live model and driving
                    // state.
                    ptEventDisposable?.add(
                            Single.fromCallable {
                                onStoredPT30Event(te)
                            }.subscribeOn(Schedulers.single())
                                    .subscribe({}, { error -> Timber.e(error) })
                    )
                }else
                    ptEventDisposable?.add(
                            Single.fromCallable {
                                onLivePT30Event(te)
                            }.subscribeOn(Schedulers.single())
                                    .subscribe({}, { error -> Timber.e(error) })
                    )
            }
        }
        // The acknowledgement carries the event's sequence and date and is sent only when the date
        // exists. The event itself is still processed even when no acknowledgement could be built.
        override fun onRequest(deviceId: String?, te: StoredTelemetryEventRequest?) {
            val it = te?.mTm
           val ack = if(te != null && it != null && it.mDateTime != null && it.mDateTime.date != null ){
                AckStoredEvent(0, "${te.mTm?.mSeq}", te.mTm.mDateTime.date)
            }else null
            if (ack != null) {
                pt30Manager?.sendResponse(ack, null, null)
            }
            it?.let { tem->
                ptEventDisposable?.add(
                        Single.fromCallable {
                            onStoredPT30Event(tem)
                        }.subscribeOn(Schedulers.io())
                                .subscribe({}, { error -> Timber.e(error) })
                )
            }
        }

        override fun onRequest(deviceId: String?, p1: SPNEventRequest?) {
            Timber.i("ClearStoredEventsResponse:", "Hello")
        }

        override fun onResponse(deviceId: String?, p1: ClearStoredEventsResponse?) {
            Timber.i("ClearStoredEventsResponse:", "Hello")
        }
        override fun onResponse(deviceId: String?, p1: ClearDiagTroubleCodesResponse?) {}
        override fun onResponse(deviceId: String?, p1: ConfigureSPNEventResponse?) {}
        override fun onResponse(deviceId: String?, p1: GetDiagTroubleCodesResponse?) {}
        override fun onResponse(deviceId: String?, resp: GetStoredEventsCountResponse?) {
            Timber.i("GetStoredEventsCountResponse: ${resp?.mCount}")
        }

        // The response must carry status 0. A product name containing "30" leads to a periodic gap
        // query and to reading the VIN, with "1234" as the fallback. Any other product queries
        // "HUC" and always uses "1234".
        override fun onResponse(deviceId: String?, tir: GetTrackerInfoResponse?) {
            tir?.let {
                if (it.status == null || it.status?.toInt() != 0) {
                    Timber.w("GetTrackerInfoResponse: S=${it.status}")
                    return
                }
                val prod = it.mTi.product
                if (prod.contains("30")) {
                    Timber.i("Get Tracker SV:PE ...")
                    val gsv = GetSystemVar(SystemVar.PERIODIC_EVENT_GAP)
                    pt30Manager?.sendRequest(gsv, null, null)
                } else {
                    Timber.i("Get Tracker SV:HUC ...")
                    val gsv = GetSystemVar("HUC")
                    pt30Manager?.sendRequest(gsv, null, null)
                }
                val vin = if(prod.contains("30")) {
                    if (tir.containsKey(BaseResponse.Key.VIN)) {
                        tir.getValue(BaseResponse.Key.VIN).takeIf { !TextUtils.isEmpty(it) } ?: "1234"
                    }else "1234"
                }else "1234"

                Timber.e("vin:$vin")
                // Registers the tracker's identity through onNewELd, using "Generic" when the
                // product name is empty.
                onNewELd(EldModel(
                        name = deviceName,
                        macAddress = deviceAddress,
                        eldModel = prod.takeIf { it.isNullOrEmpty().not() }?: "Generic",
                        eldSerialNumber = it.mTi.SN,
                        fwVersion = it.mTi.mvi.toString(),
                        bleVersion = it.mTi.bvi.toString(),
                        vin = vin
                ))
            }
        }
        override fun onResponse(deviceId: String?, p1: GetVehicleInfoResponse?) {
            val vin = p1?.getValue(BaseResponse.Key.VIN)
            Timber.e("vin2:$vin")
        }

        override fun onResponse(deviceId: String?, p1: RetrieveStoredEventsResponse?) {
            Timber.e("vin2:${p1?.getValue(BaseResponse.Key.DATE)}")
            Timber.e("vin2:${p1?.getValue(BaseResponse.Key.DATE)}")
        }

        override fun onResponse(deviceId: String?, p1: SetSystemVarResponse?) {}
        override fun onResponse(deviceId: String?, p1: GetSystemVarResponse?) {}
        override fun onFileUpdateStarted(deviceId: String?, fileName: String?) {

        }

        override fun onFileUpdateProgress(deviceId: String?, progress: Int) {

        }

        override fun onFileUpdateCompleted(deviceId: String?) {

        }

        override fun onFileUpdateFailed(deviceId: String?, reason: TSError?) {

        }

        override fun onFwUpdated(deviceId: String?, versions: TrackerInfo?) {

        }

        override fun onFwUptodate(deviceId: String?) {

        }

        override fun onVirtualDashboardUpdated(deviceId: String?, values: MutableList<Int>?) {

        }

        // Runs on Schedulers.single. It publishes the reading, applies engine transitions and sets
        // the driving flag, and any exception is logged so that later events still run.
        private fun onLivePT30Event(tm: TelemetryEvent) {
            Timber.i("onEvent:"+tm.mEvent.name)
            Timber.i("odometr:"+tm.mOdometer)
            Timber.i("speed:"+tm.mVelocity)
            Timber.i("engineHours:"+tm.mEngineHours)
            Timber.i("lat:"+tm.mGeoloc.latitude)
            Timber.i("lng:"+tm.mGeoloc.longitude)
            try {
                val dm = tm.mGeoloc
                val odometer = tm.mOdometer.toDoubleOrNull()
                // 2025 Volvo trucks may report the odometer scaled by 1000
                val milesOdometer = if (userRepository.getSettings().truckType?.lowercase(Locale.ROOT) == "volvo" &&
                        userRepository.getSettings().truckYear == "2025"){
                    // An odometer above 1,000,000 is divided by 1000 before conversion. For
                    // example, 250000000 becomes 250000 and then 155342.75 miles, which toInt
                    // truncates to 155342. A non-numeric odometer gives 0.0.
                    if ((odometer ?: 0.0) > 1000000) {
                        ((odometer?.div(1000))?.times(0.621371)) ?: 0.0
                    }else{
                        ((odometer)?.times(0.621371)) ?: 0.0
                    }
                }else{
                    ((odometer)?.times(0.621371)) ?: 0.0
                }
                // Only an integer string parses. "55.5" or a null velocity gives 0, and velocity
                // below is then 0.0.
                val speed = tm.mVelocity?.toIntOrNull() ?: 0
                val lat = try {
                    dm.latitude.toDouble()
                } catch (e: Exception) {
                    0.0
                }
                val lng = try {
                    dm.longitude.toDouble()
                } catch (e: Exception) {
                    0.0
                }

                App.eldLocation = LocationModel(lat, lng)

                // Unlike the data records of the other path, nothing is published here when no
                // model exists yet.
                AppNotificationCenter.eld.value?.run {
                    copy(
                            miles = milesOdometer.toInt(),
                            speed = speed.toString(),
                            velocity = (speed / 1.6).toString(),
                            eldDatetime = tm.mDateTime.toString(),
                            rpm = tm.mRpm.toString(),
                            odometer = tm.mOdometer?.toDoubleOrNull()?.roundToInt(),
                            engineHours = tm.mEngineHours?.toDoubleOrNull(),
                            sequence = tm.mSeq,
                            satStatus = "${if (dm.isLocked) "1" else "0"}, SAT:${dm.satCount}",
                            heading = dm.heading.toString(),
                            event = tm.mEvent.name,
                            vehicleMotionEventCode = tm.mEvent.name
                    )
                }?.apply {
                    eldRepository.model = this
                    AppNotificationCenter.setEld(this)
                }

                // Both engine flags start false, so the first EV_ENGINE_OFF after start writes
                // ENG_DOWN_NORMAL even without an earlier on event. Once a branch runs, repeats of
                // the same event are suppressed until the opposite event arrives.
                when (tm.mEvent.name) {
                    "EV_PERIODIC" -> {
                        if (zeroVelocityFlag) {

                        } else
                            zeroVelocityFlag = true
                        isDrivingModeCreated = false
                    }
                    "EV_TRIP_START" -> {
                        val spd = tm.mVelocity?.toIntOrNull()
                    }
                    "EV_TRIP_END" -> {
                        isDrivingModeCreated = false
                    }
                    "EV_ENGINE_ON" -> {
                        if (!isEngineOn)
                            createLiveHOSEvent(
                                    "ENG_UP_NORMAL",
                                    location
                            )
                        isEngineOff = false
                        isEngineOn = true
                    }
                    "EV_ENGINE_OFF" -> {
                        isDrivingModeCreated = false
                        if (!isEngineOff)
                            createLiveHOSEvent(
                                    "ENG_DOWN_NORMAL",
                                    location
                            )
                        isEngineOff = true
                        isEngineOn = false
                    }
                }
                // Uses the same speed threshold of 8 as the data record path, and the LiveData is
                // written only when its value changes.
                if ((tm.mVelocity?.toIntOrNull() ?: 0) > 8) {
                    if (AppNotificationCenter.isDriving.value != true) {
                        AppNotificationCenter.isDriving(true)
                    }
                } else {
                    if (AppNotificationCenter.isDriving.value != false) {
                        AppNotificationCenter.isDriving(false)
                    }
                }
            } catch (e: Exception) {
               Timber.e(e)
            }
        }
    }
    /**
     * Builds a snapshot of the current model with the event's values and the vehicle id, without
     * publishing it, and writes stored events timed by the event itself. Trip start writes DS_D
     * unless the live engine-on flag is set, and trip end writes DS_ON unless isEngineOff is set.
     */
    private fun onStoredPT30Event(tm: TelemetryEvent) {
        Timber.i("onStoredEvent:"+ tm.mEvent.name)
        try {
            val dm = tm.mGeoloc
            val odometer = tm.mOdometer.toDoubleOrNull()

            // 2025 Volvo trucks may report the odometer scaled by 1000
            val milesOdometer = if (userRepository.getSettings().truckType?.lowercase(Locale.ROOT) == "volvo" &&
                    userRepository.getSettings().truckYear == "2025"){
                if ((odometer ?: 0.0) > 1000000) {
                    ((odometer?.div(1000))?.times(0.621371)) ?: 0.0
                }else{
                    ((odometer)?.times(0.621371)) ?: 0.0
                }
            }else{
                ((odometer)?.times(0.621371)) ?: 0.0
            }

            val speed = tm.mVelocity?.toIntOrNull() ?: 0


            // The snapshot is null when no model is published, and the stored event then carries a
            // null ELD.
            val eld = AppNotificationCenter.eld.value?.copy(
                    miles = milesOdometer.roundToInt(),
                    vehicleId = vehicleRepository.getVehicle()._id,
                    speed = speed.toString(),
                    velocity = (speed / 1.6).toString(),
                    eldDatetime = tm.mDateTime.toString(),
                    rpm = tm.mRpm.toString(),
                    odometer = tm.mOdometer?.toDoubleOrNull()?.toInt(),
                    engineHours = tm.mEngineHours?.toDoubleOrNull(),
                    sequence = tm.mSeq,
                    satStatus = "${if (dm.isLocked) "1" else "0"}, SAT:${dm.satCount}",
                    heading = dm.heading.toString()
            )

            val lat = try {
                dm.latitude.toDouble()
            } catch (e: Exception) {
                0.0
            }
            val lng = try {
                dm.latitude.toDouble()
            } catch (e: Exception) {
                0.0
            }
            when (tm.mEvent.name) {
                "EV_PERIODIC" -> {

                    if (zeroVelocityFlag) {

                    } else
                        zeroVelocityFlag = true
                }
                "EV_TRIP_START" -> {
                    val date = tm.mDateTime.toString()
                    // An unparsable timestamp becomes 0, and the stored event is then written with
                    // time 0.
                    val time = date.formatToUTCInSecond() ?: 0L

                    if (!isEngineOn)
                        createStoredHOSEvent(
                                "DS_D",
                                time, eld, location
                        )

                }
                "EV_TRIP_END" -> {

                    val date = tm.mDateTime.toString()
                    val time = date.formatToUTCInSecond() ?: 0L
                    isDrivingModeCreated = false
                    if (!isEngineOff)
                    createStoredHOSEvent(
                            "DS_ON",
                            time, eld, location
                    )
                }
                "EV_ENGINE_ON" -> {
                    val date = tm.mDateTime.toString()
                    val time = date.formatToUTCInSecond() ?: 0L


                    createStoredHOSEvent(
                            "ENG_UP_NORMAL", time, eld, location

                    )
                }
                "EV_ENGINE_OFF" -> {
                    val date = tm.mDateTime.toString()
                    val time = date.formatToUTCInSecond() ?: 0L
                    createStoredHOSEvent(
                            "ENG_DOWN_NORMAL", time, eld, location

                    )
                }
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    /**
     * Publishes the model at once at the end, whether or not a user is logged in. For a logged-in
     * user, it also sends the configured address, the vehicle id and the model's identity fields
     * to the server, and on a 200 response it saves the returned eldId.
     */
    private fun onNewELd(model: EldModel){
        AppNotificationCenter.needEldWorking = true
        if (userRepository.getUser().isLogged()) {
            disposable = eldRepository.update(
                    user = userRepository.getUser(),
                    model = EldModel(
                            macAddress = deviceAddress,
                            vehicleId = vehicleRepository.getVehicle()._id,
                            eldSerialNumber = model.eldSerialNumber,
                            bleVersion = model.bleVersion,
                            fwVersion = model.fwVersion,
                            eldModel = model.eldModel
                    )
            ).subscribeOn(
                    Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it.code() == 200) {
                    it.body()?.data?.eldId?.let { eldId ->
                        userRepository.eldId = eldId
                        // setEld(model) below has already run by the time this response arrives,
                        // and its post reaches the main thread first, so the eldId is added to the
                        // model published there.
                        AppNotificationCenter.eld.value?.copy(eldId = eldId)?.apply {
                            AppNotificationCenter.setEld(this)
                        }
                    }
                }
            }, { Timber.e(it) })
        }
        AppNotificationCenter.setEld(model)
    }
    /**
     * connectTime is set first so that tracker events arriving on the new link are classified
     * against it. isConnected reads the LiveData's current value, which postValue changes only
     * when the main thread runs.
     */
    private fun onConnected() {
        connectTime = longTimeInUTC
        if (!isConnected()) {
            EldNotification.createNotification(this, true)
        }
        _isEldConnected.postValue(true)
        AppNotificationCenter.needEldWorking = true
        AppNotificationCenter.setEld(
                AppNotificationCenter.eld.value?.copy(eldConnectionInterface = true) ?: EldModel(eldConnectionInterface = true)
        )
        // After the server accepts the connected status, a location event with an empty code is
        // sent, and isLocationUpdate is cleared.
        if (userRepository.getUser().isLogged()) {
            disposable = eldRepository.eldStatus(
                    user = userRepository.getUser(),
                    model = EldModel(
                            eldConnectionInterface = true
                    )
            ).subscribeOn(Schedulers.io())
                    .subscribe({
                        updateLocation("")
                        isLocationUpdate = false
                    }, { Timber.e(it) })
        }
    }


    /**
     * Reports the disconnected status when a user is logged in, passing needStop to the result
     * handlers. The shared model is reset to an empty EldModel in every case, which clears the
     * device from screens.
     */
    private fun onDisconnected(needStop: Boolean) {
        if (isConnected()) {
            EldNotification.createNotification(this, false)
        }
        _isEldConnected.postValue(false)
        if (userRepository.getUser().isLogged()) {
            disposable = eldRepository.eldStatus(
                    user = userRepository.getUser(),
                    model = EldModel(
                            eldConnectionInterface = false
                    )
            ).subscribeOn(Schedulers.io())
                    .subscribe(EldServiceOnDisconnectReported(needStop, this), EldServiceOnDisconnectReportFailed(needStop, this))
        }
        AppNotificationCenter.setEld(EldModel())

    }

    /**
     * Starts a firmware update when the tracker manager reports one available. The update's result
     * and any exception are discarded.
     */
    private fun updateFirmware() {
        try {
            pt30Manager?.let {
                if (it.isUpdateAvailable(this)) {
                    it.update(this)
                    return
                }else
                    return
            }
            return
        } catch (ex: Exception) {
            return
        }

    }

    /**
     * Sends all three variables in one SetSystemVar request. Its response handler is empty, so a
     * rejected setting goes unnoticed.
     */
    private fun setPeriodTime(time:String) {
        val ssv = SetSystemVar()
        ssv.setVar(SystemVar.EVENT.toString(), "1")
        ssv.setVar(SystemVar.EVENTS_STORED.toString(), "1")
        ssv.setVar(SystemVar.PERIODIC_EVENT_GAP.toString(), time)
        pt30Manager?.sendRequest(ssv, null, null)
    }
    /**
     * Static state shared by every service instance and by callers without an instance. This is
     * why the firmware helpers can reach the tracker manager.
     */
    companion object {
        private const val ACTION_START = "eld.drive.hos.location.start"
        private const val ACTION_STOP = "eld.drive.hos.location.stop"
        private const val ACTION_RECONNECT = "eld.drive.hos.location.reconnect"

        /**
         * Starts false, and isConnected treats a null value as false.
         */
        private val _isEldConnected: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
        val isEldConnected: LiveData<Boolean> = _isEldConnected

        private var pt30Manager: TrackerManager? = null
        private var iOSXManager: EldManager? = null
        fun isConnected(): Boolean {
            return (_isEldConnected.value)?:false
        }
        /**
         * The type must be "sollaria" or "pt30", and the address non-empty, or the service does
         * nothing.
         */
        fun start(context: Context, deviceAddress: String, deviceName: String, type: String) {
            val intent = Intent(context, EldService::class.java).apply {
                action = ACTION_START
                putExtra("deviceAddress", deviceAddress)
                putExtra("deviceName", deviceName)
                putExtra("type", type)
            }
            context.startService(intent)
        }

        /**
         * Stopping goes through an intent rather than stopService, so the service can disconnect
         * and report the status before it stops.
         */
        fun stop(context: Context) {
            val intent = Intent(context, EldService::class.java).apply {
                action = ACTION_STOP
            }
            context.startService(intent)
        }

        /**
         * Reuses the address, name and type already held by the running instance. A fresh instance
         * has none, so nothing connects.
         */
        fun reconnect(context: Context) {
            val intent = Intent(context, EldService::class.java).apply {
                action = ACTION_RECONNECT
            }
            context.startService(intent)
        }
        /**
         * Returns null when no tracker manager exists.
         */
        fun isFirmwareUpdate(context: Context):Boolean?{
           return  pt30Manager?.isUpdateAvailable(context)
        }

        /**
         * Returns the update's result, or null without a tracker manager, or -1 when the update
         * throws.
         */
        fun updateFirmware(context: Context):Int?{
            return try {
                 pt30Manager?.update(context)
            } catch (e: Exception) {
                 Timber.e(e.message)
                 -1
            }
        }
    }
}
