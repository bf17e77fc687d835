// Stand-in for the PT tracker SDK's file transfer completion (the vendor SDK is not available here): the app's sCFT answer to an RFE request.
package com.pt.sdk.response.outbound;

import com.pt.sdk.BaseResponse;

/**
 * Closes a firmware file transfer on the tracker; status 0 = done.
 */
public class CompleteFileTransfer extends BaseResponse {
    public CompleteFileTransfer(int status) {
        super(Type.COMPLETE_FILE_TRANSFER, status);
    }
}
