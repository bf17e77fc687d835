// Stand-in for the PT tracker SDK's telemetry event kinds (the vendor SDK is not available here); the wire carries the constant's name.
package com.pt.sdk;

/**
 * What caused a telemetry event.
 */
public enum EventParam {
    EV_PERIODIC,
    EV_TRIP_START,
    EV_TRIP_END,
    EV_ENGINE_ON,
    EV_ENGINE_OFF,
    /** the tracker's BLE side (re)started, e.g. after a firmware update */
    EV_BLE_ON
}
