// Stand-in for the Sollaria ELD library's connection state callback (the vendor ELD BLE library is not available here).
package com.sollaria.eldblelib;

/**
 * Connection state of the ELD, as android.bluetooth.BluetoothProfile states: 2 (STATE_CONNECTED)
 * once records can flow, 0 (STATE_DISCONNECTED) when the link is lost or could not be made.
 */
public class EldBleConnectionStateChangeCallback {
    public void onConnectionStateChange(int newState) {
    }
}
