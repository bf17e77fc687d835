// Stand-in for the PT tracker SDK's GPS part of a telemetry event (the vendor SDK is not available here).
package com.pt.sdk;

/**
 * Position of a telemetry event. Latitude and longitude are kept as the decimal text sent by the
 * tracker; numbers that are missing or not numeric are 0.
 */
public class GeolocParam {
    public String latitude;
    public String longitude;
    public int satCount;
    /** GPS speed, km/h */
    public int speed;
    /** degrees */
    public int heading;
    public boolean isLocked;

    GeolocParam(BaseRequest req) {
        latitude = orEmpty(req.getValue(BaseRequest.Key.LATITUDE));
        longitude = orEmpty(req.getValue(BaseRequest.Key.LONGITUDE));
        satCount = toInt(req.getValue(BaseRequest.Key.SAT_COUNT));
        speed = toInt(req.getValue(BaseRequest.Key.GPS_SPEED));
        heading = toInt(req.getValue(BaseRequest.Key.HEADING));
        isLocked = "1".equals(req.getValue(BaseRequest.Key.GPS_LOCK));
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    static int toInt(String s) {
        if (s == null) return 0;
        try {
            return (int) Math.round(Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return latitude + "," + longitude + " sat=" + satCount + " spd=" + speed + " hdg=" + heading + " lck=" + isLocked;
    }
}
