// Stand-in for the PT tracker SDK's ConfigureSPNEventResponse (the vendor SDK is not available here).
package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;

/**
 * The tracker's answer (SSPN) to an SPN event configuration.
 */
public class ConfigureSPNEventResponse extends BaseResponse {
    public ConfigureSPNEventResponse(BaseResponse resp) {
        super(resp);
    }
}
