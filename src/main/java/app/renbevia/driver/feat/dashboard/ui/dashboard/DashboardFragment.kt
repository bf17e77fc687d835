/*
 * Runs the home dashboard screen. It takes data from a refresh view model, a dashboard view model
 * and shared LiveData in AppNotificationCenter and EldService, then pushes each value into the
 * bound views and into the host HomeActivity's toolbar buttons. On creation it either starts a
 * full refresh or, when data is already fetched, asks the dashboard view model to update directly;
 * a successful refresh later triggers the same updates with a different argument. Duty status
 * events set dutyStatus, which onResetHOSTime reads to choose a reset countdown, while each
 * dashboard model redraws the four hours-of-service bars and may post overtime notifications.
 * Network, ELD and GPS state decide which actions and screens the user can reach.
 */
package app.renbevia.driver.feat.dashboard.ui.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.base.SessionActivity
import app.renbevia.driver.base.components.EldConnectionStatusTypes
import app.renbevia.driver.databinding.DashboardFragmentBinding
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.getResetTime
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.alert.OverTimeNotification
import app.renbevia.driver.feat.dashboard.hos.ResetHOSTimeModel
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.diagnostic.service.DataDiagnosticService
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.offline.ConnectionReceiver
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.offline.ui.OfflineViewModel
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The suppression covers the literal countdown strings that onResetHOSTime writes into
 * tvAvailableNextCycle.
 */
@SuppressLint("SetTextI18n")
class DashboardFragment : BaseFragment() {
    /**
     * refreshViewModel is scoped to the activity, so its user, settings and refresh states are
     * shared with other fragments of that activity; dashboardViewModel and offlineViewModel live
     * only as long as this fragment.
     */
    private val refreshViewModel by activityViewModel<RefreshViewModel>()
    private val dashboardViewModel by viewModel<DashboardViewModel>()
    internal val offlineViewModel by viewModel<OfflineViewModel>()
    private val userRepository by inject<UserRepository>()
    private val dashboardRepository by inject<DashboardRepository>()
    /**
     * Last document received by onDoc; the document card's click handler reads its logDate and
     * logId, falling back to empty strings while none has arrived.
     */
    private var docModel: DocModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws if read outside that
     * window, so any late callback must not touch it then.
     */
    private var _binding: DashboardFragmentBinding? = null
    /**
     * Mirrors the last value from the certify LiveData; showCertifyFragment opens the certify
     * screen only while it is true.
     */
    private var isCertifyBtnEnable = false
    /**
     * Event code of the latest duty status event, written by onStatus and read by onResetHOSTime;
     * while it is null or empty no reset countdown is computed.
     */
    private var dutyStatus: String? = ""
    internal val binding get() = _binding!!
    /**
     * Main-thread handler created in onCreate and emptied in onDestroy, used to delay the offline
     * sync after connectivity returns.
     */
    internal var handler: Handler? = null

