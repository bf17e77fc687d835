// Stand-in for the PT tracker SDK's file transfer result request (the vendor SDK is not available here): an RFE frame from the tracker.
package com.pt.sdk.request.inbound;

import com.pt.sdk.BaseRequest;

/**
 * Sent by the tracker at the end of a firmware file transfer; field fus holds the result.
 */
public class FileTransferResultRequest extends BaseRequest {

    public enum FUP_STATUS {
        /** fus=0: file received and accepted */
        FILE_OK,
        /** fus=1: checksum or size mismatch */
        FILE_CRC_ERROR,
        /** fus=2: the file was refused (wrong product or version) */
        FILE_REJECTED,
        /** anything else */
        FILE_ERROR
    }

    public FileTransferResultRequest(BaseRequest req) {
        super(req);
    }

    public FUP_STATUS getUpdateStatus() {
        String fus = getValue(Key.fus);
        if (fus == null) return FUP_STATUS.FILE_ERROR;
        switch (fus.trim()) {
            case "0":
                return FUP_STATUS.FILE_OK;
            case "1":
                return FUP_STATUS.FILE_CRC_ERROR;
            case "2":
                return FUP_STATUS.FILE_REJECTED;
            default:
                return FUP_STATUS.FILE_ERROR;
        }
    }
}
