// Stand-in for the PT tracker SDK's telemetry push (the vendor SDK is not available here): posts the last event to the firmware/telemetry service.
package com.pt.sdk;

import com.pt.TLog;
import com.pt.ws.PtError;
import com.pt.ws.TrackerInfo;
import com.pt.ws.VehicleInfo;
import com.pt.ws.WsClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a tracker's position, odometer, versions and vehicle to the service
 * (POST {service}/telemetry, JSON). Runs on its own thread; a failure is only logged.
 */
public class PushTelemetry implements Runnable {
    private final String mMac;
    private final GeolocParam mGeoloc;
    private final DateTimeParam mDateTime;
    private final String mOdometer;
    private final TrackerInfo mTi;
    private final VehicleInfo mVi;
    private final String mAppId;

    public PushTelemetry(String mac, GeolocParam geoloc, DateTimeParam dateTime, String odometer,
                         TrackerInfo ti, VehicleInfo vi, String appId) {
        mMac = mac;
        mGeoloc = geoloc;
        mDateTime = dateTime;
        mOdometer = odometer;
        mTi = ti;
        mVi = vi;
        mAppId = appId;
    }

    @Override
    public void run() {
        try {
            JSONObject o = new JSONObject();
            o.put("mac", mMac);
            o.put("appId", mAppId);
            if (mGeoloc != null) {
                o.put("lat", mGeoloc.latitude);
                o.put("lon", mGeoloc.longitude);
            }
            if (mDateTime != null) o.put("dateTime", mDateTime.toString());
            o.put("odometer", mOdometer);
            if (mTi != null) {
                o.put("product", mTi.product);
                o.put("sn", mTi.SN);
                o.put("mvi", mTi.mvi);
                o.put("bvi", mTi.bvi);
                o.put("imei", mTi.imei);
            }
            if (mVi != null) o.put("vin", mVi.vin);
            PtError err = new PtError();
            if (WsClient.post("telemetry", o.toString(), err) == null) {
                TLog.w(TrackerManager.TAG, "PT: telemetry push failed: " + err);
            }
        } catch (JSONException e) {
            TLog.e(TrackerManager.TAG, "PT: telemetry push", e);
        }
    }
}
