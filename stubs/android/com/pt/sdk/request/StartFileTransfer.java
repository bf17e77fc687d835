// Stand-in for the PT tracker SDK's StartFileTransfer request (the vendor SDK is not available here).
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;

public class StartFileTransfer extends BaseRequest {
    /** Announces a firmware file; the tracker answers SFS when ready for the data. */
    public StartFileTransfer(String fileName, long size, int crc) {
        super(Type.FT_START);
        put(Key.FILE_NAME, fileName);
        put(Key.FILE_SIZE, Long.toString(size));
        put(Key.FILE_CRC, Integer.toString(crc));
    }
}
