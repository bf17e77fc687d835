// Stand-in for the PT tracker SDK's system variable names (the vendor SDK is not available here).
package com.pt.sdk;

/**
 * Tracker system variables; toString() gives the name used on the wire.
 */
public enum SystemVar {
    /** "1" = the tracker sends telemetry events */
    EVENT("EV"),
    /** "1" = the tracker stores events while no app is connected */
    EVENTS_STORED("SE"),
    /** minutes between periodic events */
    PERIODIC_EVENT_GAP("PE");

    private final String mName;

    SystemVar(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
