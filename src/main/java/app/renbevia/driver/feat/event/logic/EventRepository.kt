/*
 * Stores, builds and charts driver duty events. Reads go straight to the DAO as RxJava Singles.
 * The builder methods combine caller input with the shared ELD connection state and the drive time
 * kept in DashboardPreference to produce EventModel or StoredModel objects, each with a new random
 * id, a caller-given id, or the id of the event being edited. saveToLocal writes an event once an
 * address lookup settles. addEvent and updateEvent send one event to the API and touch the DAO
 * only after an HTTP 200. getHOSFromLocal turns status events into chart points, with one row per
 * duty status and the hour of day on the x axis.
 */
package app.renbevia.driver.feat.event.logic

import android.text.TextUtils

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.ext.getCalculatedLocation
import app.renbevia.driver.feat.dashboard.logic.DashboardPreference
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

import com.github.mikephil.charting.data.Entry

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

import retrofit2.Response

import unnamed.isStatus

class EventRepository(
    private val dashboardPreference: DashboardPreference,
    private val dao: EventDao,
    private val eventApi: EventApi
) {

	// region get
	fun getEvent(): Single<EventModel> {
		return dao.getEvent()
	}

	/**
	 * Returns a new list on each call, in this fixed order, so callers that index into it rely on
	 * SB coming first and D coming last.
	 */
	fun getFromLocal(): List<StatusModel> {

		return arrayListOf(
			StatusModel.SB,
			StatusModel.OFF,
			StatusModel.ON,
			StatusModel.PC,
			StatusModel.YM,
			StatusModel.D
		)
	}

	/**
	 * Events whose isStatus is null are treated as non-status and dropped. The chart is computed
	 * at once on the calling thread, and Single.just only wraps the finished list.
	 */
	fun getHOSFromLocal(
		isCurrentDate: Boolean,
		timeZone: String,
		eventList: List<EventModel>
	): Single<List<Entry>> {

		val hosEventList = eventList.filter {
			it.isStatus ?: false
		}
		return Single.just(
			getGraphData(
				isCurrentDate,
				timeZone,
				hosEventList
			)
		)
	}

	fun getEventsByDate(date: String, start: Long, end: Long): Single<List<EventModel>> {
		return dao.getByDate(date)
	}

	fun getLastDataDiagnosticMalfunctionEvent(): Single<EventModel> {
		return dao.getLastDataDiagnosticMalfunctionEvent()
	}

	fun getLatestDriveEvent(): Single<EventModel> {
		return dao.getLatestDriveEvent()
	}

	fun getDutyEventByDate(date: String): Single<List<EventModel>> {
		return dao.getDutyEventByDate(date)
	}

	// endregion


	// region save
	private val disposable: CompositeDisposable = CompositeDisposable()
	/**
	 * Writes happen inside the subscribe callbacks. Until the lookup emits or fails, nothing is in
	 * the DAO.
	 */
	fun saveToLocal(event: EventModel) {
		// A missing latitude or longitude is looked up as 0.0. The event is written only after the
		// lookup emits, with its name and state replaced by the result. If the lookup fails,
		// the event is stored without them.
		// The lookup runs on the calling thread, so it is kept only if it has not finished yet.
		val lookup = getCalculatedLocation(event.latitude ?: 0.0, event.longitude ?: 0.0)
			.subscribe({
				dao.upsert(
					event.copy(calculatedLocation = it.name, state = it.state)
				)
			}, { dao.upsert(event) })
		if (!lookup.isDisposed) disposable.add(lookup)
	}

	fun saveToLocalWithoutLocation(event: EventModel) {
		dao.upsert(event)
	}


	// endregion

	fun getCertifyEvent(
		currentLogDate: String,
		model: DateEntity,
		time: Long,
		vehicle: VehicleModel?,
		diagnosticIndicatorStatus: Boolean?,
		malfunctionInsdicatorStatus: Boolean?,
		malfunctionAndDiagnosticCode: String?,
		location: LocationModel? = null,
		eld: EldModel?,
		seqId: Int?
	): EventModel {
		val isCalcCompliance = EldService.isEldConnected.value
		val miles: Int
		val hours: Double
		val speed: String
		val eldConnectionStatus: String
		// When the ELD is not connected, the odometer, engine hours and speed from eld are ignored
		// even if eld is non-null. The eldId and totalVehicleMiles fields below still read eld
		// directly in both cases.
		if (EldService.isConnected()) {
			miles = eld?.miles ?: 0
			hours = eld?.engineHours ?: 0.0
			speed = eld?.speed ?: "0"
			eldConnectionStatus = "ELDConnected"
		} else {
			miles = 0
			hours = 0.0
			speed = "0"
			eldConnectionStatus = "ELDDisconnected"
		}

		// Returns -1 as a sentinel for odometer and engine hours, which map to 0. The hours test
		// truncates toward zero, so -1.7 becomes -1 and is stored as 0.0, while -0.5 becomes 0 and
		// is kept as -0.5. The event code counts up from the date's certification number: 2 gives
		// DR_CERT_3, and null gives DR_CERT_1.
		return EventModel(
			_id = UUID.randomUUID().toString(),
			endTime = 0,
			startTime = 0,
			eventTime = time,
			logDate = currentLogDate,
			seqId = seqId,
			odometer = if (miles == -1) 0 else miles,
			engineHours = if (hours.toInt() == -1) 0.0 else hours,
			eventCode = "DR_CERT_" + ((model.certificationNumber ?: 0) + 1),
			recordOrigin = "DRIVER",
			manualLocation = location?.name,
			calculatedLocation = location?.name,
			notes = null,
			trailers = null,
			shippingDocuments = null,
			certifiedRecordDate = model.logDate,
			version = "2.0.9",
			timeDriven = dashboardPreference.getDriveTime().accumulatedTime.toString(),
			isEldConnected = eldConnectionStatus == "ELDConnected",
			speed = speed,
			vehicleVin = vehicle?.vin,
			vehicleId = vehicle?._id,
			vehicleNumber = vehicle?.vehicleNumber,
			state = location?.state,
			eldId = eld?.eldId,
			totalVehicleMiles = eld?.miles?.toString(),
			latitude = location?.latitude,
			longitude = location?.longitude,
			positioning = "automatic",
			diagnosticIndicatorStatus = diagnosticIndicatorStatus,
			malfunctionIndicatorStatus = malfunctionInsdicatorStatus,
			malfunctionAndDiagnosticCode = malfunctionAndDiagnosticCode
		)
	}

	fun getAddEventNetworkModel(
		logDate: String,
		eventCode: String,
		vehicle: VehicleModel?,
		diagnosticIndicatorStatus: Boolean?,
		malfunctionInsdicatorStatus: Boolean?,
		malfunctionAndDiagnosticCode: String?,
		driverNotes: List<String>?,
		trailer: List<String>?,
		shipping: List<String>?,
		time: Long,
		isAuto: Boolean = false,
		isManual: Boolean = false,
		location: LocationModel? = null,
		eld: EldModel?,
		seqId: Int?
	): EventModel {

		val isCalcCompliance = EldService.isEldConnected.value
		val miles: Int
		val hours: Double
		val speed: String
		val eldConnectionStatus: String
		// Readings come from eld only while connected. Otherwise the odometer, hours and speed are
		// stored as zero.
		if (EldService.isConnected()) {
			miles = eld?.miles ?: 0
			hours = eld?.engineHours ?: 0.0
			speed = eld?.speed ?: "0"
			eldConnectionStatus = "ELDConnected"
		} else {
			miles = 0
			hours = 0.0
			speed = "0"
			eldConnectionStatus = "ELDDisconnected"
		}

		// Only one of the two location fields carries the name, and the other gets an empty
		// string. With isManual true, manualLocation is the name, calculatedLocation is "" and
		// positioning is manual. isAuto only switches recordOrigin between AUTO and DRIVER.
		return EventModel(
			_id = UUID.randomUUID().toString(),
			endTime = 0,
			startTime = 0,
			eventTime = time,
			logDate = logDate,
			seqId = seqId,
			odometer = if (miles == -1) 0 else miles,
			engineHours = if (hours.toInt() == -1) 0.0 else hours,
			eventCode = eventCode,
			recordOrigin = if (isAuto) "AUTO" else "DRIVER",
			manualLocation = if (isManual) location?.name else "",
			calculatedLocation = if (isManual) "" else location?.name,
			notes = driverNotes,
			trailers = trailer,
			shippingDocuments = shipping,
			version = "2.0.9",
			timeDriven = dashboardPreference.getDriveTime().accumulatedTime.toString(),
			isEldConnected = eldConnectionStatus == "ELDConnected",
			speed = speed,
			vehicleVin = vehicle?.vin,
			vehicleId = vehicle?._id,
			vehicleNumber = vehicle?.vehicleNumber,
			state = location?.state,
			eldId = eld?.eldId,
			totalVehicleMiles = eld?.miles?.toString(),
			latitude = location?.latitude,
			longitude = location?.longitude,
			positioning = if (isManual) "manual" else "automatic",
			isStatus = isStatus(eventCode),
			diagnosticIndicatorStatus = diagnosticIndicatorStatus,
			malfunctionIndicatorStatus = malfunctionInsdicatorStatus,
			malfunctionAndDiagnosticCode = malfunctionAndDiagnosticCode
		)
	}

	fun getAddEventModel(
		logDate: String,
		eventCode: String,
		vehicle: VehicleModel?,
		diagnosticIndicatorStatus: Boolean?,
		malfunctionInsdicatorStatus: Boolean?,
		malfunctionAndDiagnosticCode: String?,
		driverNotes: List<String>?,
		trailer: List<String>?,
		shipping: List<String>?,
		time: Long,
		isAuto: Boolean = false,
		isManual: Boolean = false,
		location: LocationModel? = null,
		eld: EldModel?,
		seqId: Int?
	): EventModel {

		val isCalcCompliance = EldService.isEldConnected.value
		val eldConnectionStatus = if (EldService.isConnected()) {
			"ELDConnected"
		} else {
			"ELDDisconnected"
		}

		// Unlike getAddEventNetworkModel, the odometer, engine hours and speed are fixed at zero
		// whatever eld holds. The ELD state is used only for the connection flag.
		return EventModel(
			_id = UUID.randomUUID().toString(),
			endTime = 0,
			startTime = 0,
			eventTime = time,
			logDate = logDate,
			seqId = seqId,
			odometer = 0,
			engineHours = 0.0,
			eventCode = eventCode,
			recordOrigin = if (isAuto) "AUTO" else "DRIVER",
			manualLocation = if (isManual) location?.name else "",
			calculatedLocation = if (isManual) "" else location?.name,
			notes = driverNotes,
			trailers = trailer,
			shippingDocuments = shipping,
			version = "2.0.9",
			timeDriven = dashboardPreference.getDriveTime().accumulatedTime.toString(),
			isEldConnected = eldConnectionStatus == "ELDConnected",
			speed = "0",
			vehicleVin = vehicle?.vin,
			vehicleId = vehicle?._id,
			vehicleNumber = vehicle?.vehicleNumber,
			state = location?.state,
			eldId = eld?.eldId,
			totalVehicleMiles = eld?.miles?.toString(),
			latitude = location?.latitude,
			longitude = location?.longitude,
			positioning = if (isManual) "manual" else "automatic",
			isStatus = isStatus(eventCode),
			diagnosticIndicatorStatus = diagnosticIndicatorStatus,
			malfunctionIndicatorStatus = malfunctionInsdicatorStatus,
			malfunctionAndDiagnosticCode = malfunctionAndDiagnosticCode
		)
	}

	fun getEditEventModel(
		model: EventModel,
		eventCode: String?,
		vehicle: VehicleModel?,
		driverNotes: List<String>?,
		trailer: List<String>?,
		shipping: List<String>?,
		time: Long,
		isAuto: Boolean = false,
		isManual: Boolean = false,
		location: LocationModel? = null,
		eld: EldModel?,
		seqId: Int?
	): EventModel {

		// Readings are carried over from the edited event, not from eld. A null or empty speed
		// becomes "0", and -1 in the odometer or hours is cleared to zero as in the other
		// builders.
		val miles: Int = model.odometer ?: 0
		val hours: Double = model.engineHours ?: 0.0
		val speed: String = model.speed.takeUnless { TextUtils.isEmpty(it) } ?: "0"
		val connectionStatus =
			if (EldService.isConnected()) "ELDConnected" else "ELDDisconnected"

		// Keeps the edited event's id and log date, so the result replaces the same record.
		// isStatus stays null when eventCode is null.
		return EventModel(
			_id = model._id,
			endTime = 0,
			startTime = 0,
			eventTime = time,
			logDate = model.logDate,
			seqId = seqId,
			odometer = if (miles == -1) 0 else miles,
			engineHours = if (hours.toInt() == -1) 0.0 else hours,
			eventCode = eventCode,
			recordOrigin = if (isAuto) "AUTO" else "DRIVER",
			manualLocation = if (isManual) location?.name else "",
			calculatedLocation = if (isManual) "" else location?.name,
			notes = driverNotes,
			trailers = trailer,
			shippingDocuments = shipping,
			version = "2.0.9",
			timeDriven = dashboardPreference.getDriveTime().accumulatedTime.toString(),
			isEldConnected = connectionStatus == "ELDConnected",
			speed = speed,
			vehicleVin = vehicle?.vin,
			vehicleId = vehicle?._id,
			vehicleNumber = vehicle?.vehicleNumber,
			state = location?.state,
			eldId = eld?.eldId,
			totalVehicleMiles = eld?.miles?.toString(),
			latitude = location?.latitude,
			longitude = location?.longitude,
			positioning = if (isManual) "manual" else "automatic",
			isStatus = eventCode?.let { isStatus(it) }
		)

	}

	// For suggested Event
	fun getSuggestedEventModel(
		eventId: String,
		logDate: String,
		eventCode: String?,
		vehicle: VehicleModel?,
		driverNotes: List<String>?,
		trailer: List<String>?,
		shipping: List<String>?,
		time: Long,
		isAuto: Boolean = false,
		isManual: Boolean = false,
		location: LocationModel? = null,
		eld: EldModel?,
		seqId: Int?
	): EventModel {

		val miles: Int
		val hours: Double
		val speed: String
		val connectionStatus: String
		if (EldService.isConnected()) {
			miles = eld?.miles ?: 0
			hours = eld?.engineHours ?: 0.0
			speed = eld?.speed ?: "0"
			connectionStatus = "ELDConnected"
		} else {
			miles = 0
			hours = 0.0
			speed = "0"
			connectionStatus = "ELDDisconnected"
		}

		// The id comes from the caller, not from a fresh UUID, so the built event keeps the
		// identity the suggestion already has.
		return EventModel(
			_id = eventId,
			endTime = 0,
			startTime = 0,
			eventTime = time,
			logDate = logDate,
			seqId = seqId,
			odometer = if (miles == -1) 0 else miles,
			engineHours = if (hours.toInt() == -1) 0.0 else hours,
			eventCode = eventCode,
			recordOrigin = if (isAuto) "AUTO" else "DRIVER",
			manualLocation = if (isManual) location?.name else "",
			calculatedLocation = if (isManual) "" else location?.name,
			notes = driverNotes,
			trailers = trailer,
			shippingDocuments = shipping,
			version = "2.0.9",
			timeDriven = dashboardPreference.getDriveTime().accumulatedTime.toString(),
			isEldConnected = connectionStatus == "ELDConnected",
			speed = speed,
			vehicleVin = vehicle?.vin,
			vehicleId = vehicle?._id,
			vehicleNumber = vehicle?.vehicleNumber,
			state = location?.state,
			eldId = eld?.eldId,
			totalVehicleMiles = eld?.miles?.toString(),
			latitude = location?.latitude,
			longitude = location?.longitude,
			positioning = if (isManual) "manual" else "automatic",
			isStatus = eventCode?.let { isStatus(it) }
		)

	}

	// For claim stored event
	fun getClaimStoredEventModel(
		logDate: String,
		eventCode: String,
		vehicle: VehicleModel?,
		driverNotes: List<String>?,
		time: Long,
		origin: String,
		positioning: String,
		location: LocationModel? = null,
		eld: EldModel?
	): EventModel {

		val miles: Int
		val hours: Double
		val speed: String
		val connectionStatus: String
		if (EldService.isConnected()) {
			miles = eld?.miles ?: 0
			hours = eld?.engineHours ?: 0.0
			speed = eld?.speed ?: "0"
			connectionStatus = "ELDConnected"
		} else {
			miles = 0
			hours = 0.0
			speed = "0"
			connectionStatus = "ELDDisconnected"
		}

		// Origin and positioning are taken from the caller as given. Unlike the add builders, both
		// location fields get the same name, and no seqId is set.
		return EventModel(
			_id = UUID.randomUUID().toString(),
			endTime = 0,
			startTime = 0,
			eventTime = time,
			logDate = logDate,
			odometer = if (miles == -1) 0 else miles,
			engineHours = if (hours.toInt() == -1) 0.0 else hours,
			eventCode = eventCode,
			recordOrigin = origin,
			manualLocation = location?.name,
			calculatedLocation = location?.name,
			notes = driverNotes,
			version = "2.0.9",
			timeDriven = dashboardPreference.getDriveTime().accumulatedTime.toString(),
			isEldConnected = connectionStatus == "ELDConnected",
			speed = speed,
			vehicleVin = vehicle?.vin,
			vehicleId = vehicle?._id,
			vehicleNumber = vehicle?.vehicleNumber,
			state = location?.state,
			eldId = eld?.eldId,
			totalVehicleMiles = eld?.miles?.toString(),
			latitude = location?.latitude,
			longitude = location?.longitude,
			positioning = positioning,
			isStatus = isStatus(eventCode)
		)

	}

	fun getStoredEventModel(
		eventCode: String,
		time: Long,
		eld: EldModel?,
		location: LocationModel?,
		vehicle: VehicleModel?,
		seqId: Int?
	): StoredModel {
		// Uses eld.isSet() rather than the service connection to decide whether readings are
		// taken. Otherwise they stay at 0, 0.0 and "0".
		var miles = 0
		var hours = 0.0
		var speed = "0"
		if (eld?.isSet() == true) {
			miles = eld?.miles ?: 0
			hours = eld?.engineHours ?: 0.0
			speed = eld?.speed ?: "0"
		}

		// The given time becomes startTime, and endTime is left at 0. vehicleId comes from the ELD
		// record, not from vehicle.
		return StoredModel(
			_id = UUID.randomUUID().toString(),
			startTime = time,
			endTime = 0,
			odometer = if (miles == -1) 0 else miles,
			engineHours = if (hours.toInt() == -1) 0.0 else hours,
			eventCode = eventCode,
			calculatedLocation = location?.name,
			speed = speed,
			vehicleId = eld?.vehicleId,
			vehicleNumber = vehicle?.vehicleNumber,
			eldId = eld?.eldId,
			totalVehicleMiles = eld?.miles?.toString(),
			latitude = location?.latitude,
			longitude = location?.longitude,
			seqId = seqId
		)
	}

	/**
	 * Closes the step line with one extra point at the last status's row. For today it sits at the
	 * current hour, for example 14.5 at 14:30. For a past day it sits at 24. With no status events
	 * the result is a single point at row 0.
	 */
	private fun getGraphData(
		isCurrentDate: Boolean,
		timeZone: String,
		eventList: List<EventModel>
	): List<Entry> {
		val dataSet = getDataSet(eventList, timeZone)
		val mainDutyStatusList = ArrayList<Entry>()
		mainDutyStatusList.addAll(dataSet.first)
		// extend the last status up to now, or to the end of a past day
		if (isCurrentDate) {
			mainDutyStatusList.add(
				Entry(
					getHrMins(
						System.currentTimeMillis(),
						timeZone
					), dataSet.second
				)
			)
		} else mainDutyStatusList.add(Entry(24f, dataSet.second))
		return mainDutyStatusList
	}

	/**
	 * Returns the points together with the row of the last event, which getGraphData uses for its
	 * closing point.
	 */
	private fun getDataSet(eventList: List<EventModel>, timeZone: String): Pair<List<Entry>, Float> {
		val mainDataSetArraylist = ArrayList<Entry>()
		var previousValue = 0f
		val hosEventList = eventList.filter {
			it.isStatus ?: false
		}
		// The list is used in its given order. The first event is pinned to x = 0 whatever its
		// time, so a day's chart always starts at midnight.
		for (index in hosEventList.indices) {
			val eventModel = hosEventList[index]
			// graph row of the duty status
			val y = when (eventModel.eventCode) {
				"DS_D" -> {
					2f
				}
				"DS_SB" -> {
					3f
				}
				"DS_ON" -> {
					1f
				}
				"DR_IND_YM" -> {
					1f
				}
				"DS_OFF" -> {
					4f
				}
				"DR_IND_PC" -> {
					4f
				}
				else -> {
					1f
				}
			}

			previousValue = y
			if (index == 0) {
				mainDataSetArraylist.add(Entry(0f, y))
			} else {
				mainDataSetArraylist.add(
					Entry(getHrMins(eventModel.eventTime, timeZone), y)
				)
			}
		}

		return Pair(mainDataSetArraylist, previousValue)
	}

	/**
	 * Converts a time to hours of the day in the given zone, dropping seconds, so 13:45:59 gives
	 * 13.75. Java's TimeZone.getTimeZone falls back to GMT for an unrecognised zone id.
	 */
	private fun getHrMins(time: Long, timeZone: String): Float {
		val calendar = Calendar.getInstance()
		calendar.timeZone = TimeZone.getTimeZone(timeZone)
		calendar.timeInMillis = time
		return calendar.get(Calendar.HOUR_OF_DAY) + (calendar.get(Calendar.MINUTE)
			.toFloat() / 60)
	}

	fun clear() {
		dao.clear()
	}

	/**
	 * The event goes out as a one-item list with no event id. The local writes run only when a
	 * subscriber gets a success with HTTP 200 and a non-empty data list. Any other response leaves
	 * the DAO untouched.
	 */
	fun addEvent(
		token: String,
		deviceId: String,
		editEventModel: EventModel
	): Single<Response<BaseResponse<List<AddEventResponse>>>> {
		return eventApi.addEvent(
			token,
			deviceId,
			arrayListOf(editEventModel.toAddNetwork(eventId = null, isAddEditEvent = true))
		).doOnSuccess {
			if (it.code() == 200) {
				val list = it.body()?.data ?: return@doOnSuccess
				if (list.isNotEmpty()) {
					val data = list.first()
					// Upserting first puts the row in place before it is marked synced and given
					// the server's event id. Both of those later calls find the row by eventTime.
					dao.upsert(editEventModel)
					dao.saveAsSyncedEventByEvent(editEventModel.eventTime)
					// The local id is updated only when the server returns one. Otherwise the row
					// stays synced under its local id.
					data.eventId?.let { id -> dao.updateEventById(id, editEventModel.eventTime) }
				}
			}
		}
	}

	/**
	 * Sends the event with its own id. After an HTTP 200 it updates the existing local row rather
	 * than upserting it.
	 */
	fun updateEvent(
		token: String,
		deviceId: String,
		editEventModel: EventModel
	): Single<Response<BaseResponse<List<AddEventResponse>>>> {
		return eventApi.addEvent(
			token,
			deviceId,
			arrayListOf(editEventModel.toAddNetwork(eventId = editEventModel._id, isAddEditEvent = true))
		).doOnSuccess {
			if (it.code() == 200) {
				dao.updateEvent(editEventModel)
			}
		}
	}

}
