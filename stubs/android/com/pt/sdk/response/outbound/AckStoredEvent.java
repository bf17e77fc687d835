// Stand-in for the PT tracker SDK's stored event acknowledgement (the vendor SDK is not available here): the app's sSE answer to an RSE request.
package com.pt.sdk.response.outbound;

import com.pt.sdk.BaseResponse;

/**
 * Tells the tracker that the stored event with this sequence number and date was taken, so it can
 * drop it. status 0 = taken.
 */
public class AckStoredEvent extends BaseResponse {
    public AckStoredEvent(int status, String seq, String date) {
        super(Type.ACK_STORED_EVENT, status);
        put(Key.SEQ, seq);
        put(Key.DATE, date);
    }
}
