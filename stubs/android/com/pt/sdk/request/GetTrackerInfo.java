// Stand-in for the PT tracker SDK's GetTrackerInfo request (the vendor SDK is not available here).
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;

public class GetTrackerInfo extends BaseRequest {
    /** Asks for the tracker info; answered by a SIF response. */
    public GetTrackerInfo() {
        super(Type.GET_TRACKER_INFO);
    }
}
