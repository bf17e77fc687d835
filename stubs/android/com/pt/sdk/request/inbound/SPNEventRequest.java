// Stand-in for the PT tracker SDK's SPN data event request (the vendor SDK is not available here): an RSPN frame from the tracker.
package com.pt.sdk.request.inbound;

import com.pt.sdk.BaseRequest;

/**
 * The value of a configured engine-bus parameter (SPN). A missing field is null.
 */
public class SPNEventRequest extends BaseRequest {
    public final String mSpn;
    public final String mValue;

    public SPNEventRequest(BaseRequest req) {
        super(req);
        mSpn = getValue(Key.SPN);
        mValue = getValue(Key.SPN_VALUE);
    }
}
