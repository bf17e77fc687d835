// Stand-in for the Sollaria ELD library's engine states (the vendor ELD BLE library is not available here).
package com.sollaria.eldblelib;

public enum EldEngineStates {
    ENGINE_OFF,
    ENGINE_ON,
    /** not reported or not understood */
    ENGINE_STATE_INVALID
}
