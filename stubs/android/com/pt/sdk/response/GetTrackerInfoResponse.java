// Stand-in for the PT tracker SDK's GetTrackerInfoResponse (the vendor SDK is not available here).
package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;
import com.pt.ws.TrackerInfo;

/**
 * The tracker's answer (SIF) to GetTrackerInfo: product, serial number, versions and, when known, the VIN.
 */
public class GetTrackerInfoResponse extends BaseResponse {
    public final TrackerInfo mTi;

    public GetTrackerInfoResponse(BaseResponse resp) {
        super(resp);
        mTi = new TrackerInfo(
                getValue(Key.PRODUCT),
                getValue(Key.SN),
                getValue(Key.MVI),
                getValue(Key.BVI),
                getValue(Key.IMEI));
    }
}
