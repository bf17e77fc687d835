// Stand-in for the PT tracker SDK's stored event request (the vendor SDK is not available here): an RSE frame from the tracker.
package com.pt.sdk.request.inbound;

import com.pt.sdk.BaseRequest;
import com.pt.sdk.TelemetryEvent;

/**
 * A stored telemetry event replayed by the tracker (after RetrieveStoredEvents). The app answers
 * with AckStoredEvent so the tracker can drop it.
 */
public class StoredTelemetryEventRequest extends BaseRequest {
    public final TelemetryEvent mTm;

    public StoredTelemetryEventRequest(BaseRequest req) {
        super(req);
        mTm = new TelemetryEvent(this);
    }
}
