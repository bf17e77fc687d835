// Stand-in for the PT tracker SDK's virtual dashboard event acknowledgement (the vendor SDK is not available here): the app's sVD answer to an RVD request.
package com.pt.sdk.response.outbound;

import com.pt.sdk.BaseResponse;

/**
 * Acknowledges a virtual dashboard event by its sequence number; status 0 = taken, 1 = corrupted
 * event.
 */
public class AckVDashboardEvent extends BaseResponse {
    public AckVDashboardEvent(int status, int sen) {
        super(Type.ACK_VDASH, status);
        put(Key.SEN, Integer.toString(sen));
    }
}
