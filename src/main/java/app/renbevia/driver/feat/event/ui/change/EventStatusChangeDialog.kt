/*
 * Lets a driver pick a new duty status, add quick notes and a location, and then records the
 * change as one or two offline duty events. The status grid and the note strip get their data from
 * EventStatusChangeViewModel and NoteAllViewModel LiveData, while the current event and location
 * that the view model reports are kept in fields. On confirm, the chosen status is checked and
 * published to RefreshViewModel and AppNotificationCenter, then written through changeDutyOffline
 * and OfflineViewModel, each event taking the next sequence id from UserRepository. The dialog
 * then starts DutyService, posts the dashboard and inMotion fragment results and dismisses itself.
 */
package app.renbevia.driver.feat.event.ui.change

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.databinding.EventStatusChangeDialogBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.getLongTimeInUTCBefore1Second
import app.renbevia.driver.ext.getLongTimeInUTCBefore30Second
import app.renbevia.driver.ext.hideSoftKeyboard
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.logic.StatusModel
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.note.logic.NoteModel
import app.renbevia.driver.feat.note.ui.all.NoteAllViewModel
import app.renbevia.driver.feat.note.ui.all.NoteListAdapter
import app.renbevia.driver.feat.offline.ui.OfflineViewModel
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.toStatus

