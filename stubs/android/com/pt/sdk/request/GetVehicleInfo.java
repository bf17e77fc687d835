// Stand-in for the PT tracker SDK's GetVehicleInfo request (the vendor SDK is not available here).
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;

public class GetVehicleInfo extends BaseRequest {
    /** Asks for the vehicle info read from the engine bus; answered by an SVI response. */
    public GetVehicleInfo() {
        super(Type.GET_VEH_INFO);
    }
}
