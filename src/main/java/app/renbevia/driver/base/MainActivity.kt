/*
 * Abstract activity on top of SessionActivity that, while in the foreground, polls Bluetooth every
 * 10 seconds and asks the system to enable it when it is off. The poll starts in onResume and is
 * disposed in onPause.
 */
package app.renbevia.driver.base

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class MainActivity : SessionActivity() {

    private var disposable: Disposable? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bluetoothManager = getSystemService(BluetoothManager::class.java)
        // Null when the device has no Bluetooth manager or adapter; the check then treats
        // Bluetooth as off.
        bluetoothAdapter = bluetoothManager?.adapter
    }

    override fun onResume() {
        super.onResume()

        startBluetoothCheck()
    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
        bluetoothDisposable?.dispose()
    }

    // Every 10 seconds, asks the user to enable Bluetooth if it is off or unavailable
    private fun startBluetoothCheck() {
        // Disposing first keeps a repeated onResume from leaving an older timer running.
        bluetoothDisposable?.dispose()
        // Initial delay 0 runs the first check at once; while Bluetooth stays off, the enable
        // request with code 1 repeats every tick.
        bluetoothDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
            .flatMap {
                Observable.fromCallable {
                    if (bluetoothAdapter == null || bluetoothAdapter?.isEnabled == false) {
                        startActivityForResult(
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                            1
                        )
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {

                },
                {

                }
            )

    }
}
