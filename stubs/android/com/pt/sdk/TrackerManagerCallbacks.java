// Stand-in for the PT tracker SDK's callback interface (the vendor SDK is not available here): what TrackerManager reports to the app.
package com.pt.sdk;

import com.pt.sdk.request.inbound.SPNEventRequest;
import com.pt.sdk.request.inbound.StoredTelemetryEventRequest;
import com.pt.sdk.request.inbound.TelemetryEventRequest;
import com.pt.sdk.response.ClearDiagTroubleCodesResponse;
import com.pt.sdk.response.ClearStoredEventsResponse;
import com.pt.sdk.response.ConfigureSPNEventResponse;
import com.pt.sdk.response.GetDiagTroubleCodesResponse;
import com.pt.sdk.response.GetStoredEventsCountResponse;
import com.pt.sdk.response.GetSystemVarResponse;
import com.pt.sdk.response.GetTrackerInfoResponse;
import com.pt.sdk.response.GetVehicleInfoResponse;
import com.pt.sdk.response.RetrieveStoredEventsResponse;
import com.pt.sdk.response.SetSystemVarResponse;
import com.pt.ws.TrackerInfo;

import java.util.List;

/**
 * Requests and responses from the tracker, and firmware update progress. deviceId is the BLE
 * address (or the USB device name over USB).
 */
public interface TrackerManagerCallbacks {
    void onRequest(String deviceId, TelemetryEventRequest request);

    void onRequest(String deviceId, StoredTelemetryEventRequest request);

    void onRequest(String deviceId, SPNEventRequest request);

    void onResponse(String deviceId, ClearStoredEventsResponse response);

    void onResponse(String deviceId, ClearDiagTroubleCodesResponse response);

    void onResponse(String deviceId, ConfigureSPNEventResponse response);

    void onResponse(String deviceId, GetDiagTroubleCodesResponse response);

    void onResponse(String deviceId, GetStoredEventsCountResponse response);

    void onResponse(String deviceId, GetTrackerInfoResponse response);

    void onResponse(String deviceId, GetVehicleInfoResponse response);

    void onResponse(String deviceId, RetrieveStoredEventsResponse response);

    void onResponse(String deviceId, SetSystemVarResponse response);

    void onResponse(String deviceId, GetSystemVarResponse response);

    void onFileUpdateStarted(String deviceId, String fileName);

    /** progress in percent, 0..100 */
    void onFileUpdateProgress(String deviceId, int progress);

    void onFileUpdateCompleted(String deviceId);

    void onFileUpdateFailed(String deviceId, TSError error);

    /** the tracker came back after an update; versions holds its new tracker info */
    void onFwUpdated(String deviceId, TrackerInfo versions);

    /** an update was asked for, but no newer firmware is listed */
    void onFwUptodate(String deviceId);

    /** indexes of the virtual dashboard values that changed */
    void onVirtualDashboardUpdated(String deviceId, List<Integer> changed);
}
