// Stand-in for the Sollaria ELD library's driver behavior record (the vendor ELD BLE library is not available here); only its empty form is used (EldLatestRecords).
package com.sollaria.eldblelib;

public class EldDriverBehaviorRecord extends EldBroadcast {
    EldDriverBehaviorRecord() {
        super();
    }
}
