// Stand-in for the PT tracker SDK's RetrieveStoredEvents request (the vendor SDK is not available here).
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;

public class RetrieveStoredEvents extends BaseRequest {
    /** Asks the tracker to replay its stored events as RSE requests; answered by an SRS response. */
    public RetrieveStoredEvents() {
        super(Type.RETRIEVE_STORED_EVENTS);
    }
}
