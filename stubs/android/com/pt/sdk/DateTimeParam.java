// Stand-in for the PT tracker SDK's date/time part of a telemetry event (the vendor SDK is not available here).
package com.pt.sdk;

/**
 * UTC date ("yyyy-MM-dd") and time ("HH:mm:ss") of a telemetry event; toString() joins them as
 * "yyyy-MM-dd'T'HH:mm:ss". A missing part is null.
 */
public class DateTimeParam {
    public String date;
    public String time;

    DateTimeParam(BaseRequest req) {
        date = req.getValue(BaseRequest.Key.DATE);
        time = req.getValue(BaseRequest.Key.TIME);
    }

    @Override
    public String toString() {
        return date + "T" + time;
    }
}
