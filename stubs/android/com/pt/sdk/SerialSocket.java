// Stand-in for the PT tracker SDK's USB serial link (the vendor SDK is not available here): the writes TrackerManager makes in USB mode.
package com.pt.sdk;

/**
 * The serial (USB) link of a BleuManager, written to while isModeUsb is true. The trackers of this
 * stand-in connect over Bluetooth LE only, so no serial link is opened.
 */
public interface SerialSocket {

    void write(BaseRequest req, WriteSuccessCallback onSuccess, WriteFailCallback onFail);

    void write(BaseResponse resp, WriteSuccessCallback onSuccess, WriteFailCallback onFail);
}
