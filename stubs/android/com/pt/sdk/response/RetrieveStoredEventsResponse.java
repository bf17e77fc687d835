// Stand-in for the PT tracker SDK's RetrieveStoredEventsResponse (the vendor SDK is not available here).
package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;

/**
 * The tracker's answer (SRS) to RetrieveStoredEvents; the stored events follow as RSE requests. Key DATE holds the date of the oldest stored event.
 */
public class RetrieveStoredEventsResponse extends BaseResponse {
    public RetrieveStoredEventsResponse(BaseResponse resp) {
        super(resp);
    }
}
