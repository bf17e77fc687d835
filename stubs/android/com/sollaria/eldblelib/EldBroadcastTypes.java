// Stand-in for the Sollaria ELD library's record kinds (the vendor ELD BLE library is not available here).
package com.sollaria.eldblelib;

/**
 * Kinds of records an ELD broadcasts; each record line starts with the kind's prefix
 * ("Data:", "Cached:", "Engine:", "Fuel:", "Transmission:").
 */
public enum EldBroadcastTypes {
    ELD_DATA_RECORD("Data:"),
    ELD_CACHED_RECORD("Cached:"),
    ELD_ENGINE_RECORD("Engine:"),
    ELD_FUEL_RECORD("Fuel:"),
    ELD_TRANSMISSION_RECORD("Transmission:");

    final String prefix;

    EldBroadcastTypes(String prefix) {
        this.prefix = prefix;
    }
}
