/*
 * Edits one existing log event: it fills the status buttons, start time, duration, vehicle,
 * location and notes from the navigation arguments, lets the driver change them, and sends a
 * rebuilt EventModel through EventStatusChangeViewModel. onViewCreated runs initUI, which seeds
 * the fragment's state fields, builds the list of automatic driving intervals and wires every
 * listener; it then subscribes to notes and listens for a vehicle chosen on another screen. The
 * listeners write driverStatus, dateTime, vehicleModel, isManual and isEditEventValid, and the
 * save handler reads them back. The time picker depends on driveEventList, so initUI must run
 * before the start-time button can be used.
 */
package app.renbevia.driver.feat.event.ui.edit

import android.app.TimePickerDialog
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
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
import app.renbevia.driver.ext.*
import app.renbevia.driver.feat.date.logic.DriveEventDate
import app.renbevia.driver.feat.event.logic.EventModel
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
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditEventFragment : Fragment() {

    /**
     * Status code that will be sent on save; initUI seeds it from the event being edited, and the
     * status buttons overwrite it. While it is null, save shows a "select status" toast and goes
     * no further.
     */
    private var driverStatus: String? = null

    private var vehicleModel: VehicleModel? = null
    /**
     * True when the location came from the event's manualLocation; at save time it can also become
     * true if the driver typed something different from `last`, and once true it stays true.
     */
    private var isManual: Boolean = false

    /**
     * The first three view models belong to this fragment; refreshViewModel is shared with the
     * activity, so updateDashboard reaches other screens hosted there.
     */
    private val viewModel: EditEventViewModel by viewModel()
    internal val noteAllViewModel: NoteAllViewModel by viewModel()
    private val eventViewModel: EventStatusChangeViewModel by viewModel()
    private val refreshViewModel: RefreshViewModel by activityViewModel()

    private val userRepository: UserRepository by inject()

    private val navArgs: EditEventFragmentArgs by navArgs()

    private var _binding: EditEventFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    internal val binding get() = _binding!!

    /**
     * Chosen start time in the string form that editEvent turns into a UTC long; initUI seeds it
     * from the original event time, and an empty value blocks saving.
     */
    private var dateTime: String? = ""
    /**
     * Location text first shown on screen, kept so that save can tell whether the driver changed
     * it.
     */
    private var last: String? = ""

    private var disposable: Disposable? = null
    /**
     * Start/end time strings of the automatically recorded driving intervals in this log, built in
     * initUI and checked by the time picker.
     */
    private var driveEventList: ArrayList<DriveEventDate>? = null

    /*edit event check*/
    private var isEditEventValid: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = EditEventFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.edit_log_txt))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)

        // initUI attaches noteAdapter before subscribeViewModel starts pushing note data into it.
        initUI()
        subscribeViewModel()

        // The vehicle-change screen reports back under the "editEvent" key; only the
        // "vehicleModel" action is handled, and a missing parcel is ignored.
        setFragmentResultListener("editEvent") { _, bundle ->
            when (bundle.getString("action")) {
                "vehicleModel" -> {
                    val result = bundle.getParcelableCompat("vehicleModel", VehicleData::class.java)
                    result?.let { onVehicleModel(it) }
                }
            }
        }
    }

    private fun onVehicleModel(model: VehicleData) {
        // Only the id, number, maker and VIN are kept; these are the vehicle fields editEvent
        // passes on.
        vehicleModel = VehicleModel(
            _id = model._id,
            vehicleNumber = model.vehicleNumber,
            vehicleMaker = model.vehicleMaker,
            vin = model.vin
        )

        binding.tvSelectedVehicle.setText(model.vehicleNumber)
    }


    private fun initUI() {
        // Personal use and yard move are shown only when their flags are exactly true, so a null
        // flag hides them; sleeper is hidden only when disableSleepMode is exactly true.
        val settings = userRepository.getSettings()

        if (settings.pcAllowed != true) binding.buttonPersonalUse.visibility = View.GONE else binding.buttonPersonalUse.visibility = View.VISIBLE
        if (settings.ymAllowed != true) binding.buttonYardMove.visibility = View.GONE else binding.buttonYardMove.visibility = View.VISIBLE
        if (settings.disableSleepMode == true) binding.buttonSleeper.visibility = View.GONE else binding.buttonSleeper.visibility = View.VISIBLE
        binding.recyclerViewNotes.adapter = noteAdapter
        // Notes are shown joined by commas, and editEvent splits the text on commas again, so
        // untouched notes come back as the same list.
        binding.editTextNotes.setText(navArgs.model.notes?.joinToString(","))
        binding.editTextLocation.setText(navArgs.model.calculatedLocation?.ifBlank { "" })

        val position = navArgs.position
        val eventTime = navArgs.model.eventTime
        val logDate = navArgs.model.logDate
        val timeZone = viewModel.timeZone
        val graphListType = object : TypeToken<List<Entry>>() {}.type
        val graph: List<Entry> = Gson().fromJson(navArgs.graph, graphListType)
        val eventCode: String? = navArgs.model.eventCode
        // The loop below dereferences this with !!, so a null allEvents argument throws here.
        val allEvents: List<EventModel>? = navArgs.allEvents?.toList()
        val model = navArgs.model
        val driveEvent = navArgs.isDriveEvent

        // Starts from the vehicle already on the event, so saving without choosing a vehicle keeps
        // it.
        vehicleModel = VehicleModel(
            model.vehicleId,
            model.vehicleNumber,
            vin = model.vehicleVin
        )
        binding.tvSelectedVehicle.setText(vehicleModel?.vehicleNumber)
        // Manual location wins over the calculated one; when both are empty, `last` stays empty
        // and isManual stays false.
        if (!TextUtils.isEmpty(model.manualLocation)) {
            last = navArgs.model.manualLocation
            isManual = true
            binding.editTextLocation.setText(model.manualLocation)
        } else if (!TextUtils.isEmpty(model.calculatedLocation)) {
            last = navArgs.model.calculatedLocation
            isManual = false
            binding.editTextLocation.setText(model.calculatedLocation)
        }

        //show drive events type
        driveEventList = ArrayList()
        // For each automatic event with the matching code, records an interval that starts at its
        // time and ends at the next event's time, or at the log date when there is no next event.
        // Example: events at 08:00 (auto drive), 10:00 and 12:00 give one interval, 08:00–10:00. A
        // one-element list takes the i == 0 branch with no next event, so that interval ends at
        // the log date.
        for (i in allEvents!!.indices) {
            val eventModel = allEvents[i]
            if (eventModel.eventCode.equals("", true)
                && eventModel.recordOrigin.equals("AUTO", true)
            ) {
                if (i == 0) {
                    val nextEvent = if (i + 1 < allEvents.size) allEvents[i + 1] else null
                    val dateTime = if (nextEvent != null) {
                        formatToTimeZoneString(nextEvent.eventTime, timeZone)
                    } else {
                        logDate.toString() + ""
                    }
                    val eventSrartTime =
                        formatToTimeZoneString(eventModel.eventTime, timeZone)
                    val eventCode = eventModel.eventCode
                    val recordOrigin = eventModel.recordOrigin
                    val date =
                        DriveEventDate(eventSrartTime, dateTime, recordOrigin, eventCode)
                    driveEventList?.add(date)
                } else if (i == (allEvents.size - 1)) {
                    val dateTime =
                        formatToTimeZoneString(eventModel.eventTime, timeZone)
                    val logTimeEndDate = logDate.toString() + ""
                    val eventCode = eventModel.eventCode
                    val recordOrigin = eventModel.recordOrigin
                    val date =
                        DriveEventDate(dateTime, logTimeEndDate, recordOrigin, eventCode)
                    driveEventList?.add(date)
                } else {
                    val nextEvent = if (i + 1 < allEvents.size) allEvents[i + 1] else null
                    val dateTime = if (nextEvent != null) {
                        formatToTimeZoneString(nextEvent.eventTime, timeZone)
                    } else {
                        logDate.toString() + ""
                    }
                    val eventSrartTime =
                        formatToTimeZoneString(eventModel.eventTime, timeZone)
                    val eventCode = eventModel.eventCode
                    val recordOrigin = eventModel.recordOrigin
                    val date =
                        DriveEventDate(eventSrartTime, dateTime, recordOrigin, eventCode)
                    driveEventList?.add(date)
                }
            }
        }

        // Seeded with the current code so that saving without touching a status button keeps the
        // existing status.
        driverStatus = eventCode
        // Shows the event's stored duration in hours and minutes; nothing is shown when there is
        // no log date.
        if (logDate != null) {
            binding.buttonDuration.setText(
                getDuration(
                    navArgs.model.getDuration(logDate, timeZone),
                    true,
                    false
                )
            )
        }
        // Highlights the button for the current code; a code that onEventCode does not list leaves
        // the colors as the layout sets them.
        onEventCode(eventCode)

        // Seeds the start time from the original event, so saving without opening the picker keeps
        // the time.
        dateTime = eventTime.formatToUTCString()
        binding.buttonStartTime.text = eventTime.formatTo2H2M(timeZone)

        // Each status button stores its code in driverStatus and recolors the row through onColor;
        // the off-duty button stores DS_OFF and uses the "OFF" key.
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
            // The chosen vehicle comes back through the "editEvent" fragment result listener set
            // up in onViewCreated.
            findNavController().safeNavigate(EditEventFragmentDirections.actionEditEventToChangeVehicle())
        }
        binding.buttonStartTime.setOnClickListener {

            // A driving event's start time is not editable, so the error text is shown and the
            // picker is not opened.
            if (driveEvent) {
                binding.tvEditModeError.visibility = View.VISIBLE
            } else {
                binding.tvEditModeError.visibility = View.GONE
                // Re-enables saving, which an earlier pick inside a driving interval may have
                // turned off.
                binding.buttonSaveChanges.enabled(true);
                // For today's log the picker's upper bound is the current time in the log's zone;
                // for a past log it is the end of the day. Example: at 14:35 today with the event
                // at 09:10, the picker opens at 09:10 and allows 00:00–14:35.
                if (currentDate(timeZone) == logDate) {
                    val currentTimeMillis = getLongTimeInTimeZone(getLongTimeInUTC(), timeZone)
                    val currentTime = Calendar.getInstance()
                    currentTime.timeInMillis = currentTimeMillis
                    val date = currentTime.timeInMillis.formatTo4M2D(timeZone)
                    val crrentTime = currentTime.timeInMillis.formatTo2H2M(timeZone)
                    val previousTime = formatTo24H2M(eventTime, timeZone)
                    timePicker(date, crrentTime!!, previousTime!!, timeZone)
                } else {
                    val previousTime = formatTo24H2M(eventTime, timeZone)
                    timePicker(logDate!!, "24:00 ", previousTime!!, timeZone)
                }
            }
        }
        binding.buttonSaveChanges.setOnClickListener {
            if (isInternetAvailable(activity)) {
                val manualLocation = binding.editTextLocation.text.toString()
                // Example: the calculated location "A" was shown and the driver typed "B", so
                // isManual becomes true; text left equal to `last` keeps it false.
                isManual = if (!isManual) (manualLocation != last) else isManual
                // Current device location; latitude and longitude are passed as null when it is
                // unavailable.
                val location = getLocation()
                val locationModal =
                    LocationModel(location?.latitude, location?.longitude, manualLocation)
                // Trimming removes spaces and every control character, because the predicate drops
                // all chars up to ' '.
                val txtNotes = binding.editTextNotes.text.toString().trim { it <= ' ' }
                // Checks run in a fixed order and the first failure shows its toast: notes (first
                // branch only), then start time, vehicle number and location. Only when all of
                // them pass is editEvent called.
                when (driverStatus) {
                    null -> {
                        showToastMsg(this.context, getString(R.string.please_select_status))
                    }
                    "", "", "" -> {
                        if (txtNotes.isEmpty()) {
                            showToastMsg(
                                this.context,
                                getString(R.string.please_enter_notes)
                            )
                        } else if (TextUtils.isEmpty(dateTime)) {
                            showToastMsg(
                                this.context,
                                getString(R.string.please_select_start_time)
                            )
                        } else if (TextUtils.isEmpty(vehicleModel?.vehicleNumber)) {
                            showToastMsg(
                                this.context,
                                getString(R.string.please_select_your_vehicle)
                            )
                        } else if (TextUtils.isEmpty(
                                binding.editTextLocation.text.toString().trim { it <= ' ' })
                        ) {
                            showToastMsg(
                                this.context,
                                getString(R.string.enter_your_location)
                            )
                        } else {
                            editEvent(isManual, manualLocation, locationModal)
                        }
                    }
                    else -> {
                        if (TextUtils.isEmpty(dateTime)) {
                            showToastMsg(
                                this.context,
                                getString(R.string.please_select_start_time)
                            )
                        } else if (TextUtils.isEmpty(vehicleModel?.vehicleNumber)) {
                            showToastMsg(
                                this.context,
                                getString(R.string.please_select_your_vehicle)
                            )
                        } else if (TextUtils.isEmpty(
                                binding.editTextLocation.text.toString().trim { it <= ' ' })
                        ) {
                            showToastMsg(
                                this.context,
                                getString(R.string.enter_your_location)
                            )
                        } else {
                            editEvent(isManual, manualLocation, locationModal)
                        }
                    }

                }
            } else {
                // With no connection nothing is sent and the form keeps its values.
                showToastMsg(activity, getString(R.string.error_msg_no_internet_connection))
            }
        }

    }


    /**
     * Does nothing while isEditEventValid is false, which is the state after the start time was
     * picked inside a driving interval.
     */
    private fun editEvent(isManual: Boolean, txtLocation: String, locationModal: LocationModel) {
        if (isEditEventValid) {
            binding.buttonSaveChanges.manageLoading(true)
            val model = navArgs.model
            val trailers = model.trailers
            val shippingDocuments = model.shippingDocuments
            var eventModel: EventModel? = null
            // Converts the chosen start time string to UTC milliseconds; a null result means no
            // model is built and no update is sent.
            val dateTimeVal = dateTime?.formatToUTCLong()
            if (dateTimeVal != null) {
                val eventStartTime = dateTimeVal.toLong()
                // Trailers, shipping documents and seqId are copied from the original event, and
                // isAuto is false because the driver made the change. driverStatus is non-null
                // here because the save handler stops on null before calling editEvent.
                eventModel = eventViewModel.editEventModel(
                    model = model,
                    driverStatus!!,
                    vehicleModel,
                    binding.editTextNotes.text.toString().split(","),
                    trailers,
                    shippingDocuments,
                    isManual,
                    locationModal,
                    eventStartTime,
                    isAuto = false,
                    seqId = model.seqId
                )

            }
            if (eventModel != null) {
                // Observing with viewLifecycleOwner stops the callbacks once the view is
                // destroyed, so the binding is not touched afterwards.
                eventViewModel.updateEvent(eventModel).observe(viewLifecycleOwner) { state ->
                    when (state) {
                        ActionState.Loading -> {
                            binding.buttonSaveChanges.manageLoading(true)
                        }

                        // On success the dashboard is refreshed, a flag is set so the date info
                        // reloads, and the screen closes.
                        ActionState.Success -> {
                            refreshViewModel.updateDashboard()
                            binding.buttonSaveChanges.manageLoading(false)
                            AppNotificationCenter.setRefreshDateInfo(true)
                            findNavController().safePopBackStack()
                        }

                        is ActionState.UnknownError -> {
                            binding.buttonSaveChanges.manageLoading(false)
                            showToastMsg(this.context, state.message)
                        }

                        is ActionState.UnhandledError -> {
                            binding.buttonSaveChanges.manageLoading(false)
                            showToastMsg(this.context, state.body)
                        }

                        else -> {
                            binding.buttonSaveChanges.manageLoading(false)
                        }
                    }
                }
            }

        }
    }

    private fun subscribeViewModel() {
        // The !! throws if the notes LiveData ever emits null.
        noteAllViewModel.data.observe(viewLifecycleOwner) { onNotes(it!!) }
    }

    /**
     * Gives exactly one status button the primary background with white text and sets every other
     * button to surface with secondary text; a key that matches no branch leaves all the colors
     * unchanged.
     */
    private fun onColor(type: String) {
        binding.apply {
            root.context.apply {
                val colorSurface = ContextCompat.getColor(this, R.color.bg_color_surface)
                val colorPrimary = ContextCompat.getColor(this, R.color.primary)
                val colorOnBg = ContextCompat.getColor(this, R.color.on_bg_secondary)
                val white = ContextCompat.getColor(this, R.color.white)

                when (type) {
                    "" -> {
                        buttonSleeper.setBackgroundColor(colorSurface)
                        buttonOffDuty.setBackgroundColor(colorSurface)
                        buttonOnDuty.setBackgroundColor(colorPrimary)
                        buttonPersonalUse.setBackgroundColor(colorSurface)
                        buttonYardMove.setBackgroundColor(colorSurface)

                        buttonSleeper.setTextColor(colorOnBg)
                        buttonOffDuty.setTextColor(colorOnBg)
                        buttonOnDuty.setTextColor(white)
                        buttonPersonalUse.setTextColor(colorOnBg)
                        buttonYardMove.setTextColor(colorOnBg)
                    }
                    "OFF" -> {
                        buttonSleeper.setBackgroundColor(colorSurface)
                        buttonOffDuty.setBackgroundColor(colorPrimary)
                        buttonOnDuty.setBackgroundColor(colorSurface)
                        buttonPersonalUse.setBackgroundColor(colorSurface)
                        buttonYardMove.setBackgroundColor(colorSurface)

                        buttonSleeper.setTextColor(colorOnBg)
                        buttonOffDuty.setTextColor(white)
                        buttonOnDuty.setTextColor(colorOnBg)
                        buttonPersonalUse.setTextColor(colorOnBg)
                        buttonYardMove.setTextColor(colorOnBg)

                    }
                    "" -> {
                        buttonSleeper.setBackgroundColor(colorPrimary)
                        buttonOffDuty.setBackgroundColor(colorSurface)
                        buttonOnDuty.setBackgroundColor(colorSurface)
                        buttonPersonalUse.setBackgroundColor(colorSurface)
                        buttonYardMove.setBackgroundColor(colorSurface)

                        buttonSleeper.setTextColor(white)
                        buttonOffDuty.setTextColor(colorOnBg)
                        buttonOnDuty.setTextColor(colorOnBg)
                        buttonPersonalUse.setTextColor(colorOnBg)
                        buttonYardMove.setTextColor(colorOnBg)

                    }
                    "" -> {
                        buttonSleeper.setBackgroundColor(colorSurface)
                        buttonOffDuty.setBackgroundColor(colorSurface)
                        buttonOnDuty.setBackgroundColor(colorSurface)
                        buttonPersonalUse.setBackgroundColor(colorSurface)
                        buttonYardMove.setBackgroundColor(colorPrimary)

                        buttonSleeper.setTextColor(colorOnBg)
                        buttonOffDuty.setTextColor(colorOnBg)
                        buttonOnDuty.setTextColor(colorOnBg)
                        buttonPersonalUse.setTextColor(colorOnBg)
                        buttonYardMove.setTextColor(white)
                    }
                    "" -> {
                        buttonSleeper.setBackgroundColor(colorSurface)
                        buttonOffDuty.setBackgroundColor(colorSurface)
                        buttonOnDuty.setBackgroundColor(colorSurface)
                        buttonPersonalUse.setBackgroundColor(colorPrimary)
                        buttonYardMove.setBackgroundColor(colorSurface)

                        buttonSleeper.setTextColor(colorOnBg)
                        buttonOffDuty.setTextColor(colorOnBg)
                        buttonOnDuty.setTextColor(colorOnBg)
                        buttonPersonalUse.setTextColor(white)
                        buttonYardMove.setTextColor(colorOnBg)
                    }
                }
            }
        }
    }

    /**
     * Created lazily on first use in initUI, when the binding already exists. Tapping a note
     * updates the selection, and while the note is not selected its value is added to the notes
     * field. Example: the field holds "Fuel" and "Break" is tapped, which gives "Fuel, Break"; a
     * blank field gets just "Break".
     */
    private val noteAdapter by lazy {
        NoteListAdapter { note ->
            noteAllViewModel.setSelected(note)
            if (!note.isSelected) {
                val noteVal = binding.editTextNotes.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(noteVal)) {
                    binding.editTextNotes.setText(noteVal + ", " + note.value)
                } else {
                    binding.editTextNotes.setText(note.value)
                }
            }
        }
    }

    private fun onNotes(data: List<NoteModel>) {
        // Replaces the adapter's whole list on each emission.
        noteAdapter.data = data
    }

    /**
     * Maps stored event codes to onColor keys; DS_OFF maps to "OFF", and codes not listed here
     * leave the colors unchanged.
     */
    private fun onEventCode(eventCode: String?) {
        when (eventCode) {
            "DS_ON" -> onColor("")
            "DS_OFF" -> onColor("OFF")
            "DS_SB" -> onColor("")
            "DR_IND_PC" -> onColor("")
            "DR_IND_YM" -> onColor("")
        }
    }

    /**
     * Opens a picker that starts at the event's current time and is limited to 00:00 through
     * crrentTime. The chosen time is joined to selectedDate, checked against the driving
     * intervals, stored in dateTime and shown on the start-time button, and then the duration is
     * recalculated.
     */
    private fun timePicker(
        selectedDate: String,
        crrentTime: String,
        previousTime: String,
        timeZone: String
    ) {
        // Breaks both times into hour and minute integers; toInt throws NumberFormatException if a
        // piece is not purely digits.
        val crrTime = crrentTime.split(*charArrayOf()).toTypedArray()
        val crrHours = crrTime[0].toInt()
        val crrMinutes = crrTime[1].split(*charArrayOf()).toTypedArray()[0].toInt()

        val preTime = previousTime.split(*charArrayOf()).toTypedArray()
        val preHours = preTime[0].toInt()
        val preMinutes = preTime[1].split(*charArrayOf()).toTypedArray()[0].toInt()

        // Chooses the dark overlay only when night mode is explicitly on; an undefined or unknown
        // mode falls back to the light overlay.
        val mode = resources.configuration.uiMode
        val isNight = mode and Configuration.UI_MODE_NIGHT_MASK
        val style = when (isNight) {
            Configuration.UI_MODE_NIGHT_NO ->
                R.style.ThemeOverlay_MaterialComponents_Light

            Configuration.UI_MODE_NIGHT_UNDEFINED ->
                R.style.ThemeOverlay_MaterialComponents_Light

            Configuration.UI_MODE_NIGHT_YES ->
                R.style.ThemeOverlay_MaterialComponents_Dark

            else ->
                R.style.ThemeOverlay_MaterialComponents_Light

        }

        val dialog = RangeTimePickerDialog(
            ContextThemeWrapper(requireActivity(), style),
            TimePickerDialog.OnTimeSetListener { picker, hour, minute ->
                val time =
                    hour.toString().padStart(2, '0') + ":" + minute.toString().padStart(2, '0')
                val newDateTime = selectedDate + "" + time + ""
                // Stops at the first interval that contains the chosen time, turning off saving
                // and showing the error; each interval checked before that sets the state back to
                // valid. Example: with the interval 08:00–10:00, picking 09:00 blocks saving and
                // picking 11:00 allows it. An empty or null list is always valid.
                if (driveEventList != null && driveEventList!!.isNotEmpty()) {
                    for (i in driveEventList!!.indices) {
                        val selctedTime = newDateTime
                        val startTime = driveEventList?.get(i)?.startTime!!
                        val endTime = driveEventList?.get(i)?.endTime!!
                        if (isDateInRange(selctedTime, startTime, endTime)) {
                            this.isEditEventValid = false;
                            binding.buttonSaveChanges.enabled(false);
                            binding.tvEditModeError.visibility = View.VISIBLE
                            break;
                        } else {
                            this.isEditEventValid = true
                            binding.buttonSaveChanges.enabled(true);
                        }
                    }
                } else {
                    isEditEventValid = true;
                }
                // dateTime is updated even when the time is invalid; saving is still blocked by
                // isEditEventValid and the disabled button.
                dateTime = newDateTime.formatToDateWithTimeZone(timeZone)
                val formattedTime = getAddEditEventDateFormatOnLog(newDateTime)
                binding.buttonStartTime.setText(formattedTime)
                this.calculateDuration(newDateTime, timeZone)
            },
            preHours,
            preMinutes,
            false
        )
        // Example: with crrHours 14 and crrMinutes 35, times after 14:35 cannot be chosen.
        dialog.setMin(0, 0)
        dialog.setMax(crrHours, crrMinutes)
        dialog.show()
    }

    /**
     * Sets the duration button to the time from the chosen start to the first event that comes
     * after it. If no event comes after it, the duration runs to now for today's log or to the log
     * date for an earlier log. Example: a start at 09:00 with events at 08:00 and 10:30 shows
     * 1h30m. Nothing changes when allEvents is empty.
     */
    private fun calculateDuration(selectedDateTime: String, timeZone: String) {
        val allEvents: List<EventModel> = navArgs.allEvents?.toList() ?: emptyList()
        /*calculate duration*/
        if (allEvents.isNotEmpty()) {
            // Clears the button first, so a duration read back as empty means no later event was
            // found in the loop.
            binding.buttonDuration.setText("")
            var duration = binding.buttonDuration.text.toString().trim()
            val dateFormat = SimpleDateFormat("", Locale.getDefault())
            for (i in allEvents.indices) {
                val nextEvent = allEvents[i]
                val eventTimeStr =
                    formatToTimeZoneString(nextEvent.eventTime, timeZone)
                Log.e("Start_Time: ", "Evnt_code: " + nextEvent.eventCode + " ModelDateTime: " + dateTime)
                val eventTime: Date? = dateFormat.parse(eventTimeStr)
                val selectedTime: Date? = dateFormat.parse(selectedDateTime)
                // Strictly later only, so an event exactly at the chosen time is skipped.
                if (eventTime != null && selectedTime != null && eventTime.time > selectedTime.time) {
                    val difference: Long = eventTime.time - selectedTime.time
                    duration = getDuration(difference, isHourRequired = true, isCapital = false)
                    binding.buttonDuration.setText(duration)
                    break
                }
            }
            //if log date and current date is same
            val isCurrentDate: Boolean = navArgs.model.logDate == currentDate(timeZone)
            // Fallback for a chosen time after every event: the span runs up to now for today's
            // log, or up to the log date otherwise. A start time that cannot be parsed counts as
            // 0.
            if (isCurrentDate) {
                if (TextUtils.isEmpty(duration)) {
                    val currentDateTime: Date? = dateFormat.parse(getDateTimeInTimeZone(timeZone))
                    val selectedTime: Date? = dateFormat.parse(selectedDateTime)
                    val difference: Long? = currentDateTime?.let { it.time - (selectedTime?.time ?: 0) }
                    binding.buttonDuration.setText(
                        difference?.let { getDuration(it, isHourRequired = true, isCapital = false) }.toString()
                    )
                }
            } else {
                if (TextUtils.isEmpty(duration)) {
                    val logDateTime: Date? =
                        dateFormat.parse(navArgs.model.logDate.toString() + "")
                    val selectedTime: Date? = dateFormat.parse(selectedDateTime)
                    val difference: Long? = logDateTime?.let { it.time - (selectedTime?.time ?: 0) }
                    binding.buttonDuration.setText(
                        difference?.let { getDuration(it, isHourRequired = true, isCapital = false) }.toString()
                    )
                }
            }
        }
    }
}
