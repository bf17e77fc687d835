/*
 * Scans for nearby BLE devices whose names start with "pt" or "sollaria" and sends the chosen one
 * to the connect screen. The compat scanner delivers results in 5-second batches to scanCallback.
 * If a batch holds the MAC address stored in RefreshViewModel, connectDevice runs once by itself;
 * otherwise the matching devices fill EldListAdapter for the user to tap. connectDevice stores the
 * MAC, maps the name to a model key and navigates with the name, address and key. A main-looper
 * Handler drives rescans until onPause, and enable-Bluetooth prompts come back through
 * onActivityResult, which rescans on success.
 */
package app.renbevia.driver.feat.eld.ui.list

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.EldListFragmentBinding
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel

import com.pt.sdk.Sdk
import com.pt.sdk.TrackerManager

import java.io.Serializable

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class EldListFragment : BaseFragment() {

    private var binding: EldListFragmentBinding? = null

    /**
     * Holds the raw Settings.Secure.LOCATION_MODE value read in onResume, not a flag. Discovery on
     * resume runs only when it equals LOCATION_MODE_HIGH_ACCURACY, and the value stays as before
     * if the read throws.
     */
    private var isGPSOff = 0
    /**
     * Set once the stored MAC shows up in a batch, so later batches do not connect again; it stays
     * true for the rest of this instance.
     */
    private var isDeviceFound = false
    /**
     * Created on the main looper in onCreate and nulled in onDestroy. Every post uses a safe call,
     * so none happens before onCreate, after onDestroy, or at all when onCreate returned early for
     * lack of Bluetooth.
     */
    private var handler: Handler? = null

    /**
     * Reposts itself every 30 s and keeps rescanning while resumed; onPause and onDestroy remove it.
     * The first run is posted 20 s after the view is created or the fragment resumes.
     */
    private val scanRunnable = object : Runnable {
        override fun run() {
            // periodic rescan
            deviceDiscovery()
            // The delay is 30,000 ms. Because the runnable reposts itself, removing it from the
            // handler is the only way to end the cycle.
            handler?.postDelayed(this, 30 * 1000)
        }
    }

    internal var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Request code for every enable-Bluetooth prompt here; onActivityResult matches on it.
     */
    internal val REQUEST_ENABLE_BT = 101

    private val viewModel: RefreshViewModel by viewModel()

    // TrustTracker Integration
    private var mTracker: TrackerManager? = null

    companion object {
        const val NOT_FOUND = "notFound"
        /**
         * Kept in the companion, so one value is shared by all instances of this fragment.
         * connectDevice sets it before navigating and clears it in finally or when the name is
         * empty.
         */
        private var isConnecting = false // blocks multiple calls for connect

    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // deviceDiscovery sets a non-zero report delay, so results arrive through
            // onBatchScanResults; this path only shows the raw result as a toast.
            showToastMsg(activity, "" + result.toString())
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            // Ends the refresh spinner that deviceDiscovery started.
            binding?.swipeRefreshLayout?.isRefreshing = false
            context?.let {
                // On API 31 and above, without BLUETOOTH_CONNECT the batch is ignored, because
                // device.name is read below.
                if (!hasPermission()) return
                // check for the previously selected ELD device
                val existingDevice =
                    results.find { it.device.address == viewModel.eldMacAddress }
                // When the stored address is present, the list is not updated for this batch,
                // whether or not a connect is started.
                if (existingDevice != null) {
                    if (!isDeviceFound) {
                        // check for isDeviceFound; because onBatchScanResults come multiple times and connectDevice will
                        // called multiple times, to avoid multiple time connectDevice call marks true
                        connectDevice(existingDevice)
                        isDeviceFound = true
                    }
                } else {
                    // Names match case-insensitively by prefix, so "PT30-1" and "SollaRia" both pass.
                    // Devices with no name are dropped.
                    val listDevices = results.filter {
                        val name = it.device.name?.lowercase()
                        name != null && (name.startsWith("pt") || name.startsWith("sollaria"))
                    }
                    // An empty filtered batch resets the screen to the instructions. A non-empty
                    // one shows the list and leaves tvAvailableDevices visible as deviceDiscovery
                    // set it.
                    if (listDevices.isEmpty()) {
                        binding?.llEldInstruction?.visible()
                        binding?.tvAvailableDevices?.gone()
                        binding?.rvEldList?.gone()
                    } else {
                        binding?.rvEldList?.visible()
                        // Replaces the contents with this batch only, so a device missing from the
                        // latest 5 s batch drops off the list.
                        adapter.data = listDevices
                    }
                }

            }

        }

        override fun onScanFailed(errorCode: Int) {
            binding?.swipeRefreshLayout?.isRefreshing = false
            // The numeric scan error code is shown as is.
            showToastMsg(activity, "" + errorCode)
        }
    }
    /**
     * Built on first access, which is normally the rvEldList setup in onViewCreated. When the
     * permission is missing or Bluetooth is off, a tap only asks to enable Bluetooth. The tapped
     * device is not remembered, so onActivityResult simply rescans.
     */
    private val adapter: EldListAdapter by lazy {
        EldListAdapter(onItemClick = { result ->
            // Verify if bluetooth enable or not, before place request
            if (hasPermission() && bluetoothAdapter != null && bluetoothAdapter!!.isEnabled)
                connectDevice(result)
            else {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bluetooth is required; close the screen when the device lacks it.
        val hasBluetooth = activity?.packageManager
            ?.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) == true
        if (!hasBluetooth) {
            showToastMsg(activity, "FEATURE_BLUETOOTH NOT support")
            activity?.finish()
            return
        }
        // Runs only when Bluetooth is present, because the early return above skips it along with
        // creating the handler.
        Sdk.getInstance().initialize(requireActivity())
        handler = Handler(Looper.getMainLooper())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any scan still reporting to scanCallback. removeCallbacksAndMessages(null) then
        // drops every pending post, scanRunnable included.
        scanner?.stopScan(scanCallback)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Inflated without attaching to the container; the fragment returns the root itself.
        binding = EldListFragmentBinding.inflate(layoutInflater)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inicializa o TrackerManager da SDK.
        mTracker = TrackerManager(requireActivity())
        // Starts empty, and refreshDevices only clears it, so scans run unfiltered. Name filtering
        // happens in onBatchScanResults.
        filters = ArrayList()

        val bluetoothManager = requireActivity().getSystemService(BluetoothManager::class.java)
        bluetoothAdapter = bluetoothManager?.adapter
        // Asks once per view creation when the adapter is missing or disabled; the answer arrives
        // in onActivityResult.
        if (bluetoothAdapter == null || !bluetoothAdapter!!.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
        }


        binding?.let { binding ->
            binding.llEldScanDevice.setOnClickListener {
                // clear the list and scan again
                adapter.data = listOf()
                refreshDevices()
            }
            // Replaces the shared ELD state with a default EldModel and clears the stored MAC so
            // no later batch auto-connects. It then restarts HomeActivity with the incoming
            // fromLogin flag and closes this activity.
            binding.llDisconnect.setOnClickListener {
                // disconnect from the service
                AppNotificationCenter.setEld(EldModel())
                // clear the stored MAC address
                viewModel.eldMacAddress = ""
                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra(
                    "fromLogin",
                    activity?.intent?.getBooleanExtra("fromLogin", false) as Serializable?
                )
                startActivity(intent)
                activity?.finish()
            }


            binding.ivBack.setOnClickListener {
                activity?.finish()
            }

            binding.swipeRefreshLayout.setOnRefreshListener {
                adapter.data = listOf()
                refreshDevices()
            }
            binding.rvEldList.adapter = adapter
        }

        statusCheck() // prompt the user to enable GPS if it is off
        // onResume removes and reposts this right after, so the first periodic scan really comes
        // 20 s after resume. For example, a resume at 0.1 s gives scans at 20.1 s, 50.1 s and so
        // on.
        handler?.postDelayed(scanRunnable, (20 * 1000).toLong()) // start refresh
    }


    override fun onResume() {
        super.onResume()
        handler?.removeCallbacks(scanRunnable)
        handler?.postDelayed(scanRunnable, (20 * 1000).toLong())
        try {
            // A failed read is caught and logged, leaving isGPSOff at its previous value.
            isGPSOff = Settings.Secure.getInt(
                activity?.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The immediate scan needs both high-accuracy location and Bluetooth enabled. Otherwise
        // the first scan waits for scanRunnable, which does not check the location mode.
        if (isGPSOff == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
            if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
                deviceDiscovery()
            }

    }

    override fun onPause() {
        super.onPause()
        // Kill discovery
        if (hasPermission())
            // Cancels classic discovery on the adapter, behind the same permission check. The BLE
            // scan is stopped separately on the next line.
            bluetoothAdapter?.cancelDiscovery()
        scanner?.stopScan(scanCallback)
        handler?.removeCallbacks(scanRunnable)
    }

    /**
     * on this method discover devices
     */
    fun deviceDiscovery() {
        try {
            binding?.swipeRefreshLayout?.isRefreshing = true
            binding?.llEldInstruction?.gone()
            binding?.tvAvailableDevices?.visible()
            // Stops the previous scan before the scanner is fetched again, so two scans never
            // report to the same callback. Any exception clears the spinner and shows its message.
            scanner?.stopScan(scanCallback)
            scanner = BluetoothLeScannerCompat.getScanner()
            // Non-legacy mode also picks up extended advertising. Low latency scans most often,
            // and the 5000 ms report delay with software batching makes results arrive as one list
            // every 5 s.
            val settings = ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(5000L)
                .setUseHardwareBatchingIfSupported(false)
                .build()
            scanner?.startScan(filters, settings, scanCallback)


        } catch (e: Exception) {
            binding?.swipeRefreshLayout?.isRefreshing = false
            showToastMsg(activity, "" + e.message)
        }
    }

    fun connectDevice(model: ScanResult) {
        // Stays empty if reading the address throws.
        var macAddress = ""
        if (hasPermission()) {
            //should stop scan before connecting
            scanner?.stopScan(scanCallback)

            // these flags used to avoid multiple connectDevice call and avoid missing unbond call
            if (isConnecting) {
                return
            }
            isConnecting = true
            try {
                macAddress = model.device.address
            } catch (e: Exception) {
            }
            var displayName = ""
            try {
                // The name may be null or throw. Either way displayName stays "" and no navigation
                // happens below.
                model.device.name.also { displayName = it }
            } catch (e: Exception) {
            }
            // An empty name only clears isConnecting: no MAC is stored and no navigation happens.
            if (!TextUtils.isEmpty(displayName)) {
                // Maps the name prefix to a model key, for example "PT30-ABCD" gives "pt30",
                // "SollaRia-9" gives "sollaria", and anything else gives NOT_FOUND.
                val deviceName = if (displayName.lowercase().startsWith("sollaria"))
                    "sollaria"
                else if (displayName.lowercase().startsWith("pt"))
                    "pt30"
                else
                    NOT_FOUND
                // Devices tapped in the list already passed the same prefix test, so NOT_FOUND
                // comes only from an auto-connected stored address. The MAC is then not stored,
                // but navigation still runs with NOT_FOUND as the key.
                if (TextUtils.equals(deviceName, NOT_FOUND)) {
                    binding?.llEldInstruction?.visible()
                    binding?.tvAvailableDevices?.gone()
                    binding?.rvEldList?.gone()
                } else {
                    // A stored MAC lets later scans connect to this device without a tap.
                    viewModel.eldMacAddress = macAddress
                }

                try {
                    findNavController().safeNavigate(
                        EldListFragmentDirections.actionNavigationEldListToNavigationEldConnect(
                            displayName,
                            macAddress,
                            deviceName
                        )
                    )
                } finally {
                    // The flag is cleared even if navigation throws, so later connects are not
                    // blocked.
                    isConnecting = false
                }
            } else {
                isConnecting = false
            }
        }
    }

    /**
     * method to check GPS is enabled in Location Services
     */
    private fun statusCheck() {
        val manager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked. The dialog appears on each view creation while it is
        // off.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps()
        }
    }

    private fun buildAlertMessageNoGps() {
        // Shows no dialog when the fragment is detached. The dialog can't be dismissed by tapping
        // outside; Yes opens location settings, and onResume re-reads the mode when the user
        // returns.
        AlertDialog.Builder(activity ?: return)
            .setMessage(getString(R.string.your_gps_seems_to_be_disabled))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { dialog, which ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(getString(R.string.no)) { dialog, which ->
                dialog.cancel()
            }.create().show()
    }

    /**
     * Passed to every startScan. The scanner is fetched again on each deviceDiscovery call.
     */
    private var filters: MutableList<ScanFilter>? = null
    private var scanner: BluetoothLeScannerCompat? = null


    private fun refreshDevices() {
        filters?.clear()
        scanner?.stopScan(scanCallback)
        if (bluetoothAdapter == null || !bluetoothAdapter!!.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
        } else {
            deviceDiscovery()
        }
    }

    /**
     * Always true below API 31. If the check throws, for example because requireContext fails
     * while detached, it also returns true.
     */
    internal fun hasPermission(): Boolean {
        return try {
            // API 31 (S) e acima exigem BLUETOOTH_CONNECT em runtime
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
        } catch (th: Exception) {
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the enable-Bluetooth request is handled. A refusal leaves the instructions visible
        // and the list hidden, with no rescan.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                refreshDevices()
            } else {
                binding?.llEldInstruction?.visible()
                binding?.tvAvailableDevices?.gone()
                binding?.rvEldList?.gone()
            }
        }
    }
}
