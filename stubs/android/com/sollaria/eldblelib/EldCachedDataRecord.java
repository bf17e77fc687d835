// Stand-in for the Sollaria ELD library's cached data record (the vendor ELD BLE library is not available here).
package com.sollaria.eldblelib;

/**
 * A data record the ELD kept while no app was connected, replayed after connecting:
 * "Cached: " followed by the fields of a data record.
 */
public class EldCachedDataRecord extends EldDataRecord {
    EldCachedDataRecord() {
        super();
    }

    EldCachedDataRecord(String rec) {
        super(rec);
    }
}
