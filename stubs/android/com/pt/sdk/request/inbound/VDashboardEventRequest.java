// Stand-in for the PT tracker SDK's virtual dashboard event request (the vendor SDK is not available here): an RVD frame from the tracker.
package com.pt.sdk.request.inbound;

import com.pt.sdk.BaseRequest;
import com.pt.sdk.VDashboardParam;

/**
 * Changed virtual dashboard values. vParam is null when the frame carries no report (a corrupted
 * event); mSen is the event's sequence number, echoed in the ack (0 when missing).
 */
public class VDashboardEventRequest extends BaseRequest {
    public final VDashboardParam vParam;
    public final int mSen;

    public VDashboardEventRequest(BaseRequest req) {
        super(req);
        String eng = getValue(Key.ENG_REPORT);
        vParam = eng != null ? new VDashboardParam(eng) : null;
        int sen = 0;
        try {
            sen = Integer.parseInt(String.valueOf(getValue(Key.SEN)).trim());
        } catch (NumberFormatException ignored) {
        }
        mSen = sen;
    }
}
