// Stand-in for the Sollaria ELD library's transport (the vendor ELD BLE library is not available here): what EldManager needs from the radio side.
package com.sollaria.eldblelib;

/**
 * The transport under EldManager: finds ELDs, connects to one and delivers the bytes it sends
 * (record lines, each ended by '\n'). EldBleLink is the Bluetooth LE one.
 */
public interface EldLink {

    interface Listener {
        /** An advertising device; name may be null. */
        void onDeviceFound(String deviceId, String name, int rssi);

        /** android.bluetooth.BluetoothProfile state: 2 connected (ready for data), 0 disconnected. */
        void onConnectionStateChange(String deviceId, int newState);

        /** Bytes received from the connected ELD; lines may arrive split or joined. */
        void onData(byte[] data);
    }

    void startScan(Listener listener);

    void stopScan();

    void connect(String deviceId, Listener listener);

    void disconnect();
}
