// Stand-in for the PT tracker SDK's GetSystemVarResponse (the vendor SDK is not available here).
package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;

/**
 * The tracker's answer (SGSV) to GetSystemVar: the variable as a name=value field (getValue(name)).
 */
public class GetSystemVarResponse extends BaseResponse {
    public GetSystemVarResponse(BaseResponse resp) {
        super(resp);
    }
}
