// Stand-in for the PT tracker SDK's ConfigureVDashboardResponse (the vendor SDK is not available here).
package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;
import com.pt.sdk.VDashboardParam;

/**
 * The tracker's answer (SCVD) to ConfigureVDashboard; when enabled it carries the current dashboard report.
 */
public class ConfigureVDashboardResponse extends BaseResponse {
    public final VDashboardParam vParam;

    public ConfigureVDashboardResponse(BaseResponse resp) {
        super(resp);
        String eng = getValue(Key.ENG_REPORT);
        vParam = eng != null ? new VDashboardParam(eng) : null;
    }
}
