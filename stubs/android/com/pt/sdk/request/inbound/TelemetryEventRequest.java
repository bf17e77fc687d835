// Stand-in for the PT tracker SDK's telemetry event request (the vendor SDK is not available here): a REV frame from the tracker.
package com.pt.sdk.request.inbound;

import com.pt.sdk.BaseRequest;
import com.pt.sdk.TelemetryEvent;

/**
 * A telemetry event sent by the tracker. Needs no answer.
 */
public class TelemetryEventRequest extends BaseRequest {
    public final TelemetryEvent mTm;

    public TelemetryEventRequest(BaseRequest req) {
        super(req);
        mTm = new TelemetryEvent(this);
    }
}
