// Stand-in for the PT tracker SDK's FileData request (the vendor SDK is not available here).
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;
import com.pt.sdk.XModem;

public class FileData extends BaseRequest {
    /** One chunk of the firmware file, hex-encoded, at the given byte offset. No response. */
    public FileData(int offset, byte[] content, int from, int length) {
        super(Type.FT_DATA);
        put(Key.OFFSET, Integer.toString(offset));
        put(Key.DATA, XModem.toHexString(content, from, length));
    }
}