class EventStatusChangeDialog :
    BaseDialog<EventStatusChangeDialogBinding>(EventStatusChangeDialogBinding::inflate) {
    /**
     * The latest current event from onStatus, null until the first delivery; changeDutyStatus
     * reads its event code to choose the earlier status and its event time to measure how long
     * that status lasted.
     */
    private var driverDutyStatus: EventModel? = null
    private val offlineViewModel: OfflineViewModel by activityViewModel()
    private val userLogoutViewModel: RefreshViewModel by activityViewModel()
    private val userRepository: UserRepository by inject()
    private val vehicleRepository: VehicleRepository by inject()
    internal val viewModel: EventStatusChangeViewModel by viewModel()
    internal val noteAllViewModel: NoteAllViewModel by viewModel()
    /**
     * The location name from the last onLocation call; the Okay handler compares the edited
     * location text with it to decide whether the location was typed by hand.
     */
    private var last: String? = ""

    override fun getDialogSize(): Pair<Int, Int> = Pair(80, 80)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for the status list in onCreate, so it may already be loaded when onViewCreated
        // reads dataLiveData.value.
        viewModel.getData()
    }

    private val dutyAdapter by lazy {
        EventStatusAdapter {
            // A tapped status is only held as the view model's temporary choice; nothing is
            // written until Okay is pressed.
            viewModel.setTemp(it)
        }
    }

    private val noteAdapter by lazy {
        NoteListAdapter {
            noteAllViewModel.setSelected(it)
            // The note's text is added only when isSelected is false after setSelected, and is
            // joined to the existing text with a comma, so "Fuel" then "Lunch" gives "Fuel,
            // Lunch", which changeDutyStatus later splits back on commas.
            if (it.isSelected.not()) {
                val oldText = this@EventStatusChangeDialog.binding.etNotes.text.toString().trim()
                if (!TextUtils.isEmpty(oldText)) {
                    binding.etNotes.setText("$oldText, ${it.value}")
                } else {
                    binding.etNotes.setText(it.value)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Statuses are laid out three per row, while notes scroll horizontally in their own list.
        val layoutManager = GridLayoutManager(context, 3)
        binding.gridview.layoutManager = layoutManager
        binding.gridview.adapter = dutyAdapter

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvNotesRecyclerview.layoutManager = linearLayoutManager
        binding.rvNotesRecyclerview.adapter = noteAdapter

        // Deliver the current value right away, then keep observing
        viewModel.dataLiveData.value?.let { onData(it) }
        viewModel.dataLiveData.observe(viewLifecycleOwner) {
            onData(it)
        }
        viewModel.current.value?.let { onStatus(it) }
        viewModel.current.observe(viewLifecycleOwner) {
            onStatus(it)
        }
        viewModel.location.value?.let { onLocation(it) }
        viewModel.location.observe(viewLifecycleOwner) {
            onLocation(it)
        }
        noteAllViewModel.data.value?.let { onNotes(it) }
        noteAllViewModel.data.observe(viewLifecycleOwner) {
            onNotes(it)
        }

        binding.llOkay.setOnClickListener {
            val newLocation = this@EventStatusChangeDialog.binding.etLocation.text?.toString()?.trim()
            // Any edit to the location field makes the location manual: a LocationModel holding
            // only the typed name is sent, otherwise getLocation supplies it.
            val manual = newLocation != last
            val locationData = if(manual) LocationModel(null,null,newLocation) else getLocation()
            val notes = binding.etNotes.text.toString().trim()
            val dutyStatus = viewModel.getTemp()?.short?.also {
                when(it) {
                    "ON","PC","YM" -> {
                        if(notes.isNotEmpty()) {
                            val statusModel = viewModel.getTemp()!!
                            changeDutyStatus(statusModel, notes, manual, locationData)
                        } else {
                            showToastMsg(context, getString(R.string.please_enter_notes))
                        }
                    }
                    else -> {
                        val statusModel = viewModel.getTemp()!!
                        changeDutyStatus(statusModel, notes, manual, locationData)
                    }
                }
            }
            // dutyStatus is null when there is no temporary choice or it has no short code,
            // because also returns that code; then the user is asked to pick a status.
            dutyStatus ?: showToastMsg(context, getString(R.string.please_select_status))

        }

        binding.etNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // s.length - count + after is the length the text will have after the edit; 59
                // characters with one typed gives 59 - 0 + 1 = 60, so the keyboard is hidden and
                // the limit message shown when the text reaches exactly 60.
                if (s.length - count + after == 60) {
                    hideSoftKeyboard(activity, dialog)
                    showToastMsg(context, getString(R.string.maximum_notes_numbers))
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.count() > 0) {
                    // The counter shows the current length out of 60, for example "12/60".
                    binding.tvNotesCount.text = "${s.count().toString()}/60"
                } else {
                    binding.tvNotesCount.text = "0/60"
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.llCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun onData(data: List<StatusModel>) {
        dutyAdapter.data = data
    }
    private fun onNotes(data: List<NoteModel>) {
        noteAdapter.data = data
    }

    /**
     * Fills the location field and stores the name in last, so a field left as delivered is not
     * counted as manual.
     */
    private fun onLocation(data: LocationModel) {
        last = data.name
        binding.etLocation.setText(data.name)
    }

    private fun changeDutyStatus(
        type: StatusModel,
        notesData: String,
        isManual: Boolean,
        location: LocationModel?
    ) {
        // Splitting on commas undoes the joining done by the note adapter; "Fuel, Lunch" gives
        // "Fuel" and " Lunch", because only the whole string is trimmed, and empty notes give a
        // list holding one empty string.
        val notesList = notesData.trim().split(",")
        // The status is published before any event is written.
        val status = Status(type.short, getLongTimeInUTC())
        userLogoutViewModel.setStatus(status)
        AppNotificationCenter.setUserStatus(status)
        // Until onStatus has delivered a current event there is no earlier status to close, so PC
        // and YM are then written alone, as from OFF and from ON.
        val driverStatus = driverDutyStatus?.eventCode?.toStatus() ?: if (type.short == "PC") "OFF" else "ON"
        // Trailers and shipping documents come from the user's document and go unchanged into
        // every event written below.
        val trailers = userRepository.doc.trailers
        val shippingDocuments = userRepository.doc.shippingDocuments
        // PC and YM may first write an event that closes the current status, while every other
        // status becomes a single event.
        when(type.short) {
            "PC" -> {
                if(!TextUtils.isEmpty(driverStatus)) {
                    // A PC change from any status other than OFF first writes a DS_OFF event and
                    // then the PC event; from OFF only the PC event is written.
                    if (driverStatus.trim() != "OFF") {
                        // Seconds since the current event began, by integer division, so 45,500 ms
                        // gives 45; it is null when the current event has no eventTime, and then
                        // the let below is skipped and no event at all is written for this change.
                        val totalTime = driverDutyStatus?.eventTime?.let {
                            (getLongTimeInUTC() - it) / 1000
                        }
                        totalTime?.let {
                            // The age of the current event picks the timestamp of the closing
                            // event: 45 s passes 45 > 30 and uses getLongTimeInUTCBefore30Second,
                            // while 30,999 ms divides down to 30 and falls to
                            // getLongTimeInUTCBefore1Second.
                            if (it > 30) {
                                val includeODDLog = true
                                val logOff = viewModel.changeDutyOffline(
                                    currentDate(userRepository.getTimeZone()),
                                    "DS_OFF",
                                  vehicleRepository.getVehicle(),
                                    notesList,
                                    trailers,
                                    shippingDocuments,
                                    isManual,
                                    location,
                                        getLongTimeInUTCBefore30Second(),
                                    includeODDLog,
                                    userRepository.getSeqId() + 1
                                )
                                // The next event's id is read back from the repository, so the
                                // stored seqId must be updated before logOn is built; a stored 7
                                // gives logOff 8 and then logOn 9. A null seqId on the returned
                                // event stores -1, which makes the next id 0.
                                userRepository.setSeqId(logOff.seqId ?: -1)
                                offlineViewModel.changeDuty(logOff)
                                // The PC event itself carries the current time and passes false
                                // where the closing event passes includeODDLog.
                                val logOn = viewModel.changeDutyOffline(
                                    currentDate(userRepository.getTimeZone()),
                                    type.code,
                                    vehicleRepository.getVehicle(),
                                    notesList,
                                    trailers,
                                    shippingDocuments,
                                    isManual,
                                    location,
                                    getLongTimeInUTC(),
                                    false,
                                    userRepository.getSeqId() + 1
                                )
                                userRepository.setSeqId(logOn.seqId ?: -1)
                                offlineViewModel.changeDuty(logOn)
                            } else {
                                val includeODDLog = true
                                val logOff = viewModel.changeDutyOffline(
                                    currentDate(userRepository.getTimeZone()),
                                    "DS_OFF",
                                    vehicleRepository.getVehicle(),
                                    notesList,
                                    trailers,
                                    shippingDocuments,
                                    isManual,
                                    location,
                                    getLongTimeInUTCBefore1Second(),
                                    includeODDLog,
                                    userRepository.getSeqId() + 1
                                )
                                userRepository.setSeqId(logOff.seqId ?: -1)
                                offlineViewModel.changeDuty(logOff)
                                val logOn = viewModel.changeDutyOffline(
                                    currentDate(userRepository.getTimeZone()),
                                    type.code,
                                  vehicleRepository.getVehicle(),
                                    notesList,
                                    trailers,
                                    shippingDocuments,
                                    isManual,
                                    location,
                                    getLongTimeInUTC(),
                                    false,
                                    userRepository.getSeqId() + 1
                                )
                                userRepository.setSeqId(logOn.seqId ?: -1)
                                offlineViewModel.changeDuty(logOn)
                            }
                        }
                    } else {
                        // From OFF, or with no current event, PC is written alone at the current
                        // time.
                        val logOn = viewModel.changeDutyOffline(
                            currentDate(userRepository.getTimeZone()),
                            type.code,
                            vehicleRepository.getVehicle(),
                            notesList,
                            trailers,
                            shippingDocuments,
                            isManual,
                            location,
                            getLongTimeInUTC(),
                            false,
                            userRepository.getSeqId() + 1
                        )
                        userRepository.setSeqId(logOn.seqId ?: -1)
                        offlineViewModel.changeDuty(logOn)
                    }
                }
            }
            "YM" -> {
                if(!TextUtils.isEmpty(driverStatus)) {
                    // YM follows the PC path with ON in place of OFF: from any other status a
                    // DS_ON event is written first, then the YM event.
                    if (driverStatus.trim() != "ON") {
                        val totalTime = driverDutyStatus?.eventTime?.let {
                            (getLongTimeInUTC() - it) / 1000
                        }
                        totalTime?.let {
                            // The same 30 second split as for PC chooses the timestamp of the
                            // closing DS_ON event.
                            if (it > 30) {
                                val includeODDLog = true
                                val logOff = viewModel.changeDutyOffline(
                                    currentDate(userRepository.getTimeZone()),
                                    "DS_ON",
                                    vehicleRepository.getVehicle(),
                                    notesList,
                                    trailers,
                                    shippingDocuments,
                                    isManual,
                                    location,
                                    getLongTimeInUTCBefore30Second(),
                                    includeODDLog,
                                    userRepository.getSeqId() + 1
                                )
                                userRepository.setSeqId(logOff.seqId ?: -1)
                                offlineViewModel.changeDuty(logOff)
                                val logOn = viewModel.changeDutyOffline(
                                    currentDate(userRepository.getTimeZone()),
                                    type.code,
                                    vehicleRepository.getVehicle(),
                                    notesList,
                                    trailers,
                                    shippingDocuments,
                                    isManual,
                                    location,
                                    getLongTimeInUTC(),
                                    false,
                                    userRepository.getSeqId() + 1
                                )
                                userRepository.setSeqId(logOn.seqId ?: -1)
                                offlineViewModel.changeDuty(logOn)
                            } else {
                                val includeODDLog = true
                                val logOff = viewModel.changeDutyOffline(
                                    currentDate(userRepository.getTimeZone()),
                                    "DS_ON",
                                    vehicleRepository.getVehicle(),
                                    notesList,
                                    trailers,
                                    shippingDocuments,
                                    isManual,
                                    location,
                                    getLongTimeInUTCBefore1Second(),
                                    includeODDLog,
                                    userRepository.getSeqId() + 1
                                )
                                userRepository.setSeqId(logOff.seqId ?: -1)
                                offlineViewModel.changeDuty(logOff)
                                val logOn = viewModel.changeDutyOffline(
                                    currentDate(userRepository.getTimeZone()),
                                    type.code,
                                    vehicleRepository.getVehicle(),
                                    notesList,
                                    trailers,
                                    shippingDocuments,
                                    isManual,
                                    location,
                                    getLongTimeInUTC(),
                                    false,
                                    userRepository.getSeqId() + 1
                                )
                                userRepository.setSeqId(logOn.seqId ?: -1)
                                offlineViewModel.changeDuty(logOn)
                            }
                        }
                    } else {
                        // From ON, or with no current event, YM is written alone at the current
                        // time.
                        val logOn = viewModel.changeDutyOffline(
                            currentDate(userRepository.getTimeZone()),
                            type.code,
                            vehicleRepository.getVehicle(),
                            notesList,
                            trailers,
                            shippingDocuments,
                            isManual,
                            location,
                            getLongTimeInUTC(),
                            false,
                            userRepository.getSeqId() + 1
                        )
                        userRepository.setSeqId(logOn.seqId ?: -1)
                        offlineViewModel.changeDuty(logOn)
                    }
                }
            }
            else -> {
                // Every other status is written as one event at the current time, with
                // includeODDLog false.
                val logOn = viewModel.changeDutyOffline(
                    currentDate(userRepository.getTimeZone()),
                    type.code,
                    vehicleRepository.getVehicle(),
                    notesList,
                    trailers,
                    shippingDocuments,
                    isManual,
                    location,
                    getLongTimeInUTC(),
                    false,
                    userRepository.getSeqId() + 1
                )
                userRepository.setSeqId(logOn.seqId ?: -1)
                offlineViewModel.changeDuty(logOn)
            }
        }

        // Only the D status marks driving as manual, and any other choice clears the flag.
        when(type.short) {
            "D" -> AppNotificationCenter.isManualDriving = true
            else -> AppNotificationCenter.isManualDriving = false
        }

        context?.also {
            // DutyService is started only while the dialog is attached to a context.
            DutyService.start(it)
        }
        // Results are posted under the "dashboard" and "inMotion" keys before the dialog closes.
        setFragmentResult("dashboard", bundleOf("action" to "event"))
        setFragmentResult("inMotion", bundleOf("action" to "duty"))
        dismiss()
    }

    /**
     * Keeps the current event so that changeDutyStatus can read its event code and start time.
     */
    private fun onStatus(event: EventModel) {
        this.driverDutyStatus = event
    }

}
