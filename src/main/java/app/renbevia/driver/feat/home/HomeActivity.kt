/*
 * Hosts the driver app's main screen: a toolbar, a navigation drawer and a navigation graph, with
 * shared state kept in AppNotificationCenter and RefreshViewModel. onCreate wires the pieces in
 * order: it inflates the binding, starts the background services, connects the NavController to
 * the drawer and action bar, and then subscribes to user, vehicle and notification LiveData.
 * Fragments call the public setters to change the toolbar title, the three action buttons and the
 * diagnostic banner. Battery and Do Not Disturb readings are merged into the shared DeviceModel
 * and sent on through DeviceInfoService. Incoming intents carry an "action" extra that chooses a
 * navigation target or a refresh.
 */
package app.renbevia.driver.feat.home

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController

import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.base.MainActivity
import app.renbevia.driver.base.MainForegroundService
import app.renbevia.driver.databinding.HomeActivityBinding
import app.renbevia.driver.databinding.HomeHeaderViewBinding
import app.renbevia.driver.ext.invisible
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardFragmentDirections
import app.renbevia.driver.feat.dashboard.ui.inmotion.InMotionActivity
import app.renbevia.driver.feat.device.logic.DeviceModel
import app.renbevia.driver.feat.device.ui.info.DeviceInfoService
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticType
import app.renbevia.driver.feat.diagnostic.service.DataDiagnosticService
import app.renbevia.driver.feat.doc.service.DocService
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import unnamed.toDiagnosticType

@SuppressLint("MissingPermission")
class HomeActivity : MainActivity() {

    /**
     * Supplies the user and vehicle LiveData shown in the drawer header, and performs the
     * refreshes requested by intents and notifications.
     */
    private val refreshViewModel by viewModel<RefreshViewModel>()

    private var _binding: HomeActivityBinding? = null
    /**
     * Throws if it is read before onCreate inflates the layout, so every setter here must only be
     * called after onCreate.
     */
    private val binding get() = _binding!!

    private var _headerView: HomeHeaderViewBinding? = null
    /**
     * Non-null only when the drawer has a header view at index 0; onUser and onVehicle throw if it
     * was never bound.
     */
    private val headerView get() = _headerView!!

    private lateinit var configuration: AppBarConfiguration
    private var navController: NavController? = null

    private var bluetoothAdapter: BluetoothAdapter? = null
    private var handler: Handler? = null
    private val userRepository: UserRepository by inject()
    /**
     * Serves two roles: these are the top-level destinations for AppBarConfiguration, so they show
     * the drawer icon instead of an up arrow, and they are the only destinations where the drawer
     * is unlocked.
     */
    private val mainFragments by lazy {
        setOf(
            R.id.navigation_dashboard,
            R.id.navigation_dashboard_motion,
            R.id.navigation_date_list,
            R.id.navigation_inspection_dot,
            R.id.navigation_driver_list,
            R.id.navigation_driver_selected_new,
            R.id.navigation_co_driver_switch,
            R.id.navigation_eld_info,
            R.id.navigation_vehicle_change,
            R.id.navigation_settings,
            R.id.navigation_dvir_list
            )
    }

