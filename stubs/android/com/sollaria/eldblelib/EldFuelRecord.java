// Stand-in for the Sollaria ELD library's fuel record (the vendor ELD BLE library is not available here).
package com.sollaria.eldblelib;

/**
 * "Fuel: stateEnginePower": 1 = engine powered, 0 = not; -1 when missing.
 */
public class EldFuelRecord extends EldBroadcast {
    private int stateEnginePower;

    EldFuelRecord() {
        super();
        stateEnginePower = -1;
    }

    EldFuelRecord(String rec) {
        super(rec);
        stateEnginePower = toInt(fields(rec, 1)[0]);
    }

    public int getStateEnginePower() {
        return stateEnginePower;
    }
}
