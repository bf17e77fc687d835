// Stand-in for the PT tracker SDK's telemetry event (the vendor SDK is not available here): the fields of an event frame.
package com.pt.sdk;

/**
 * One telemetry event, read from a REV (live) or RSE (stored) request. Odometer (km), velocity
 * (km/h), engine hours and RPM are kept as the tracker's text; a missing one is null. mSeq is -1
 * when the frame has no sequence number.
 */
public class TelemetryEvent {
    public EventParam mEvent;
    public DateTimeParam mDateTime;
    public GeolocParam mGeoloc;
    public String mOdometer;
    public String mVelocity;
    public String mEngineHours;
    public String mRpm;
    public int mSeq;

    public TelemetryEvent(BaseRequest req) {
        String ev = req.getValue(BaseRequest.Key.EVENT);
        if (ev == null) throw new IllegalArgumentException("Telemetry event without event kind: " + req);
        mEvent = EventParam.valueOf(ev.trim());
        mDateTime = new DateTimeParam(req);
        mGeoloc = new GeolocParam(req);
        mOdometer = req.getValue(BaseRequest.Key.ODOMETER);
        mVelocity = req.getValue(BaseRequest.Key.VELOCITY);
        mEngineHours = req.getValue(BaseRequest.Key.ENGINE_HOURS);
        mRpm = req.getValue(BaseRequest.Key.RPM);
        String seq = req.getValue(BaseRequest.Key.SEQ);
        int s = -1;
        if (seq != null) {
            try {
                s = Integer.parseInt(seq.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        mSeq = s;
    }

    @Override
    public String toString() {
        return mEvent + " " + mDateTime + " odo=" + mOdometer + " vel=" + mVelocity + " seq=" + mSeq;
    }
}
