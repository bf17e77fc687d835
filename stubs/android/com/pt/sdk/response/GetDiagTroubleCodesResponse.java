// Stand-in for the PT tracker SDK's GetDiagTroubleCodesResponse (the vendor SDK is not available here).
package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;

/**
 * The tracker's answer (SDTC) with the active diagnostic trouble codes.
 */
public class GetDiagTroubleCodesResponse extends BaseResponse {
    public GetDiagTroubleCodesResponse(BaseResponse resp) {
        super(resp);
    }
}
