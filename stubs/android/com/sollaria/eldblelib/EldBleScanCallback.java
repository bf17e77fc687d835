// Stand-in for the Sollaria ELD library's scan callback (the vendor ELD BLE library is not available here).
package com.sollaria.eldblelib;

import java.util.ArrayList;

/**
 * Results of ScanForEld. For each newly found ELD, onScanResult(device) is called, then
 * onScanResult(devices) with every ELD found by this scan so far.
 */
public class EldBleScanCallback {
    public void onScanResult(EldScanObject device) {
    }

    public void onScanResult(ArrayList<EldScanObject> devices) {
    }
}
