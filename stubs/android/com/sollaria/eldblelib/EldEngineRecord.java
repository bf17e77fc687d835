// Stand-in for the Sollaria ELD library's engine record (the vendor ELD BLE library is not available here).
package com.sollaria.eldblelib;

/**
 * An "Engine:" record. Its fields are not read by this stand-in.
 */
public class EldEngineRecord extends EldBroadcast {
    EldEngineRecord() {
        super();
    }

    EldEngineRecord(String rec) {
        super(rec);
    }
}
