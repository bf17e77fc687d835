// Stand-in for the PT tracker SDK's GetStoredEventsCount request (the vendor SDK is not available here).
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;

public class GetStoredEventsCount extends BaseRequest {
    /** Asks how many events the tracker holds; answered by an SSEC response. */
    public GetStoredEventsCount() {
        super(Type.GET_STORED_EVENTS_COUNT);
    }
}
