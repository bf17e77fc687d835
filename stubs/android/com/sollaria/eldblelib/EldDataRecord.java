// Stand-in for the Sollaria ELD library's data record (the vendor ELD BLE library is not available here).
package com.sollaria.eldblelib;

/**
 * The ELD's periodic data record:
 * "Data: seq,gpsDateTime,latitude,longitude,odometer_km,speed_kmh,engineHours,rpm,engineState,vin,firmwareVersion".
 * gpsDateTime is "yyyy-MM-dd'T'HH:mm:ss" UTC; engineState 1 = on, 0 = off. A number that is
 * missing or not numeric is -1; a missing text is "".
 */
public class EldDataRecord extends EldBroadcast {
    private int sequence;
    private String gpsDateTime;
    private double latitude;
    private double longitude;
    private double odometer;
    private double speed;
    private double engineHours;
    private double rpm;
    private EldEngineStates engineState;
    private String vin;
    private String firmwareVersion;

    EldDataRecord() {
        super();
        sequence = -1;
        gpsDateTime = "";
        latitude = -1;
        longitude = -1;
        odometer = -1;
        speed = -1;
        engineHours = -1;
        rpm = -1;
        engineState = EldEngineStates.ENGINE_STATE_INVALID;
        vin = "";
        firmwareVersion = "";
    }

    EldDataRecord(String rec) {
        super(rec);
        String[] f = fields(rec, 11);
        sequence = toInt(f[0]);
        gpsDateTime = f[1].trim();
        latitude = toDouble(f[2]);
        longitude = toDouble(f[3]);
        odometer = toDouble(f[4]);
        speed = toDouble(f[5]);
        engineHours = toDouble(f[6]);
        rpm = toDouble(f[7]);
        switch (f[8].trim()) {
            case "1":
                engineState = EldEngineStates.ENGINE_ON;
                break;
            case "0":
                engineState = EldEngineStates.ENGINE_OFF;
                break;
            default:
                engineState = EldEngineStates.ENGINE_STATE_INVALID;
                break;
        }
        vin = f[9].trim();
        firmwareVersion = f[10].trim();
    }

    public int getSequence() {
        return sequence;
    }

    public String getGpsDateTime() {
        return gpsDateTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** km */
    public double getOdometer() {
        return odometer;
    }

    /** km/h */
    public double getSpeed() {
        return speed;
    }

    public double getEngineHours() {
        return engineHours;
    }

    public double getRpm() {
        return rpm;
    }

    public EldEngineStates getEngineState() {
        return engineState;
    }

    public String getVin() {
        return vin;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }
}
