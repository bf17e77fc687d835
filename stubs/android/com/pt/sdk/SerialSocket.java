// Stand-in for the PT tracker SDK's USB serial link (the vendor SDK is not available here): frames to and from a byte port.
package com.pt.sdk;

import java.io.IOException;

/**
 * The serial (USB) link of a BleuManager. The bytes travel through a Port: the USB serial driver,
 * or any other peer that speaks the tracker's frame format. The port hands incoming bytes to
 * onData (which feeds the manager's frame handling) and reports a broken link through onError.
 */
public class SerialSocket {

    /** The far end of the link. */
    public interface Port {
        /** Starts the link; from now on incoming bytes go to socket.onData. */
        void open(SerialSocket socket) throws IOException;

        void write(byte[] data) throws IOException;

        void close();
    }

    private final BleuManager mManager;
    private final Port mPort;

    SerialSocket(BleuManager manager, Port port) {
        mManager = manager;
        mPort = port;
    }

    void open() throws IOException {
        mPort.open(this);
    }

    void close() {
        mPort.close();
    }

    /** Incoming bytes from the port. */
    public void onData(byte[] data) {
        mManager.onSerialData(data);
    }

    /** The port broke. */
    public void onError(Exception e) {
        mManager.onSerialIoError(e);
    }

    public void write(BaseRequest req, WriteSuccessCallback onSuccess, WriteFailCallback onFail) {
        write(req.toBytes(), onSuccess, onFail);
    }

    public void write(BaseResponse resp, WriteSuccessCallback onSuccess, WriteFailCallback onFail) {
        write(resp.toBytes(), onSuccess, onFail);
    }

    private void write(byte[] data, WriteSuccessCallback onSuccess, WriteFailCallback onFail) {
        try {
            mPort.write(data);
        } catch (IOException e) {
            if (onFail != null) onFail.onRequestFailed(null, -1);
            onError(e);
            return;
        }
        if (onSuccess != null) onSuccess.onRequestCompleted(null);
    }
}
