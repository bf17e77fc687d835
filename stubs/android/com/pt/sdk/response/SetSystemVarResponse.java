// Stand-in for the PT tracker SDK's SetSystemVarResponse (the vendor SDK is not available here).
package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;

/**
 * The tracker's answer (SSSV) to SetSystemVar.
 */
public class SetSystemVarResponse extends BaseResponse {
    public SetSystemVarResponse(BaseResponse resp) {
        super(resp);
    }
}
