// Stand-in for the Sollaria ELD library's scan result (the vendor ELD BLE library is not available here).
package com.sollaria.eldblelib;

/**
 * An ELD found by ScanForEld: its id (the BLE address), name and signal strength.
 */
public class EldScanObject {
    private final String deviceId;
    private final String name;
    private int rssi;

    EldScanObject(String deviceId, String name, int rssi) {
        this.deviceId = deviceId;
        this.name = name;
        this.rssi = rssi;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
