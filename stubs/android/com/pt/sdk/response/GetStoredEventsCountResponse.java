// Stand-in for the PT tracker SDK's GetStoredEventsCountResponse (the vendor SDK is not available here).
package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;

/**
 * The tracker's answer (SSEC) with the number of stored events (0 when missing).
 */
public class GetStoredEventsCountResponse extends BaseResponse {
    public final int mCount;

    public GetStoredEventsCountResponse(BaseResponse resp) {
        super(resp);
        Integer count = parseInt(getValue(Key.COUNT));
        mCount = count != null ? count : 0;
    }
}
