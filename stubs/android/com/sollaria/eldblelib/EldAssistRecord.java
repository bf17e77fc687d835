// Stand-in for the Sollaria ELD library's assist record (the vendor ELD BLE library is not available here); only its empty form is used (EldLatestRecords).
package com.sollaria.eldblelib;

public class EldAssistRecord extends EldBroadcast {
    EldAssistRecord() {
        super();
    }
}
