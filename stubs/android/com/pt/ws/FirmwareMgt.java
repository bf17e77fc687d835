// Stand-in for the PT tracker SDK's firmware service client (the vendor SDK is not available here).
package com.pt.ws;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the firmware service which firmware is offered for a tracker, and downloads it.
 * Blocking: call off the main thread.
 */
public final class FirmwareMgt {
    private FirmwareMgt() {
    }

    /**
     * GET {service}/firmware?mac=..&product=..&sn=..&mvi=..&bvi=.. answering a JSON array of
     * {"name","version","url","size"} newer than the tracker's versions. Returns the list (empty =
     * up to date), or null with err filled when the call failed.
     */
    public static List<Firmware> get(String mac, TrackerInfo info, PtError err) {
        byte[] body = WsClient.get("firmware?mac=" + WsClient.enc(mac)
                + "&product=" + WsClient.enc(info.product)
                + "&sn=" + WsClient.enc(info.SN)
                + "&mvi=" + WsClient.enc(info.mvi)
                + "&bvi=" + WsClient.enc(info.bvi), err);
        if (body == null) return null;
        try {
            JSONArray a = new JSONArray(new String(body, StandardCharsets.UTF_8));
            List<Firmware> fws = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                fws.add(new Firmware(o.getString("name"), o.optString("version"), o.getString("url"), o.optLong("size", -1)));
            }
            return fws;
        } catch (JSONException e) {
            err.set(-1, "Bad firmware list: " + e.getMessage());
            return null;
        }
    }

    /** Downloads the file of a listed firmware; null with err filled when that failed. */
    public static byte[] download(Firmware fw, PtError err) {
        return WsClient.get(fw.url, err);
    }
}
