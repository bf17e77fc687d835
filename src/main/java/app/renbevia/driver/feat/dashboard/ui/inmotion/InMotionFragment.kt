/*
 * Runs the driver's in-motion dashboard screen, with break, drive, shift and cycle progress bars,
 * a stationary or in-motion indicator, and ELD and network status. onCreate compares today's date
 * in the refresh time zone with the stored log date to choose between a full refresh and a plain
 * dashboard update. The view then binds LiveData from AppNotificationCenter, EldService and
 * RefreshViewModel, applying each current value at once and observing later changes. A
 * connectivity receiver is registered only between onResume and onPause. A main-thread Handler
 * delays an offline refresh after reconnection, and its callbacks are cleared in onDestroyView.
 */
package app.renbevia.driver.feat.dashboard.ui.inmotion

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseActivity
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.base.SessionActivity
import app.renbevia.driver.base.components.EldConnectionStatusTypes
import app.renbevia.driver.databinding.DashboardMotionFragmentBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.alert.OverTimeNotification
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardViewModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.offline.ConnectionReceiver
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.offline.ui.OfflineViewModel
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserRepository

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Screen state lives in shared singletons and view models. The fragment only maps it onto views,
 * forwards taps to navigation or services, and records a login event once per login.
 */
class InMotionFragment : BaseFragment() {

    /**
     * Scoped to the activity, so refresh and update states survive this fragment being rebuilt by
     * recreate().
     */
    private val refreshViewModel: RefreshViewModel by activityViewModel()
    private val offlineViewModel: OfflineViewModel by activityViewModel()
    /**
     * Scoped to this fragment, so each recreated instance gets a fresh dashboard view model.
     */
    private val dashboardViewModel: DashboardViewModel by viewModel()
    private val userRepository: UserRepository by inject()

    private var _binding: DashboardMotionFragmentBinding? = null
    /**
     * Throws if read before onCreateView sets _binding. Every callback below that touches views
     * relies on running while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Created in onCreate and used only for the delayed offline refresh after reconnection.
     * onDestroyView removes all its pending callbacks.
     */
    private var handler: Handler? = null
    private var themeChanging: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a new day the full refresh runs and dayChange is flagged for other code. Otherwise
        // only the dashboard model is updated, with argument 0 instead of the 20 used after a
        // successful refresh.
        if (
            currentDate(refreshViewModel.timeZone) != userRepository.date.logDate
        ) {
            refreshViewModel.update()
            userRepository.dayChange = true
        } else {
            dashboardViewModel.update(0)
        }

        handler = Handler(Looper.getMainLooper())