    /**
     * The battery reading is merged into the shared DeviceModel with copy(), so fields set
     * elsewhere, such as doNotDisturbedPermission, are kept.
     */
    private val appDeviceInfoStatus: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // For example, level 45 with scale 100 gives 45.0, which is stored as the string
            // "45.0".
            val currentBatteryLevel = level * 100f / scale
            AppNotificationCenter.setDevice(
                (AppNotificationCenter.device.value ?: DeviceModel()).copy(
                    batteryLevel = "$currentBatteryLevel",
                )
            )
        }
    }

    // Evaluated once, when the activity is constructed
    private val isActivityInForeground = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to exist before setContentView and before any observer below touches the
        // views.
        _binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!MainForegroundService.isRunning)
            MainForegroundService.start(this)

        // The header must be bound here, before the user and vehicle observers run, because they
        // write into it.
        binding.navView.getHeaderView(0)?.let {
            _headerView = HomeHeaderViewBinding.bind(it)
        }

        // Resolves to null if the container is not a NavHostFragment, and every later use of
        // navController is null-safe for that reason.
        navController = (supportFragmentManager
            .findFragmentById(R.id.fragment_container) as? NavHostFragment)
            ?.navController

        setSupportActionBar(binding.toolbar)
        // With the fallback listener returning false, an up action from the graph's start
        // destination does nothing and does not finish the activity.
        configuration = AppBarConfiguration.Builder(mainFragments)
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        navController?.let {
            NavigationUI.setupWithNavController(binding.navView, it)
            binding.navView.setupWithNavController(it)
            NavigationUI.setupActionBarWithNavController(this, it, configuration)
        }

        // Locks the drawer closed on any destination outside mainFragments, so it can be neither
        // swiped open nor opened from the toolbar.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            setDrawerEnabled(mainFragments.contains(destination.id))
        }

        handler = Handler(Looper.getMainLooper())

        bluetoothAdapter = getSystemService(BluetoothManager::class.java)?.adapter

        // Applies a value that is already loaded right away; observe() may deliver the same value
        // again, which is harmless because onUser and onVehicle only set view state.
        refreshViewModel.user.value?.let(::onUser)
        refreshViewModel.user.observe(this, ::onUser)
        refreshViewModel.vehicle.value?.let(::onVehicle)
        refreshViewModel.vehicle.observe(this, ::onVehicle)

        AppNotificationCenter.inMotion.observe(this) { inMotion ->
            if (inMotion == true && !isActivityInForeground)
                startActivity(Intent(this, InMotionActivity::class.java))
        }

        AppNotificationCenter.refresh.observe(this) { refresh ->
            if (refresh)
                refreshViewModel.refresh()
        }
        AppNotificationCenter.refreshSuggested.observe(this) { refreshSuggested ->
            if (refreshSuggested == true)
                refreshViewModel.refreshSuggestedEvents()
        }

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the latest battery
        // state as soon as it is registered.
        registerReceiver(
            appDeviceInfoStatus,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )

        // These services are started on every onCreate, including after a configuration change.
        IntermediateService.start(this)
        DutyService.start(this)
        DocService.start(this)

        setDeviceInfoUiUpdate()

        intent?.let(::onIntent)
    }

    /**
     * Handles intents sent to an instance that already exists, so notification actions work
     * whether or not the activity is running.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onIntent(intent)
    }

    /**
     * A missing or unknown "action" extra does nothing.
     */
    private fun onIntent(intent: Intent) = when (intent.getStringExtra("action")) {
        "suggested" -> {
            // When the suggested screen is already showing, a refresh flag is raised in place of a
            // second navigation, and the observer in onCreate then reloads the suggested events.
            if (navController?.currentDestination?.id != R.id.navigation_suggested)
                navController?.safeNavigate(DashboardFragmentDirections.actionNavigationSuggested())
            else
                AppNotificationCenter.setRefreshSuggestedEvent(true)
        }
        "refresh" -> refreshViewModel.refresh()
        "awake" -> navController?.safeNavigate(
            DashboardFragmentDirections.actionNavigationAwake(
                intent.getStringExtra("body").orEmpty(),
                intent.getIntExtra("notificationId", 0)
            )
        )
        else -> Unit
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered; that failure is only
        // logged, so destruction carries on.
        try {
            unregisterReceiver(appDeviceInfoStatus)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns true even when there is no NavController or navigateUp had nowhere to go.
        navController?.let { NavigationUI.navigateUp(it, configuration) }
        return true
    }

    override fun onBackPressed() {
        // With no earlier destination to go back to, the dialog is shown and the activity is not
        // finished here.
        if (navController?.previousBackStackEntry == null) {
            CustomAlertDialog.showErrorAlertDialog(this, getString(R.string.leave_app))
        } else {
            navController?.let { NavigationUI.navigateUp(it, configuration) }
        }
    }

    /**
     * Stops only the ELD, duty and data-diagnostic services; the others started in onCreate are
     * left running.
     */
    fun stopServices() {
        EldService.stop(this)
        DutyService.stop(this)
        DataDiagnosticService.stop(this)
    }

    fun setToolbarTitle(toolbarTitle: String) {
        binding.textViewTitle.text = toolbarTitle
    }

    /**
     * The banner shows only when visibility is true and the stored diagnostic type equals the
     * DIAGNOSTIC or MALFUNCTION status code, with its text made by toDiagnosticType; every other
     * case hides it with GONE.
     */
    fun setDataDiagnosticAndMalfunction(visibility: Boolean) {
        if (visibility) {
            val currentDataDiagnosticModel = userRepository.dataDiagnosticModel
            if (currentDataDiagnosticModel.diagnosticType == DiagnosticType.DIAGNOSTIC.statusCode) {
                binding.cardViewDiagnosticStatus.visibility = View.VISIBLE
                binding.textViewDiagnostic.text =
                    currentDataDiagnosticModel.diagnosticType.toDiagnosticType()
            } else if (currentDataDiagnosticModel.diagnosticType == DiagnosticType.MALFUNCTION.statusCode) {
                binding.cardViewDiagnosticStatus.visibility = View.VISIBLE
                binding.textViewDiagnostic.text =
                    currentDataDiagnosticModel.diagnosticType.toDiagnosticType()
            } else
                binding.cardViewDiagnosticStatus.visibility = View.GONE

        } else
            binding.cardViewDiagnosticStatus.visibility = View.GONE
    }

    /**
     * Only this button passes the clicked View to its handler. When visibility is false the old
     * icon and click listener stay set and the button is only hidden.
     */
    fun setFirstButton(
        visibility: Boolean,
        @DrawableRes icon: Int? = null,
        onClickAction: (View) -> Unit
    ) {
        if (visibility) {
            icon?.let { binding.buttonFirst.setImageResource(it) }
            binding.buttonFirst.visible()
            binding.buttonFirst.setOnClickListener(onClickAction)
        } else {
            binding.buttonFirst.invisible()
        }
    }

    /**
     * The handler takes no arguments, so the click listener wraps it in a lambda.
     */
    fun setSecondButton(
        visibility: Boolean,
        @DrawableRes icon: Int? = null,
        onClickAction: () -> Unit
    ) {
        if (visibility) {
            icon?.let { binding.buttonSecond.setImageResource(it) }
            binding.buttonSecond.visible()
            binding.buttonSecond.setOnClickListener { onClickAction() }
        } else {
            binding.buttonSecond.invisible()
        }
    }

    fun setThirdButton(
        visibility: Boolean,
        @DrawableRes icon: Int? = null,
        onClickAction: () -> Unit
    ) {
        if (visibility) {
            icon?.let { binding.buttonThird.setImageResource(it) }
            binding.buttonThird.visible()
            binding.buttonThird.setOnClickListener { onClickAction() }
        } else {
            binding.buttonThird.invisible()
        }
    }

    /**
     * Sets which driver entries the drawer shows: with no co-driver id, only the driver list; with
     * a co-driver id and that co-driver logged in, only the co-driver switch; with a co-driver id
     * but no co-driver login, only the new driver selection.
     */
    private fun onUser(user: UserModel) {
        headerView.textViewName.text = user.fullName
        if (!TextUtils.isEmpty(userRepository.coDriverId)) {
            if (userRepository.isCoDriverLoggedIn()) {
                binding.navView.menu?.findItem(R.id.navigation_driver_list)?.isVisible = false
                binding.navView.menu?.findItem(R.id.navigation_driver_selected_new)?.isVisible = false
                binding.navView.menu?.findItem(R.id.navigation_co_driver_switch)?.isVisible = true
            } else {
                binding.navView.menu?.findItem(R.id.navigation_driver_list)?.isVisible = false
                binding.navView.menu?.findItem(R.id.navigation_co_driver_switch)?.isVisible = false
               binding.navView.menu?.findItem(R.id.navigation_driver_selected_new)?.isVisible = true
            }
        } else {
            binding.navView.menu?.findItem(R.id.navigation_driver_list)?.isVisible = true
            binding.navView.menu?.findItem(R.id.navigation_co_driver_switch)?.isVisible = false
            binding.navView.menu?.findItem(R.id.navigation_driver_selected_new)?.isVisible = false
        }
    }

    /**
     * Formats the vehicle number into the header line through the vehicle_with_number string
     * resource.
     */
    private fun onVehicle(vehicle: VehicleModel) {
        headerView.textViewVehicle.text =
            getString(R.string.vehicle_with_number, vehicle.vehicleNumber)
    }

    /**
     * Asks for fine location only when neither fine nor coarse location is granted. The request is
     * asynchronous with request code 1, so the Do Not Disturb check and the device info send below
     * go ahead without waiting for an answer.
     */
    private fun setDeviceInfoUiUpdate() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        )
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
        try {

            // The zen_mode global setting is read again for each comparison. Mode 0 records false,
            // modes 1 to 3 record true, and any other value leaves the stored DeviceModel
            // unchanged.
            if (Settings.Global.getInt(
                    contentResolver,
                    "zen_mode"
                ) == 0
            ) //off
                AppNotificationCenter.setDevice(
                    (AppNotificationCenter.device.value ?: DeviceModel()).copy(
                        doNotDisturbedPermission = false
                    )
                )
            else if (Settings.Global.getInt(
                    contentResolver,
                    "zen_mode"
                ) == 1
            ) //priority
                AppNotificationCenter.setDevice(
                    (AppNotificationCenter.device.value ?: DeviceModel()).copy(
                        doNotDisturbedPermission = true
                    )
                )
            else if (Settings.Global.getInt(
                    contentResolver,
                    "zen_mode"
                ) == 2
            ) //total silence
                AppNotificationCenter.setDevice(
                    (AppNotificationCenter.device.value ?: DeviceModel()).copy(
                        doNotDisturbedPermission = true
                    )
                )
            else if (Settings.Global.getInt(
                    contentResolver,
                    "zen_mode"
                ) == 3
            ) //alarm
                AppNotificationCenter.setDevice(
                    (AppNotificationCenter.device.value ?: DeviceModel()).copy(
                        doNotDisturbedPermission = true
                    )
                )
        } catch (e: Settings.SettingNotFoundException) {
            // If the setting is missing, doNotDisturbedPermission keeps its previous value.
            e.printStackTrace()
        }
        // Runs whether or not the zen_mode lookup succeeded, so device info is sent even when the
        // DND flag was not updated.
        DeviceInfoService.sendDeviceInfo(this)
    }

    private fun setDrawerEnabled(enabled: Boolean) {
        // Unlocked lets the drawer open from a swipe or the toolbar; LOCK_MODE_LOCKED_CLOSED keeps
        // it shut on detail screens.
        val lockMode = if (enabled)
            DrawerLayout.LOCK_MODE_UNLOCKED
        else
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        binding.drawerLayout.setDrawerLockMode(lockMode)
    }
}
