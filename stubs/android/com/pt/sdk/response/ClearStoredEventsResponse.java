// Stand-in for the PT tracker SDK's ClearStoredEventsResponse (the vendor SDK is not available here).
package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;

/**
 * The tracker's answer (SCSE) to a request to clear its stored events.
 */
public class ClearStoredEventsResponse extends BaseResponse {
    public ClearStoredEventsResponse(BaseResponse resp) {
        super(resp);
    }
}
