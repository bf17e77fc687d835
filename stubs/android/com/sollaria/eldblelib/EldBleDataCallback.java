// Stand-in for the Sollaria ELD library's data callback (the vendor ELD BLE library is not available here).
package com.sollaria.eldblelib;

/**
 * Records from the connected ELD, for the kinds asked for in ConnectToEld. dataRec is of the
 * kind's class (EldDataRecord, EldCachedDataRecord, EldEngineRecord, EldFuelRecord,
 * EldTransmissionRecord).
 */
public class EldBleDataCallback {
    public void OnDataRecord(EldBroadcast dataRec, EldBroadcastTypes types) {
    }
}