   /**
    * Built lazily so only one instance exists: onResume registers it and onPause must unregister
    * that same object, because unregistering a receiver that was never registered throws.
    */
   private val networkChangeListener by lazy {
       ConnectionReceiver { isConnected ->
           if (isConnected){
               binding.layoutOffline.visibility = View.GONE
               checkEldConnection()
               // The event sync flag and offline refresh run 2000 ms after reconnection; onDestroy
               // removes pending callbacks so this runnable does not fire once the fragment is
               // gone.
               handler?.postDelayed({
                   AppNotificationCenter.setIsNeedToEventSync(true)
                   offlineViewModel.refresh(true)
               }, 2000)
           } else {
               binding.layoutOffline.visibility = View.VISIBLE
           }
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        dashboardViewModel.updateCurrentDayLog(10)
        // A full refresh runs when the dashboard view model asks for one or the refresh view model
        // has not fetched yet; only when data is already fetched are the local updates called with
        // 0 instead.
        if (dashboardViewModel.isNeedToRefreshApp()){
            refreshViewModel.refresh()
        }else{
            if(refreshViewModel.isFetched().not()){
                refreshViewModel.refresh()
            }else{
                dashboardViewModel.updateResetHOSTimer(0)
                dashboardViewModel.update(0)
            }
        }

        context?.let {
            dashboardViewModel.checkNetworkConnectionStatus(it, 2L)
        }
        //Keeps the screen on for up to 14 hours
        try {
            // Runs only when the app holds permission to write system settings. The timeout is
            // 60000 ms × 14 × 60 = 50,400,000 ms, i.e. 14 hours, written system-wide through the
            // activity's content resolver.
            if (Settings.System.canWrite(context)) {
                Settings.System.putInt(activity?.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, (60000 * 14 * 60).toInt())
            }
        } catch (ignore: Settings.SettingNotFoundException) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending runnable, including the delayed sync posted by
        // networkChangeListener.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent; the fragment framework attaches the returned root.
        _binding = DashboardFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, since the fragment object can outlive its view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the title from the cached user only when a non-empty name exists; the user observer
        // below sets it again on later updates.
        if (refreshViewModel.user.value?.fullName?.isNotEmpty() == true){
            (activity as? HomeActivity)?.setToolbarTitle(refreshViewModel.user.value?.fullName ?: "")
        }
        (activity as? HomeActivity)?.setFirstButton(
            true,
            if (isDarkModeOn()) R.drawable.ic_sunny else R.drawable.ic_moon_logo
        ) {
            // Passes the current mode so updateAppTheme switches to the opposite one.
            updateAppTheme(isDarkModeOn())
        }
        (activity as HomeActivity?)?.setSecondButton(true, R.drawable.ic_refresh) {
            // The refresh button starts a global refresh only when online; otherwise it only shows
            // a toast.
            if (isInternetAvailable(activity)) {
                AppNotificationCenter.refresh()
            } else {
                showToastMsg(context, getString(R.string.error_msg_no_internet_connection))
            }
        }

        // Each LiveData below uses the same pattern: apply the current value at once, then observe
        // with the view lifecycle. LiveData also delivers its current value to a new observer once
        // it starts, so a handler can run twice for the same value and must tolerate that.
        AppNotificationCenter.dashboard.apply {
            // Dashboard models are ignored until userRepository.fetched is true, for the cached
            // value and for every later emission.
            value?.let {
                //only if user info is fetched and refreshed, we'll observe others
                if (userRepository.fetched) onModel(it)
            }

            //only if user info is fetched and refreshed, we'll observe others
            observe(viewLifecycleOwner, { if (userRepository.fetched) onModel(it) })
        }

        AppNotificationCenter.connectionStatus.apply {
            value?.let {
                updateConnectionStatus(it)
            }

            observe(viewLifecycleOwner, { updateConnectionStatus(it) })
        }

        AppNotificationCenter.resetHOSTime.apply {
            value?.let {
                onResetHOSTime(it)
            }

            observe(viewLifecycleOwner, { onResetHOSTime(it) })
        }

        // Each call adds another observer on EldService.isEldConnected; networkChangeListener
        // calls it again on every reconnection.
        checkEldConnection()

        dashboardViewModel.doc.apply {
            value?.let {
                onDoc(it)
            }

            // The doc and event observers skip null values, while the other observers pass values
            // straight to their handlers.
            observe(viewLifecycleOwner, { it?.let { onDoc(it) } })
        }
        // Documents arrive from two sources, this one and the view model's doc; whichever emits
        // last is the one held in docModel.
        AppNotificationCenter.updateDoc.apply {
            value?.let {
                onDoc(it)
            }

            observe(viewLifecycleOwner, { onDoc(it) })
        }
        dashboardViewModel.event.apply {
            value?.let {
                onStatus(it)
            }

            observe(viewLifecycleOwner, { it?.let { onStatus(it) } })
        }
        refreshViewModel.user.apply {
            value?.let {
                onUser(it)
            }

            observe(viewLifecycleOwner, { onUser(it) })
        }
        refreshViewModel.refreshState.apply {
            value?.let {
                onRefreshState(it)
            }

            observe(viewLifecycleOwner, { onRefreshState(it) })
        }

        refreshViewModel.settings.apply {
            value?.let {
                // Settings changes rerun the VIN check only while no mismatch is flagged, so the
                // VIN screen is not opened again on every change.
                if (!dashboardViewModel.getVinMismatch()) checkVin()
            }

            observe(viewLifecycleOwner, {
                if (!dashboardViewModel.getVinMismatch()) checkVin()
            })
        }

        refreshViewModel.updateState.apply {
            value?.let {
                onUpdateState(it)
            }

            observe(viewLifecycleOwner, { onUpdateState(it) })
        }

        dashboardViewModel.certify.apply {
            value?.let {
                onCertify(it)
            }

            observe(viewLifecycleOwner, { onCertify(it) })
        }

        dashboardViewModel.violation.apply {
            value?.let {
                onViolationAlert(it)
            }

            observe(viewLifecycleOwner, { onViolationAlert(it) })
        }
        AppNotificationCenter.dataDiagnostic.apply {
            value?.let {
                setDataDiagnosticAndMalfunction(it)
            }

            observe(viewLifecycleOwner, { setDataDiagnosticAndMalfunction(it) })
        }
        binding.viewStatus.setOnClickListener {
            statusCheck()
        }

        binding.viewDoc.setOnClickListener {
            findNavController().safeNavigate(
                DashboardFragmentDirections.actionNavigationDashboardToNavigationDocChange(
                    docModel?.logDate ?: "",
                    docModel?.logId ?: ""
                )
            )
        }

        // Listens for results sent under the "dashboard" key; the three known actions all refresh
        // the dashboard view model, and any other action is ignored.
        setFragmentResultListener("dashboard") { _, bundle ->
            when (bundle.getString("action")) {
                "doc" -> dashboardViewModel.refresh()
                "event" -> dashboardViewModel.refresh()
                "certify" -> dashboardViewModel.refresh()
            }
        }
        binding.cardViewLogs.setOnClickListener {
            showLogsFragment()
        }

        binding.cardViewCertify.setOnClickListener {
            showCertifyFragment()
        }

        binding.cardViewCoDriver.setOnClickListener {
            showCoDriverFragment()
        }

        binding.cardViewDotInspection.setOnClickListener {
            showDotInspectionFragment()
        }
    }

    private fun showLogsFragment() {
        findNavController().safeNavigate(
            DashboardFragmentDirections.actionNavigationDashboardToNavigationDateList()
        )
    }

    private fun showCertifyFragment() {
        if (isCertifyBtnEnable) {
            findNavController().safeNavigate(
                DashboardFragmentDirections.actionNavigationDashboardToNavigationDateCertify()
            )
        } else {
            showToastMsg(context, getString(R.string.all_days_certified))
        }
    }

    private fun showCoDriverFragment() {
        // Three routes: with no co-driver id, the driver list opens; with an id and that co-driver
        // logged in, the driver switch screen opens; with an id but no login, the selection screen
        // opens.
        if (!TextUtils.isEmpty(userRepository.coDriverId)) {
            if (userRepository.isCoDriverLoggedIn()) {
                findNavController().safeNavigate(
                    DashboardFragmentDirections.actionNavigationDashboardToNavigationDriverSwitch()
                )
            } else {
                findNavController().safeNavigate(
                    DashboardFragmentDirections.actionNavigationDashboardToNavigationDriverSelectedNew()
                )
            }
        } else {
            findNavController().safeNavigate(
                DashboardFragmentDirections.actionNavigationDashboardToNavigationDriverList()
            )
        }
    }

    private fun showDotInspectionFragment() {
        findNavController().safeNavigate(
            DashboardFragmentDirections.actionNavigationDashboardToNavigationInspectionDot()
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground: reloads the dashboard, reconnects the location
        // service and listens for connectivity broadcasts until onPause.
        dashboardViewModel.refresh()
        activity?.let { LocationService.reconnect(it) }
        activity?.apply {
            registerReceiver(networkChangeListener, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; the lazy receiver guarantees it is the same
        // instance.
        activity?.unregisterReceiver(networkChangeListener)
    }


    private fun updateConnectionStatus(status: Boolean) {
        // true means connected and hides the offline banner; false shows it.
        if (status)binding.layoutOffline.visibility = View.GONE else binding.layoutOffline.visibility = View.VISIBLE

    }

    private fun onDoc(model: DocModel) {
        // Kept locally for the document card's click handler and copied to userRepository.doc, so
        // code reading the repository sees the same document.
        this.docModel = model
        userRepository.doc = model
        binding.viewDoc.onDoc(model)
    }

    private fun onRefreshState(state: ActionState) {
        when (state) {
            ActionState.Loading -> {
                binding.lytShimmer.showShimmer(true)
            }
            // Success reruns both local updates with 20 and reloads; the shimmer stays on until
            // onModel receives a dashboard model and hides it.
            ActionState.Success -> {
                dashboardViewModel.update(20)
                dashboardViewModel.updateResetHOSTimer(20)
                dashboardViewModel.refresh()
            }
            ActionState.TokenExpired -> {
                binding.lytShimmer.hideShimmer()
                (activity as? SessionActivity)?.onLoggedOut()
            }
            else -> {
                // Covers every state other than Loading, Success and TokenExpired.
                binding.lytShimmer.hideShimmer()
                if (userRepository.isNetworkError) {
                    // The flag is cleared before the dialog is shown, so one recorded network
                    // error yields one dialog and not one per later state.
                    userRepository.isNetworkError = false
                    context?.let {
                        CustomAlertDialog.showErrorAlertDialog(it,
                            getString(R.string.something_went_wrong_check_network_and_synchronise_again)
                        )
                    }
                }

                // The offline service is restarted on every such state, whether or not the dialog
                // was shown.
                activity?.let { OfflineService.restart(it) }
            }
        }
    }

    /**
     * Handles Success and TokenExpired like onRefreshState, but never shows the shimmer or the
     * network dialog, and never restarts the offline service.
     */
    private fun onUpdateState(state: ActionState) {
        when (state) {
            ActionState.Success -> {
                dashboardViewModel.update(20)
                dashboardViewModel.updateResetHOSTimer(20)
                dashboardViewModel.refresh()
            }
            ActionState.TokenExpired -> {
                binding.lytShimmer.hideShimmer()
                (activity as? SessionActivity)?.onLoggedOut()
            }
            else -> {
                binding.lytShimmer.hideShimmer()
            }
        }
    }

    /**
     * Forwards the diagnostic indicator to the host; nothing happens when the host is not a
     * HomeActivity.
     */
    fun setDataDiagnosticAndMalfunction(visibility: Boolean) {
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(visibility)
    }

    private fun onEldConnected(isConnected: Boolean) {
        if (isConnected) {
            // When connected, the VIN is checked unless a mismatch is already flagged, and the
            // Bluetooth-on button opens the ELD status screen.
            binding.eldConnectionStatus.setStatus(EldConnectionStatusTypes.CONNECTED)
            if (dashboardViewModel.getVinMismatch().not()) checkVin()
            (activity as HomeActivity?)?.setThirdButton(
                true,
                R.drawable.ic_bluetooth_on
            ) {
                findNavController().safeNavigate(
                    DashboardFragmentDirections.actionNavigationDashboardToNavigationEldStatus()
                )
            }
        } else {
            binding.eldConnectionStatus.setStatus(EldConnectionStatusTypes.DISCONNECTED)
            (activity as HomeActivity?)?.setThirdButton(
                true,
                R.drawable.ic_bluetooth_off
            ) {
                // The Bluetooth-off button clears the mismatch flag so checkVin can run after the
                // next connection. It then starts EldActivity in a new task, clearing activities
                // above it, and finishes the current activity.
                dashboardViewModel.setVinMismatch(false)
                val intent = Intent(context, EldActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                activity?.finish()
            }
        }
    }

    private fun onUser(model: UserModel) {
        (activity as HomeActivity?)?.setToolbarTitle(model.fullName)
    }

    private fun onModel(model: DashboardModel) {

        // Each bar receives the accumulated and limit values from the matching block of the model.
        binding.cpBarBreak.setProgress(
            model.breakTime.accumulatedTime,
            model.breakTime.limitTime
        )
        binding.cpBarDriver.setProgress(
            model.driveTime.accumulatedTime,
            model.driveTime.limitTime
        )
        binding.cpBarShift.setProgress(
            model.shiftTime.accumulatedTime,
            model.shiftTime.limitTime
        )
        binding.cpBarCycle.setProgress(
            model.cycleTime.accumulatedTime,
            model.cycleTime.limitTime
        )

        val shiftTimeRemaining = model.shiftTime.limitTime - model.shiftTime.accumulatedTime
        val driveTimeRemaining = model.driveTime.limitTime - model.driveTime.accumulatedTime
        // A negative shift remainder replaces the drive bar with shift values. Example: shift
        // limit 50400, accumulated 51000 gives −600, so the drive bar shows 51000 of 50400.
        if (shiftTimeRemaining < 0) {
            binding.cpBarDriver.setProgress(
                model.shiftTime.accumulatedTime,
                model.shiftTime.limitTime
            )
        }
        binding.lytShimmer.hideShimmer()
        //posts a DR_LOGIN event if the user has just logged in
        checkLoginEvent()
        // The diagnostic service is started each time a dashboard model is applied.
        activity?.let { DataDiagnosticService.start(it) }

        //notification to user
        val status = userRepository.status
        // Overtime notifications are skipped only when the status name is "OFF" or "SB".
        if (status.name != "OFF" && status.name != "SB") {
            showOverTimeNotification(model)
        }
    }

    private fun checkLoginEvent() {
        // isUserLoggedIn works as a one-shot flag: the DR_LOGIN event is recorded offline once and
        // the flag is cleared, so later models add no further events. A missing seqId is stored as
        // -1.
        if (userRepository.isUserLoggedIn) {
            val eventModel =
                dashboardViewModel.addEventOffline(
                    "DR_LOGIN",
                    getLongTimeInUTC(),
                    false,
                    false,
                    null
                )
            userRepository.isUserLoggedIn = false
            userRepository.setSeqId(eventModel.seqId ?: -1)

            offlineViewModel.addLoginEvents(eventModel)
        }
    }

    private fun onResetHOSTime(model: ResetHOSTimeModel) {
        // Blocks run in order cycle, shift, break, and each later block overwrites the text of an
        // earlier one, so break beats shift and shift beats cycle. Example: DS_OFF with cycle
        // 100/400, shift 50/200, break 10/30 ends with the break countdown for 20. "DS_D" hides
        // the text at once.
        if (!dutyStatus.isNullOrEmpty()) {
            if (dutyStatus.equals("DS_D", true)) {
                binding.tvAvailableNextCycle.visibility = View.GONE
                return
            }

            //cycle
            val limitCycleTime = model.cycleTime.restartTime
            val accumCycleTime = model.cycleTime.accumulatedRestartTime
            // Applies for DS_OFF, DS_SB and DR_IND_PC. Below the limit it shows the remainder; for
            // example, accumulated 100 and limit 400 pass 300 to getResetTime. At or above the
            // limit it hides the text.
            if (((dutyStatus.equals("DS_OFF", true)) ||
                        dutyStatus.equals("DS_SB", true) || dutyStatus.equals("DR_IND_PC", true)) && accumCycleTime != null
            ) {
                if (accumCycleTime < limitCycleTime!!) {
                    binding.tvAvailableNextCycle.visibility = View.VISIBLE
                    val differenceInCycle = limitCycleTime - accumCycleTime
                    val readableDurationCycle = getResetTime(differenceInCycle, true, false)
                    binding.tvAvailableNextCycle.text =
                        "Cycle Time Resets in ($readableDurationCycle)"
                } else {
                    binding.tvAvailableNextCycle.visibility = View.GONE
                }
            }

            //Shift
            val limitShiftTime = model.shiftTime.restartTime
            val accumShiftTime = model.shiftTime.accumulatedRestartTime
            // Same statuses as the cycle block, but reaching the shift limit does not hide the
            // text; it leaves whatever the cycle block set.
            if (((dutyStatus.equals("DS_OFF", true)) ||
                        dutyStatus.equals("DS_SB", true) || dutyStatus.equals("DR_IND_PC", true)) && accumShiftTime != null
            ) {
                if (accumShiftTime < limitShiftTime!!) {
                    binding.tvAvailableNextCycle.visibility = View.VISIBLE
                    val differenceInShift = limitShiftTime - accumShiftTime
                    val readableDurationShift = getResetTime(differenceInShift, true, false)
                    binding.tvAvailableNextCycle.text =
                        "Shift Time Resets in ($readableDurationShift)"
                }
            }

            //Break
            val limitBreakTime = model.breakTime.restartTime
            val accumBreakTime = model.breakTime.accumulatedRestartTime
            // While DS_ON, a break already at or past its limit hides the text and ends the
            // method.
            if (dutyStatus.equals("DS_ON", true) && accumBreakTime != null) {
                if (accumBreakTime >= limitBreakTime!!) {
                    binding.tvAvailableNextCycle.visibility = View.GONE
                    return
                }
            }


            // This block needs all three accumulated values. When break is at its limit and both
            // shift and cycle are past theirs, it hides the text; otherwise a break still below
            // its limit shows a break countdown. When no branch applies, the view keeps its
            // previous text and visibility.
            if (((dutyStatus.equals("DS_ON", true)) ||
                        dutyStatus.equals("DS_OFF", true) || dutyStatus.equals("DS_SB", true) ||
                        dutyStatus.equals(
                            "DR_IND_PC",
                            true
                        ) || dutyStatus.equals("DR_IND_YM", true)) && accumBreakTime != null && accumShiftTime != null && accumCycleTime != null
            ) {
                if ((accumBreakTime >= limitBreakTime!!) &&
                    (accumShiftTime > limitShiftTime!!) && (accumCycleTime > limitCycleTime!!)
                ) {
                    binding.tvAvailableNextCycle.visibility = View.GONE
                    return
                }
                if ((accumBreakTime < limitBreakTime!!)) {
                    binding.tvAvailableNextCycle.visibility = View.VISIBLE
                    val differenceInBreak = limitBreakTime - accumBreakTime
                    val readableDurationBreak = getResetTime(differenceInBreak, true, false)
                    binding.tvAvailableNextCycle.text =
                        "Break Time Resets in ($readableDurationBreak)"
                }
            }
        }
    }

    private fun onStatus(event: EventModel) {
        // dutyStatus is assigned before the reset timer update is requested, since onResetHOSTime
        // reads it.
        dutyStatus = event.eventCode
        binding.viewStatus.onEvent(event)
        dashboardViewModel.updateResetHOSTimer(0)
    }

    private fun showOverTimeNotification(model: DashboardModel) {
        //check Break time

        val breakTimeRemaining = model.breakTime.limitTime - model.breakTime.accumulatedTime
        // Remaining time is divided by 60 and matched against three bands, 16..29, 6..14 and 1..4,
        // each posting under its own notification id; 0, 5, 15 and 30 or more post nothing.
        // Example: limit 3000, accumulated 1800 gives 1200, i.e. 20, so the first band fires.
        val breakTimeRemainingMin = breakTimeRemaining / 60

        if (breakTimeRemainingMin in 16..29) {
            val title = "Break Violation"
            val msg = "You will be in break violation after $breakTimeRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 7777, title, msg) }
        } else if (breakTimeRemainingMin in 6..14) {
            val title = "Break Violation"
            val msg = "You will be in break violation after $breakTimeRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 7778, title, msg) }
        } else if (breakTimeRemainingMin in 1..4) {
            val title = "Break Violation"
            val msg = "You will be in break violation after $breakTimeRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 7779, title, msg) }
        }

        //check Drive time
        val driveTimeRemaining = model.driveTime.limitTime - model.driveTime.accumulatedTime
        // Drive time uses the same three bands as break time, with its own set of ids.
        val driveTimeRemainingMin = driveTimeRemaining / 60

        if (driveTimeRemainingMin in 16..29) {
            val title = "Drive Violation"
            val msg = "You will be in drive violation after $driveTimeRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 8885, title, msg) }
        } else if (driveTimeRemainingMin in 6..14) {
            val title = "Drive Violation"
            val msg = "You will be in drive violation after $driveTimeRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 8886, title, msg) }
        } else if (driveTimeRemainingMin in 1..4) {
            val title = "Drive Violation"
            val msg = "You will be in drive violation after $driveTimeRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 8887, title, msg) }
        }

        //check Shift time
        val shiftTimeRemaining = model.shiftTime.limitTime - model.shiftTime.accumulatedTime
        // Shift time uses the same bands, again with separate ids, so one notification per
        // category can be present at once.
        val shiftRemainingMin = shiftTimeRemaining / 60

        if (shiftRemainingMin in 16..29) {
            val title = "Shift Violation"
            val msg = "You will be in shift violation after $shiftRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 5555, title, msg) }
        } else if (shiftRemainingMin in 6..14) {
            val title = "Shift Violation"
            val msg = "You will be in shift violation after $shiftRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 5556, title, msg) }
        } else if (shiftRemainingMin in 1..4) {
            val title = "Shift Violation"
            val msg = "You will be in shift violation after $shiftRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 5557, title, msg) }
        }

        //check cycle time
        val cycleTimeRemaining = model.cycleTime.limitTime - model.cycleTime.accumulatedTime
        // Cycle time uses the same bands and its own ids; each check is independent, so several
        // categories can notify on one model.
        val cycleRemainingMin = cycleTimeRemaining / 60

        if (cycleRemainingMin in 16..29) {
            val title = "Cycle Violation"
            val msg = "You will be in cycle violation after $cycleRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 6666, title, msg) }
        } else if (cycleRemainingMin in 6..14) {
            val title = "Cycle Violation"
            val msg = "You will be in cycle violation after $cycleRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 6667, title, msg) }
        } else if (cycleRemainingMin in 1..4) {
            val title = "Cycle Violation"
            val msg = "You will be in cycle violation after $cycleRemainingMin minute"
            context?.let { OverTimeNotification.createNotification(it, 6668, title, msg) }
        }
    }

    private fun checkVin() {
        // Reads the latest ELD model and checks only when it is set and carries a non-empty VIN;
        // the two listed VIN values end the check without comparing.
        val model = AppNotificationCenter.eld.value as? EldModel
        if (model != null && model.isSet() && !TextUtils.isEmpty(model.vin)) {
            when (model.vin) {
                "1234", "0000" -> {
                }
                else -> {
                    val settings = userRepository.getSettings()
                    val vin = settings.vinNumber
                    // Both sides are trimmed of characters up to and including space and compared
                    // ignoring case, so " 1abc " matches "1ABC". No mismatch is flagged when the
                    // settings VIN is empty. The flag is set before navigating, so the settings
                    // observer and onEldConnected skip further checks.
                    if (vin.isNullOrEmpty()
                            .not() && model.vin?.trim { it <= ' ' }.equals(vin.trim { it <= ' ' }, true).not()
                    ) {
                        dashboardViewModel.setVinMismatch(true)
                        findNavController().safeNavigate(
                            DashboardFragmentDirections.actionNavigationDashboardToNavigationVehicleVin()
                        )
                    }
                }
            }
        }
    }

    private fun updateAppTheme(isDark: Boolean) {
        // isDark is the current mode: a light app switches to night mode and a dark app back to
        // day, and the choice is recorded on the host BaseActivity when there is one.
        val baseActivity = (activity as? BaseActivity)
        if (!isDark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            baseActivity?.setIsDarkModeOn(true)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            baseActivity?.setIsDarkModeOn(false)
        }
    }

    internal fun checkEldConnection() {
        // Applies the current connection state at once, then follows later changes for the
        // lifetime of the view.
        EldService.isEldConnected.apply {
            value?.let {
                onEldConnected(it)
            }
            observe(viewLifecycleOwner) {
                onEldConnected(it)
            }
        }
    }


    private fun onViolationAlert(alert: Boolean) {
        if (alert) {
            binding.ivLogsWarningAlert.visibility = View.GONE
        } else {
            binding.ivLogsWarningAlert.visibility = View.VISIBLE
        }
    }

    private fun onCertify(needCertify: Boolean) {
        isCertifyBtnEnable = needCertify
        if (needCertify) {
            binding.ivCertifyWarningAlert.visibility = View.VISIBLE
        } else {
            binding.ivCertifyWarningAlert.visibility = View.GONE
        }
    }

    private fun statusCheck() {
        // Duty changes require the GPS provider; without it a dialog is shown and no navigation
        // happens.
        val manager =
            (activity?.getSystemService(Context.LOCATION_SERVICE)) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps()
            return
        } else {
            findNavController().safeNavigate(
                DashboardFragmentDirections.actionNavigationDashboardToNavigationDutyChange()
            )
        }
    }

    private fun buildAlertMessageNoGps() {
        // The dialog cannot be dismissed by back or an outside tap: Yes opens the system location
        // settings and No closes it. Nothing is shown when the fragment has no activity.
        val builder: AlertDialog.Builder? = activity?.let { AlertDialog.Builder(it) }
        builder?.setMessage(getString(R.string.your_gps_seems_to_be_disabled))
            ?.setCancelable(false)
            ?.setPositiveButton(getString(R.string.yes)) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            ?.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.cancel()
            }
        val alert: AlertDialog? = builder?.create()
        alert?.show()
    }
}
