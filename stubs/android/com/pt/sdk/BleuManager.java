// Stand-in for the PT tracker SDK's transport base (the vendor SDK is not available here): a Nordic BleManager that can also run over a serial (USB) link.
package com.pt.sdk;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import androidx.annotation.NonNull;

import com.pt.TLog;

import java.io.IOException;

import no.nordicsemi.android.ble.BleManager;

/**
 * BLE is the Nordic BleManager this class extends (connect/disconnect/close, GATT callback of the
 * subclass). The serial mode is entered with connectSerial: isModeUsb is then true, writes go to
 * mSerialSocket and incoming bytes arrive in onSerialData.
 */
public abstract class BleuManager extends BleManager {
    private static final String LOG_TAG = "PT";

    public boolean isModeUsb = false;
    protected SerialSocket mSerialSocket = null;
    private UsbDevice mUsbDevice = null;

    public BleuManager(@NonNull final Context context) {
        super(context);
    }

    /** The USB device of the serial mode; null over BLE. */
    public UsbDevice getUsbDevice() {
        return mUsbDevice;
    }

    /**
     * Switches to the serial transport: device names the link (its name stands in for the BLE
     * address in callbacks) and port carries the bytes.
     */
    public void connectSerial(UsbDevice device, SerialSocket.Port port) throws IOException {
        disconnectSerial();
        SerialSocket socket = new SerialSocket(this, port);
        mUsbDevice = device;
        mSerialSocket = socket;
        isModeUsb = true;
        socket.open();
    }

    /** Leaves the serial mode; BLE is used again. */
    public void disconnectSerial() {
        SerialSocket socket = mSerialSocket;
        mSerialSocket = null;
        isModeUsb = false;
        mUsbDevice = null;
        if (socket != null) socket.close();
    }

    /** Bytes received over the serial link; subclasses parse them. */
    public void onSerialData(byte[] data) {
    }

    /** The serial link broke: the serial mode ends. */
    public void onSerialIoError(Exception e) {
        TLog.e(LOG_TAG, "Serial I/O error: " + e);
        disconnectSerial();
    }

    @Override
    public void log(int priority, @NonNull String message) {
        switch (priority) {
            case Log.VERBOSE:
                TLog.v(LOG_TAG, message);
                break;
            case Log.DEBUG:
                TLog.d(LOG_TAG, message);
                break;
            case Log.INFO:
                TLog.i(LOG_TAG, message);
                break;
            case Log.WARN:
                TLog.w(LOG_TAG, message);
                break;
            default:
                TLog.e(LOG_TAG, message);
                break;
        }
    }
}
