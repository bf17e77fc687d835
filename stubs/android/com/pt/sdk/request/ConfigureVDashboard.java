// Stand-in for the PT tracker SDK's ConfigureVDashboard request (the vendor SDK is not available here).
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;

public class ConfigureVDashboard extends BaseRequest {
    /** Turns the virtual dashboard on or off; answered by an SCVD response. */
    public ConfigureVDashboard(boolean enabled) {
        super(Type.CONFIG_VDASH);
        put(Key.ENABLE, enabled ? "1" : "0");
    }
}
