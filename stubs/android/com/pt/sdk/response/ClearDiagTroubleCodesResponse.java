// Stand-in for the PT tracker SDK's ClearDiagTroubleCodesResponse (the vendor SDK is not available here).
package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;

/**
 * The tracker's answer (SCDTC) to a request to clear the diagnostic trouble codes.
 */
public class ClearDiagTroubleCodesResponse extends BaseResponse {
    public ClearDiagTroubleCodesResponse(BaseResponse resp) {
        super(resp);
    }
}