        // Skipped when the fragment is not yet attached to a context.
        context?.let {
            dashboardViewModel.checkNetworkConnectionStatus(it, 2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is inflated with the fragment's own layoutInflater. The container is not
        // passed, so the root is not attached here.
        _binding = DashboardMotionFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Picks the mode icon from the current night mode. The click handler below toggles that
        // mode and reads isDarkModeOn() again at tap time.
        if (isDarkModeOn())
            binding.ivMode.setImageResource(R.drawable.ic_sunny)
        else
            binding.ivMode.setImageResource(R.drawable.ic_moon_logo)

        // This pattern repeats below. The current value, if any, is applied at once, and the
        // observer tied to viewLifecycleOwner then handles later changes until the view is
        // destroyed.
        val stationary = AppNotificationCenter.isStationary
        stationary.value?.let { isStationary(it) }
        stationary.observe(viewLifecycleOwner) { isStationary(it) }

        val connectionStatus = AppNotificationCenter.connectionStatus
        connectionStatus.value?.let { updateConnectionStatus(it) }
        connectionStatus.observe(viewLifecycleOwner) { updateConnectionStatus(it) }

        val dashboard = AppNotificationCenter.dashboard
        dashboard.value?.let { onModel(it) }
        dashboard.observe(viewLifecycleOwner) { onModel(it) }

        // Both checks need the binding and viewLifecycleOwner, so they run only after the view
        // exists. checkLoginEvent clears its own flag, so a rebuilt view does not log in twice.
        checkEldConnection()
        checkLoginEvent()

        binding.ivMode.setOnClickListener {
            themeChanging = true
            updateAppTheme(!isDarkModeOn())
        }

        // A global refresh is requested only when isInternetAvailable reports a connection.
        // Otherwise the driver gets a toast, and no refresh state changes.
        binding.ivSync.setOnClickListener {
            if (isInternetAvailable(it.context)) {
                AppNotificationCenter.refresh()
            } else {
                showToastMsg(it.context, getString(R.string.error_msg_no_internet_connection))
            }
        }


        // The duty-change dialog posts action "duty" under key "inMotion" on the fragment manager
        // this fragment shares with it, to return to the dashboard. Other actions are ignored.
        parentFragmentManager.setFragmentResultListener("inMotion", viewLifecycleOwner) { _, bundle ->
            when (bundle.getString("action")) {
                "duty" -> findNavController().safePopBackStack(R.id.navigation_dashboard)
            }
        }

        // Refresh and update states arrive from the shared RefreshViewModel. Both can report
        // Success, which triggers the same dashboard update and refresh.
        val refreshState = refreshViewModel.refreshState
        refreshState.value?.let { onRefreshState(it) }
        refreshState.observe(viewLifecycleOwner) { onRefreshState(it) }

        val updateState = refreshViewModel.updateState
        updateState.value?.let { onUpdateState(it) }
        updateState.observe(viewLifecycleOwner) { onUpdateState(it) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The receiver has normally been unregistered already in onPause. Unregistering a receiver
        // that is not registered throws IllegalArgumentException, and that exception is caught and
        // logged here. The handler is cleared first, so a pending offline refresh never runs after
        // the view is gone.
        try {
            handler?.removeCallbacksAndMessages(null)
            activity?.unregisterReceiver(networkChangeListener)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Location reconnects each time the screen becomes visible. The receiver is registered
        // here and paired with the unregister in onPause, so connectivity callbacks only touch the
        // binding while the view is resumed.
        activity?.let { LocationService.reconnect(it) }
        activity?.registerReceiver(
            networkChangeListener, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(networkChangeListener)
    }

    /**
     * Any configuration change delivered here rebuilds the screen through navigation instead of
     * adjusting views in place.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recreate()
    }

    /**
     * Navigates to this same destination with the same arguments and pops the current entry
     * inclusively. The back stack therefore holds one fresh instance with a newly inflated layout
     * instead of two copies.
     */
    private fun recreate() {
        findNavController().navigate(
            R.id.navigation_dashboard_motion,
            arguments,
            NavOptions.Builder()
                .setPopUpTo(R.id.navigation_dashboard_motion, true)
                .build()
        )
    }

    /**
     * True means connected, which hides the offline banner. False shows it. The network receiver
     * below sets the same banner directly.
     */
    private fun updateConnectionStatus(status: Boolean) {
        if (status) {
            binding.layoutOffline.visibility = View.GONE
        } else {
            binding.layoutOffline.visibility = View.VISIBLE
        }
    }

    /**
     * Each bar gets accumulated time against its limit. For example, shift accumulated 40000 and
     * limit 39600 give shiftRemaining -400, so the drive bar is overwritten with the shift values.
     */
    private fun onModel(model: DashboardModel) {
        binding.cpBarBreak.setProgress(model.breakTime.accumulatedTime, model.breakTime.limitTime)
        binding.cpBarDrive.setProgress(model.driveTime.accumulatedTime, model.driveTime.limitTime)
        binding.cpBarShift.setProgress(model.shiftTime.accumulatedTime, model.shiftTime.limitTime)
        binding.cpBarCycle.setProgress(model.cycleTime.accumulatedTime, model.cycleTime.limitTime)

        val shiftRemaining = model.shiftTime.limitTime - model.shiftTime.accumulatedTime
        val driveRemaining = model.driveTime.limitTime - model.driveTime.accumulatedTime

        // Once the shift is exceeded, the drive bar shows the shift progress
        if (shiftRemaining < 0)
            binding.cpBarDrive.setProgress(model.shiftTime.accumulatedTime, model.shiftTime.limitTime)

        // The shimmer shown during Loading is hidden only once a model arrives, or when refresh or
        // update ends in a non-success state.
        binding.shimmer.hideShimmer()

        // Warnings are skipped while the status name is exactly "OFF" or "SB". Every other status
        // may post them on each model update.
        val statusName = userRepository.status.name
        if (statusName != "OFF" && statusName != "SB")
            showOverTimeNotification(model)
    }

    /**
     * For each of break, drive, shift and cycle, remaining time is limit minus accumulated,
     * divided by 60. It is checked against three windows: 16..29, 6..14 and 1..4. Each window has
     * its own notification ID per category. A value of 15, 5, 0, a negative value or one of 30 and
     * above posts nothing.
     */
    private fun showOverTimeNotification(model: DashboardModel) {
        // Example: limit 3600 and accumulated 2400 leave 1200, which divided by 60 gives 20. That
        // falls in 16..29, so ID 7777 is posted with "after 20 minute".
        val breakRemainingTimeInSeconds = model.breakTime.limitTime - model.breakTime.accumulatedTime
        val breakRemainingTimeInMinutes = breakRemainingTimeInSeconds / 60
        if (breakRemainingTimeInMinutes in 16..29) {
            val message = "You will be in break violation after " + breakRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 7777,
                    title = "Break Violation",
                    message = message
                )
            }
        } else if (breakRemainingTimeInMinutes in 6..14) {
            val message = "You will be in break violation after " + breakRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 7778,
                    title = "Break Violation",
                    message = message
                )
            }
        } else if (breakRemainingTimeInMinutes in 1..4) {
            val message = "You will be in break violation after " + breakRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 7779,
                    title = "Break Violation",
                    message = message
                )
            }
        }

        // Same three windows as break, using IDs 8885, 8886 and 8887 and the drive limit and
        // accumulation. These are not the shift values that onModel may show on the drive bar.
        val driveRemainingTimeInSeconds = model.driveTime.limitTime - model.driveTime.accumulatedTime
        val driveRemainingTimeInMinutes = driveRemainingTimeInSeconds / 60
        if (driveRemainingTimeInMinutes in 16..29) {
            val message = "You will be in drive violation after " + driveRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 8885,
                    title = "Drive Violation",
                    message =  message
                )
            }
        } else if (driveRemainingTimeInMinutes in 6..14) {
            val message = "You will be in drive violation after " + driveRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 8886,
                    title = "Drive Violation",
                    message =  message
                )
            }
        } else if (driveRemainingTimeInMinutes in 1..4) {
            val message = "You will be in drive violation after " + driveRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 8887,
                    title = "Drive Violation",
                    message =  message
                )
            }
        }

        // Shift windows use IDs 5555 to 5557. When the shift is already exceeded the difference is
        // negative, so no window matches.
        val shiftRemainingTimeInSeconds = model.shiftTime.limitTime - model.shiftTime.accumulatedTime
        val shiftRemainingTimeInMinutes = shiftRemainingTimeInSeconds / 60
        if (shiftRemainingTimeInMinutes in 16..29) {
            val message = "You will be in shift violation after " + shiftRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 5555,
                    title = "Shift Violation",
                    message =  message
                )
            }
        } else if (shiftRemainingTimeInMinutes in 6..14) {
            val message = "You will be in shift violation after " + shiftRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 5556,
                    title = "Shift Violation",
                    message =  message
                )
            }
        } else if (shiftRemainingTimeInMinutes in 1..4) {
            val message = "You will be in shift violation after " + shiftRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 5557,
                    title = "Shift Violation",
                    message =  message
                )
            }
        }

        // Cycle windows use IDs 6666 to 6668 and are checked independently, so one model can post
        // up to four notifications, one per category.
        val cycleRemainingTimeInSeconds = model.cycleTime.limitTime - model.cycleTime.accumulatedTime
        val cycleRemainingTimeInMinutes = cycleRemainingTimeInSeconds / 60
        if (cycleRemainingTimeInMinutes in 16..29) {
            val message = "You will be in cycle violation after " + cycleRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 6666,
                    title = "Cycle Violation",
                    message =  message
                )
            }
        } else if (cycleRemainingTimeInMinutes in 6..14) {
            val message = "You will be in cycle violation after " + cycleRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 6667,
                    title = "Cycle Violation",
                    message =  message
                )
            }
        } else if (cycleRemainingTimeInMinutes in 1..4) {
            val message = "You will be in cycle violation after " + cycleRemainingTimeInMinutes + " minute"
            context?.let {
                OverTimeNotification.createNotification(
                    context = it,
                    notificationId = 6668,
                    title = "Cycle Violation",
                    message =  message
                )
            }
        }
    }

    /**
     * The duty-change button works only while stationary. In motion the listener is replaced with
     * an empty one, so a tap does nothing even beyond the enabled state.
     */
    private fun isStationary(isEnabled: Boolean) {
        if (isEnabled) {
            binding.inMotionGreenView.setImageResource(R.drawable.gray_circle)
            binding.tvChangeStatusBtn.enabled(true)
            binding.tvToolInMotionTxt.text = getString(R.string.stationary_text)
            binding.tvChangeStatusBtn.text = resources.getString(R.string.change_duty_status_txt)
            binding.tvChangeStatusBtn.setOnClickListener { statusCheck() }
        } else {
            binding.inMotionGreenView.setImageResource(R.drawable.green_circle)
            binding.tvChangeStatusBtn.enabled(false)
            binding.tvToolInMotionTxt.text = getString(R.string.inmotion)
            binding.tvChangeStatusBtn.text = resources.getString(R.string.change_duty_status_txt)
            binding.tvChangeStatusBtn.setOnClickListener { }
        }
    }

    /**
     * A duty change may only start while the GPS provider is enabled. Otherwise the driver is
     * asked to open the location settings instead.
     */
    private fun statusCheck() {
        val manager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps()
        } else {
            findNavController().safeNavigate(
                InMotionFragmentDirections.actionNavigationMotionToNavigationDutyChange()
            )
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Yes opens the system location
     * settings and No cancels. If the fragment has no activity, the builder is null and nothing is
     * shown.
     */
    private fun buildAlertMessageNoGps() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.setMessage(getString(R.string.your_gps_seems_to_be_disabled))?.setCancelable(false)
            ?.setPositiveButton(getString(R.string.yes)) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }?.setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.cancel() }
        val alert = builder?.create()
        alert?.show()
    }

    /**
     * The ELD status icon changes both its image and its tap target. When connected, a tap opens
     * the ELD status screen within this navigation graph. When disconnected, a tap leaves for
     * EldActivity.
     */
    private fun onELDConnected(isConnected: Boolean) {
        context?.let { context ->
            if (isConnected) {
                binding.eldConnectionStatus.setStatus(EldConnectionStatusTypes.CONNECTED)
                binding.ivEldStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_bluetooth_on
                    )
                )
                binding.ivEldStatus.setOnClickListener {
                    findNavController().safeNavigate(
                        InMotionFragmentDirections.actionNavigationMotionToNavigationEldStatus()
                    )

                }
            } else {
                binding.eldConnectionStatus.setStatus(EldConnectionStatusTypes.DISCONNECTED)
                binding.ivEldStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_bluetooth_off
                    )
                )
                // EldActivity starts with CLEAR_TOP and NEW_TASK, and the current activity is then
                // finished, so the dashboard is not left underneath it.
                binding.ivEldStatus.setOnClickListener {
                    val intent = Intent(it.context, EldActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Loading shows the shimmer. Success updates the dashboard, which later hides the shimmer
     * through onModel. TokenExpired logs out only when the host is a SessionActivity. Any other
     * state hides the shimmer and restarts the offline service.
     */
    private fun onRefreshState(state: ActionState) {
        when (state) {
            ActionState.Loading -> binding.shimmer.showShimmer(true)
            ActionState.Success -> {
                dashboardViewModel.update(20)
                dashboardViewModel.refresh()
            }
            ActionState.TokenExpired -> {
                binding.shimmer.hideShimmer()
                (activity as? SessionActivity)?.onLoggedOut()
            }
            else -> {
                binding.shimmer.hideShimmer()
                // isNetworkError is reset before the dialog is shown, so one network error
                // produces one dialog even if the state is delivered again.
                if (userRepository.isNetworkError) {
                    userRepository.isNetworkError = false
                    context?.let {
                        CustomAlertDialog.showErrorAlertDialog(
                            activity = it,
                            msg = getString(R.string.something_went_wrong_check_network_and_synchronise_again)
                        )
                    }
                }

                activity?.let { OfflineService.restart(it) }
            }
        }
    }

    /**
     * There is no Loading branch here, so Loading falls into else and hides the shimmer instead of
     * showing it.
     */
    private fun onUpdateState(state: ActionState) {

        when (state) {
            ActionState.Success -> {
                dashboardViewModel.update(20)
                dashboardViewModel.refresh()
            }
            ActionState.TokenExpired -> {
                binding.shimmer.hideShimmer()
                (activity as? SessionActivity)?.onLoggedOut()
            }
            else -> {
                binding.shimmer.hideShimmer()
            }
        }
    }

    /**
     * Sets the process-wide default night mode and records the choice on the host only when it is
     * a BaseActivity. Any resulting configuration change is handled by onConfigurationChanged.
     */
    private fun updateAppTheme(isDarkModeOn: Boolean) {
        val activity = activity as? BaseActivity
        if (isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            activity?.setIsDarkModeOn(true)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            activity?.setIsDarkModeOn(false)
        }
    }

    /**
     * Built lazily on first registration in onResume. The same instance is reused for every
     * register and unregister call, which unregisterReceiver requires.
     */
    private val networkChangeListener: ConnectionReceiver by lazy {

        ConnectionReceiver { isConnected: Boolean ->
            if (isConnected) {
                binding.layoutOffline.visibility = View.GONE
                checkEldConnection()
                handler?.postDelayed({
                    try {
                        offlineViewModel.refresh(true)
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                }, 2000)

            } else {
                binding.layoutOffline.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs only while isUserLoggedIn is set. It records a DR_LOGIN event with the current UTC
     * time, clears the flag, and stores the event's seqId, or -1 when it is null. The event is
     * then handed to the offline view model for queuing.
     */
    private fun checkLoginEvent() {
        if (userRepository.isUserLoggedIn) {
            val eventModel = dashboardViewModel.addEventOffline(
                "DR_LOGIN", getLongTimeInUTC(), false, false, null
            )
            userRepository.isUserLoggedIn = false
            userRepository.setSeqId(eventModel.seqId ?: -1)
            offlineViewModel.addLoginEvents(eventModel)
        }
    }

    /**
     * Also called from the network receiver on each reconnect. Each call applies the current ELD
     * state and adds an observer bound to viewLifecycleOwner.
     */
    private fun checkEldConnection() {
        val eldConnected = EldService.isEldConnected
        eldConnected.value?.let { onELDConnected(it) }
        eldConnected.observe(viewLifecycleOwner) { onELDConnected(it) }
    }
}
