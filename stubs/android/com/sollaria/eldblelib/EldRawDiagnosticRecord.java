// Stand-in for the Sollaria ELD library's raw diagnostic record (the vendor ELD BLE library is not available here); only its empty form is used (EldLatestRecords).
package com.sollaria.eldblelib;

public class EldRawDiagnosticRecord extends EldBroadcast {
    EldRawDiagnosticRecord() {
        super();
    }
}
