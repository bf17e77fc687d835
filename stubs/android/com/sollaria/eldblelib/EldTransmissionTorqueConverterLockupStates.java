// Stand-in for the Sollaria ELD library's torque converter lockup states (the vendor ELD BLE library is not available here).
package com.sollaria.eldblelib;

public enum EldTransmissionTorqueConverterLockupStates {
    TORQUECNV_LOCKUP_INVALID,
    TORQUECNV_LOCKUP_DISENGAGED,
    TORQUECNV_LOCKUP_ENGAGED,
    TORQUECNV_LOCKUP_ERROR,
    TORQUECNV_LOCKUP_NOT_AVAILABLE
}
