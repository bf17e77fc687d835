// Stand-in for the PT tracker SDK's GetVehicleInfoResponse (the vendor SDK is not available here).
package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;
import com.pt.ws.VehicleInfo;

/**
 * The tracker's answer (SVI) to GetVehicleInfo: what it read from the engine bus.
 */
public class GetVehicleInfoResponse extends BaseResponse {
    public final VehicleInfo mVi;

    public GetVehicleInfoResponse(BaseResponse resp) {
        super(resp);
        mVi = new VehicleInfo(getValue(Key.VIN), getValue(Key.MAKE), getValue(Key.MODEL), getValue(Key.YEAR));
    }
}
