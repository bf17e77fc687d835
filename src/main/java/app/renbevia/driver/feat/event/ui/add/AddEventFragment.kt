/*
 * Lets a driver add a manual duty-status event to one day's log. The start time is picked in a
 * bounded time dialog and then checked against the ranges of the day's auto-recorded events. A
 * picked time that falls in one of those ranges blocks saving. The duration shown is worked out
 * from the next later event, or from the end of the day. On save, the inputs are checked in a
 * fixed order and a model with the next sequence id is sent through the status-change view model.
 * A success result refreshes the dashboard and pops back.
 */
package app.renbevia.driver.feat.event.ui.add

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.components.RangeTimePickerDialog
import app.renbevia.driver.databinding.EditEventFragmentBinding
import app.renbevia.driver.ext.formatTo3H2M
import app.renbevia.driver.ext.formatTo4M2D
import app.renbevia.driver.ext.formatToDateWithTimeZone
import app.renbevia.driver.ext.formatToTimeZoneString
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.ext.getAddEditEventDateFormatOnLog
import app.renbevia.driver.ext.getDateTimeInTimeZone
import app.renbevia.driver.ext.getDuration
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.getLongTimeInTimeZone
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.getParcelableCompat
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.isDateInRange
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.date.logic.DriveEventDate
import app.renbevia.driver.feat.event.ui.change.EventStatusChangeViewModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.note.logic.NoteModel
import app.renbevia.driver.feat.note.ui.all.NoteAllViewModel
import app.renbevia.driver.feat.note.ui.all.NoteListAdapter
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleData
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddEventFragment : Fragment() {
    private var _binding: EditEventFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding, so every view access must happen after
     * inflation.
     */
    private val binding get() = _binding!!
    private val viewModel: AddEventViewModel by viewModel()
    private val noteAllViewModel: NoteAllViewModel by viewModel()
    private val eventViewModel: EventStatusChangeViewModel by viewModel()
    private val userRepository: UserRepository by inject()
    private val refreshViewModel: RefreshViewModel by activityViewModel()
    private val navArgs: AddEventFragmentArgs by navArgs()
    private var vehicleModel: VehicleModel? = null
    /**
     * Starts empty so the TextUtils.isEmpty checks on save block submission until the time picker
     * has stored a zone-formatted start time here.
     */
    private var dateTime: String? = ""
    private var last: String = ""
    /**
     * Stays null until a status button is tapped; the save handler's null branch relies on this to
     * ask the driver to pick a status.
     */
    private var driverStatus: String? = null
    /**
     * Written by the overlap check in timePicker and read by addEvent, which does nothing at all
     * while it is false.
     */
    private var isEditEventValid = true

    /**
     * Built once in initUI from the navigation arguments; each entry is a start/end pair of
     * zone-formatted strings that a new start time is compared against.
     */
    private var driveEventList: MutableList<DriveEventDate>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = EditEventFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initUI runs before subscribeViewModel, so the note adapter is attached to the RecyclerView
     * before the first note list arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.add_new_event_txt))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        initUI()
        subscribeViewModel()
        // Replays the current location value at once; the observer below then handles only later
        // changes.
        viewModel.location.value?.let { onLocation(it) }
        viewModel.location.observe(viewLifecycleOwner) {
            onLocation(it)
        }
        // A vehicle chosen on the change-vehicle screen comes back under the "addEvent" key with
        // action "vehicleModel". It is unpacked as VehicleData and becomes the vehicle checked on
        // save.
        setFragmentResultListener("addEvent") { _, bundle ->
            when (bundle.getString("action")) {
                "vehicleModel" -> {
                    bundle.getParcelableCompat(
                        "vehicleModel",
                        VehicleData::class.java,
                    )
                        ?.let { onVehicleModel(it) }
                }
            }
        }
    }

    /**
     * Opens a time dialog for the given date, capped at the given time. The picked value is then
     * run through the overlap check, the stored start time, the button label and the duration.
     */
    private fun timePicker(date: String, time: String, zoneId: String) {
        // The hour and minute are read from the first and second pieces of the split time string;
        // the minute piece is split again before parsing.
        val timeList = time.split(*charArrayOf())
        val hour = timeList[0].toInt()
        val miniute = timeList[1].split(*charArrayOf())
        val minute = miniute[0].toInt()
        // Masks out only the night bits of uiMode, so the dialog gets the dark Material overlay in
        // night mode and the light one otherwise.
        val uiMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val themeRes = when (uiMode) {
            Configuration.UI_MODE_NIGHT_YES -> R.style.ThemeOverlay_MaterialComponents_Dark
            else -> R.style.ThemeOverlay_MaterialComponents_Light
        }
        val dialog =
            RangeTimePickerDialog(ContextThemeWrapper(requireActivity(), themeRes), { _, hourOfDay, minute1 ->
                val hourString1 =
                    if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()
                val minuteString1 =
                    if (minute1 < 10) "0$minute1" else minute1.toString()
                val newTime = "$hourString1:$minuteString1"
                val selectedDateTime = "$date" + "" +
                        "$newTime" +
                        ""

                // The picked time is tested against each collected auto range in order. The first
                // range that contains it disables save, shows the error and stops the loop. A miss
                // keeps save enabled. For example, with ranges 08:00 to 10:00 and 12:00 to 13:00,
                // picking 09:30 stops at the first range.
                if (!driveEventList.isNullOrEmpty()) {
                    for (i in driveEventList?.indices!!) {
                        val crossCheckEvent = driveEventList?.get(i)
                        val isDateValidToAddNewFile = isDateInRange(
                            selectedDateTime,
                            crossCheckEvent?.startTime!!,
                            crossCheckEvent.endTime
                        )
                        if (isDateValidToAddNewFile) {
                            isEditEventValid = false
                            binding.buttonSaveChanges.enabled(false)
                            binding.tvEditModeError.visibility = View.VISIBLE
                            break
                        } else {
                            isEditEventValid = true
                            binding.buttonSaveChanges.enabled(true)
                        }
                    }
                } else {
                    // With no auto ranges to compare against, any picked time is accepted.
                    isEditEventValid = true
                }

                // The time is stored in zone-aware form here, and addEvent later converts this
                // value to UTC for the request.
                dateTime =
                    selectedDateTime.formatToDateWithTimeZone(zoneId)
                binding.buttonStartTime.text =
                    getAddEditEventDateFormatOnLog(selectedDateTime)

                // The duration is recomputed on every pick, so it always follows the latest start
                // time, whether or not that time passed the overlap check.
                calculateDuration(selectedDateTime, zoneId)
            }, hour, minute, false)
        // The lower bound is midnight and the upper bound is the time passed in. For today, the
        // current time in the zone caps the choice, so a later hour cannot be picked.
        dialog.setMin(0, 0)
        dialog.setMax(hour, minute)
        dialog.show()
    }

    /**
     * Fills the duration field with the gap from the picked start to the first later event in the
     * day's events. When no event is later, the gap runs to now if the log date is today, and
     * otherwise to the end of the log date. With no events at all, the field is left untouched.
     */
    private fun calculateDuration(selectedDateTime: String, zoneId: String) {
        val allEvents = navArgs.allEvents?.toList()
        if (!allEvents.isNullOrEmpty()) {
            // Clearing the field first makes selectedDuration start empty, and it stays empty
            // unless the loop below finds a later event.
            binding.buttonDuration.text = ""
            var selectedDuration = binding.buttonDuration.text.toString().trim()
            val dateFormat = SimpleDateFormat("", Locale.getDefault())
            // The events are scanned in list order and the first one whose zone time is after the
            // pick wins. For example, a pick at 09:00 with a next event at 11:30 gives a gap of
            // 9,000,000 ms, which getDuration formats.
            for (index in allEvents.indices) {
                val filterItem = allEvents[index]
                val filterTime = dateFormat.parse(
                    formatToTimeZoneString(
                        filterItem.eventTime,
                        zoneId
                    ),
                )
                val currentTime =
                    dateFormat.parse(selectedDateTime)
                if (filterTime != null && currentTime != null && filterTime.time > currentTime.time) {
                    val diff = filterTime.time - currentTime.time
                    val duration = getDuration(diff, true, false)
                    selectedDuration = duration
                    binding.buttonDuration.text = selectedDuration
                    break
                }
            }
            // This fallback runs only when no later event was found. Today measures up to the
            // current zone time, and past days measure up to the parsed log-date string.
            if (navArgs.logDate == (currentDate(timeZone = zoneId))) {
                if (TextUtils.isEmpty(selectedDuration)) {
                    val durationDate =
                        dateFormat.parse(getDateTimeInTimeZone(zoneId))
                    val selectedDate =
                        dateFormat.parse(selectedDateTime)
                    // If the picked time does not parse, 0 is used in its place, so the gap
                    // becomes the whole end timestamp.
                    val diff = (durationDate?.time)?.minus(selectedDate?.time ?: 0)
                    val duration = diff?.let { getDuration(it, true, false) }
                    binding.buttonDuration.text = "$duration"
                }
            } else if (TextUtils.isEmpty(selectedDuration)) {
                val date =
                    dateFormat.parse(navArgs.logDate + "")
                val selectedDate =
                    dateFormat.parse(selectedDateTime)
                val diff = (date?.time)?.minus(selectedDate?.time ?: 0)
                val duration = diff?.let { getDuration(it, true, false) }
                binding.buttonDuration.text = "$duration"
            }
        }
    }

    /**
     * The id, number, maker and VIN are copied into the VehicleModel sent on save; only the number
     * is shown, and the save checks require that number to be non-empty.
     */
    private fun onVehicleModel(data: VehicleData) {
        vehicleModel =
            VehicleModel(data._id, data.vehicleNumber, data.vehicleMaker, data.vin)
        binding.tvSelectedVehicle.text = data.vehicleNumber
    }

    /**
     * Applies the user's settings to the status buttons. It then builds the blocked auto ranges
     * and wires every click handler; the start-time and save handlers capture the log date and
     * zone read here.
     */
    private fun initUI() {
        val setting = userRepository.getSettings()
        // Personal use and yard move are shown only when their flags are exactly true, so a null
        // flag hides them. Sleeper is hidden only when disableSleepMode is exactly true.
        if (setting.pcAllowed != true) {
            binding.buttonPersonalUse.visibility = View.GONE
        } else {
            binding.buttonPersonalUse.visibility = View.VISIBLE
        }

        if (setting.ymAllowed != true) {
            binding.buttonYardMove.visibility = View.GONE
        } else {
            binding.buttonYardMove.visibility = View.VISIBLE
        }

        if (setting.disableSleepMode == true) {
            binding.buttonSleeper.visibility = View.GONE
        } else {
            binding.buttonSleeper.visibility = View.VISIBLE
        }

        binding.buttonStartTime.hint = getString(R.string.start_time)

        binding.buttonDuration.hint = getString(R.string.text_duration)

        binding.recyclerViewNotes.adapter = noteAdapter

        val date = navArgs.logDate
        val logDateTime = navArgs.allEvents?.toList()
        val zoneId = viewModel.getTimeZone()

        // Each matching event's range ends at the next event's time. The last event in the list
        // has no next event, so its range ends at the log date string with the suffix appended.
        driveEventList = mutableListOf()
        for (index in logDateTime?.indices!!) {
            // Collect the auto-recorded events whose time ranges a new start time must not fall into
            if (logDateTime[index].eventCode.equals(
                    "",
                    true
                ) && logDateTime[index].recordOrigin.equals("AUTO", true)
            ) {
                // The first and middle branches build the same range, from this event to the next
                // event, or to the log-date end if no next event exists.
                if (index == 0) {
                    val endTime =
                        if (index + 1 < logDateTime.size) formatToTimeZoneString(
                            logDateTime[index + 1].eventTime,
                            zoneId
                        ) else date + ""
                    val newObj = DriveEventDate(
                        startTime = formatToTimeZoneString(
                            logDateTime[index].eventTime,
                            zoneId
                        ),
                        endTime = endTime,
                        recordOrigin = logDateTime[index].recordOrigin,
                        eventCode = logDateTime[index].eventCode
                    )
                    driveEventList?.add(newObj)
                } else if (index == logDateTime.size - 1) {
                    // For example, if the matching event is the third of three, its range runs
                    // from its own time to the log date's end.
                    val newObj = DriveEventDate(
                        startTime = formatToTimeZoneString(
                            logDateTime[index].eventTime,
                            zoneId
                        ),
                        endTime = date + "",
                        recordOrigin = logDateTime[index].recordOrigin,
                        eventCode = logDateTime[index].eventCode
                    )
                    driveEventList?.add(newObj)
                } else {
                    val endTime =
                        if (index + 1 < logDateTime.size) formatToTimeZoneString(
                            logDateTime[index + 1].eventTime,
                            zoneId
                        ) else date + ""

                    val newObj = DriveEventDate(
                        startTime = formatToTimeZoneString(
                            logDateTime[index].eventTime,
                            zoneId
                        ),
                        endTime = endTime,
                        recordOrigin = logDateTime[index].recordOrigin,
                        eventCode = logDateTime[index].eventCode
                    )
                    driveEventList?.add(newObj)
                }
            }
        }

        // Only the off-duty button stores "DS_OFF"; the other buttons store an empty code. Each
        // button also repaints the row through onColor.
        binding.buttonSleeper.setOnClickListener {
            driverStatus = ""
            onColor("")
        }

        binding.buttonOffDuty.setOnClickListener {
            driverStatus = "DS_OFF"
            onColor("OFF")
        }
        binding.buttonOnDuty.setOnClickListener {
            driverStatus = ""
            onColor("")
        }
        binding.buttonPersonalUse.setOnClickListener {
            driverStatus = ""
            onColor("")
        }
        binding.buttonYardMove.setOnClickListener {
            driverStatus = ""
            onColor("")
        }

        binding.buttonChangeVehicle.setOnClickListener {
            findNavController().safeNavigate(
                AddEventFragmentDirections.actionAddEventToChangeVehicle(),
            )
        }
        // Each tap clears any earlier overlap error and re-enables save before a new time is
        // picked. The pick may then disable save again.
        binding.buttonStartTime.setOnClickListener {
            binding.tvEditModeError.visibility = View.GONE
            binding.buttonSaveChanges.enabled(true)
            // On today's log the picker is capped at the current time in the driver's zone. For
            // any other date, the fixed time string is used as the cap.
            if (currentDate(timeZone = zoneId) == date) {
                val ts = getLongTimeInTimeZone(
                    currentTime = getLongTimeInUTC(),
                    timeZone = zoneId
                )
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = ts
                val downloadDate =
                    calendar.timeInMillis.formatTo4M2D(timeZone = zoneId)
                val downloadTime =
                    calendar.timeInMillis.formatTo3H2M(timeZone = zoneId)
                timePicker(downloadDate, downloadTime!!, zoneId)
            } else {
                timePicker(date, "24:00 ", zoneId)
            }
        }

        // Nothing is validated or sent while offline. Online, the typed location and the device
        // coordinates are bundled into one LocationModel.
        binding.buttonSaveChanges.setOnClickListener {
            if (isInternetAvailable(activity)) {
                val location = binding.editTextLocation.text.toString()
                val currentLocation = getLocation()
                val lat = currentLocation?.latitude
                val lon = currentLocation?.longitude
                val locationData = LocationModel(lat, lon, location)
                // Trims spaces and control characters from both ends, so a note made only of
                // whitespace counts as empty.
                val notes = binding.editTextNotes.text.toString().trim { it <= ' ' }
                // The first branch also requires notes; the else branch, which a status such as
                // "DS_OFF" takes, does not. Both then check the start time, the vehicle and the
                // location, in that order, and show the first failure as a toast.
                when (driverStatus) {
                    "", "", "" -> {
                        if (notes.isEmpty()) {
                            showToastMsg(context, getString(R.string.please_enter_notes))
                        } else if (TextUtils.isEmpty(dateTime)) {
                            showToastMsg(
                                context,
                                getString(R.string.please_select_start_time),
                            )
                        } else if (TextUtils.isEmpty(vehicleModel?.vehicleNumber)) {
                            showToastMsg(
                                context,
                                getString(R.string.please_select_your_vehicle),
                            )
                        } else if (TextUtils.isEmpty(
                                binding.editTextLocation.text.toString()
                                    .trim(),
                            )
                        ) {
                            showToastMsg(context, getString(R.string.enter_your_location))
                        } else {
                            addEvent(location, locationData)
                        }
                    }

                    // Reached only while no status button has been tapped since the screen opened.
                    null -> {
                        showToastMsg(context, getString(R.string.please_select_status))
                    }

                    else -> {
                        if (TextUtils.isEmpty(dateTime)) {
                            showToastMsg(
                                context,
                                getString(R.string.please_select_start_time),
                            )
                        } else if (TextUtils.isEmpty(vehicleModel?.vehicleNumber)) {
                            showToastMsg(
                                context,
                                getString(R.string.please_select_your_vehicle),
                            )
                        } else if (TextUtils.isEmpty(
                                binding.editTextLocation.text.toString()
                                    .trim(),
                            )
                        ) {
                            showToastMsg(context, getString(R.string.enter_your_location))
                        } else {
                            addEvent(location, locationData)
                        }
                    }
                }
            } else {
                showToastMsg(activity, getString(R.string.error_msg_no_internet_connection))
            }
        }
    }

    /**
     * Sends the event only while the last picked time passed the overlap check. The request model
     * is built only when the stored start time converts to UTC and a vehicle is selected.
     */
    private fun addEvent(location: String, locationData: LocationModel) {
        if (isEditEventValid) {
            val date = navArgs.logDate
            binding.buttonSaveChanges.manageLoading(true)

            val trailers = navArgs.docModel?.trailers
            val shippingDocuments = navArgs.docModel?.shippingDocuments
            // The notes text is split on commas, so "Fuel, Inspection" becomes "Fuel" and "
            // Inspection", with the space after the comma kept.
            val addEventModel = dateTime?.formatToUTCLong()?.let { utcTime ->
                vehicleModel?.let { vehicle ->
                    eventViewModel.addEventModel(
                        logDate = date,
                        eventCode = driverStatus!!,
                        vehicleModel = vehicle,
                        notes = binding.editTextNotes.text.toString().split(","),
                        trailer = trailers,
                        shipping = shippingDocuments,
                        isManual = true,
                        location = locationData,
                        eventTime = utcTime,
                        isAuto = false,
                        seqId = userRepository.getSeqId().plus(1)
                    )
                }
            }
            // The stored sequence id is written before the request is sent. When no model was
            // built, -1 is stored.
            userRepository.setSeqId(addEventModel?.seqId ?: -1)

            addEventModel?.let {
                // The observer is bound to the view lifecycle, so results that arrive after the
                // view is gone are dropped.
                eventViewModel.addEvents(it).observe(viewLifecycleOwner) { action ->
                    when {
                        action == ActionState.Loading -> {
                            binding.buttonSaveChanges.manageLoading(true)
                        }

                        // On success the dashboard and the refresh flag are both updated before
                        // popping back, so the previous screen can reload the day.
                        action == ActionState.Success -> {
                            refreshViewModel.updateDashboard()
                            binding.buttonSaveChanges.manageLoading(false)
                            AppNotificationCenter.setRefreshDateInfo(true)
                            findNavController().safePopBackStack()
                        }

                        // The two error types carry their text in different fields, message and
                        // body, and each is shown as a toast after the loading state ends.
                        action is ActionState.UnknownError -> {
                            binding.buttonSaveChanges.manageLoading(false)
                            showToastMsg(context, action.message)
                        }

                        action is ActionState.UnhandledError -> {
                            binding.buttonSaveChanges.manageLoading(false)
                            showToastMsg(context, action.body)
                        }

                        else -> {
                            binding.buttonSaveChanges.manageLoading(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Created lazily on first access, which initUI triggers when attaching it to the RecyclerView.
     */
    private val noteAdapter by lazy {
        NoteListAdapter { note ->
            noteAllViewModel.setSelected(note)
            // The note's text is appended only when isSelected reads false after setSelected has
            // been called.
            if (!note.isSelected) {
                val noteInput = binding.editTextNotes.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(noteInput)) {
                    binding.editTextNotes.setText(note.value)
                } else {
                    // Entries are joined with ", " to match the comma split in addEvent; for
                    // example, "Fuel" plus the note "Inspection" gives "Fuel, Inspection".
                    binding.editTextNotes.setText("$noteInput, ${note.value}")
                }
            }
        }
    }

    private fun subscribeViewModel() {
        noteAllViewModel.data.observe(
            viewLifecycleOwner
        ) { onNotes(it) }
    }


    /**
     * Gives the button picked by eventCode the primary background with white text. Every other
     * status button gets the surface background with gray text.
     */
    private fun onColor(eventCode: String) {
        val context = binding.root.context
        val backgroundColor = ContextCompat.getColor(context, R.color.bg_color_surface)
        val primaryColor = ContextCompat.getColor(context, R.color.primary)
        val graySecondaryColor =
            ContextCompat.getColor(context, R.color.on_bg_secondary)
        val whiteColor = ContextCompat.getColor(context, R.color.white)

        // Kotlin's when runs only the first branch whose value equals eventCode, and an unknown
        // code repaints nothing.
        when (eventCode) {
            "" -> {
                binding.buttonSleeper.setBackgroundColor(backgroundColor)
                binding.buttonOffDuty.setBackgroundColor(backgroundColor)
                binding.buttonOnDuty.setBackgroundColor(backgroundColor)
                binding.buttonPersonalUse.setBackgroundColor(backgroundColor)
                binding.buttonYardMove.setBackgroundColor(primaryColor)

                binding.buttonSleeper.setTextColor(graySecondaryColor)
                binding.buttonOffDuty.setTextColor(graySecondaryColor)
                binding.buttonOnDuty.setTextColor(graySecondaryColor)
                binding.buttonPersonalUse.setTextColor(graySecondaryColor)
                binding.buttonYardMove.setTextColor(whiteColor)
            }

            "" -> {
                binding.buttonSleeper.setBackgroundColor(backgroundColor)
                binding.buttonOffDuty.setBackgroundColor(backgroundColor)
                binding.buttonOnDuty.setBackgroundColor(primaryColor)
                binding.buttonPersonalUse.setBackgroundColor(backgroundColor)
                binding.buttonYardMove.setBackgroundColor(backgroundColor)

                binding.buttonSleeper.setTextColor(graySecondaryColor)
                binding.buttonOffDuty.setTextColor(graySecondaryColor)
                binding.buttonOnDuty.setTextColor(whiteColor)
                binding.buttonPersonalUse.setTextColor(graySecondaryColor)
                binding.buttonYardMove.setTextColor(graySecondaryColor)
            }

            "" -> {
                binding.buttonSleeper.setBackgroundColor(primaryColor)
                binding.buttonOffDuty.setBackgroundColor(backgroundColor)
                binding.buttonOnDuty.setBackgroundColor(backgroundColor)
                binding.buttonPersonalUse.setBackgroundColor(backgroundColor)
                binding.buttonYardMove.setBackgroundColor(backgroundColor)

                binding.buttonSleeper.setTextColor(whiteColor)
                binding.buttonOffDuty.setTextColor(graySecondaryColor)
                binding.buttonOnDuty.setTextColor(graySecondaryColor)
                binding.buttonPersonalUse.setTextColor(graySecondaryColor)
                binding.buttonYardMove.setTextColor(graySecondaryColor)
            }

            "" -> {
                binding.buttonSleeper.setBackgroundColor(backgroundColor)
                binding.buttonOffDuty.setBackgroundColor(backgroundColor)
                binding.buttonOnDuty.setBackgroundColor(backgroundColor)
                binding.buttonPersonalUse.setBackgroundColor(primaryColor)
                binding.buttonYardMove.setBackgroundColor(backgroundColor)

                binding.buttonSleeper.setTextColor(graySecondaryColor)
                binding.buttonOffDuty.setTextColor(graySecondaryColor)
                binding.buttonOnDuty.setTextColor(graySecondaryColor)
                binding.buttonPersonalUse.setTextColor(whiteColor)
                binding.buttonYardMove.setTextColor(graySecondaryColor)
            }

            "OFF" -> {
                // Highlights only the off-duty button; this is the branch the off-duty click and
                // the "DS_OFF" code lead to.
                binding.buttonSleeper.setBackgroundColor(backgroundColor)
                binding.buttonOffDuty.setBackgroundColor(primaryColor)
                binding.buttonOnDuty.setBackgroundColor(backgroundColor)
                binding.buttonPersonalUse.setBackgroundColor(backgroundColor)
                binding.buttonYardMove.setBackgroundColor(backgroundColor)

                binding.buttonSleeper.setTextColor(graySecondaryColor)
                binding.buttonOffDuty.setTextColor(whiteColor)
                binding.buttonOnDuty.setTextColor(graySecondaryColor)
                binding.buttonPersonalUse.setTextColor(graySecondaryColor)
                binding.buttonYardMove.setTextColor(graySecondaryColor)
            }

            else -> {}
        }
    }

    /**
     * Replaces the adapter's whole list with each update from noteAllViewModel.
     */
    private fun onNotes(data: List<NoteModel>) {
        noteAdapter.data = data
    }

    private fun onLocation(data: LocationModel) {}

    /**
     * Maps a stored status code to the key onColor uses; "DS_OFF" maps to "OFF", and the other
     * listed codes map to an empty key.
     */
    private fun onEventCode(eventCode: String?) {
        when (eventCode) {
            in listOf("DR_IND_PC") -> {
                onColor("")
            }

            in listOf("DR_IND_YM") -> {
                onColor("")
            }

            in listOf("DS_ON") -> {
                onColor("")
            }

            in listOf("DS_SB") -> {
                onColor("")
            }

            in listOf("DS_OFF") -> {
                onColor("OFF")
            }

            else -> {}
        }
    }

}
