// Stand-in for the PT tracker SDK's transport base (the vendor SDK is not available here): a Nordic BleManager, with the serial (USB) members TrackerManager reads.
package com.pt.sdk;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import androidx.annotation.NonNull;

import com.pt.TLog;

import no.nordicsemi.android.ble.BleManager;

/**
 * BLE is the Nordic BleManager this class extends (connect/disconnect/close, GATT callback of the
 * subclass). In the serial (USB) mode isModeUsb is true, writes go to mSerialSocket and incoming
 * bytes arrive in onSerialData; this stand-in connects over BLE only and never enters it.
 */
public abstract class BleuManager extends BleManager {
    private static final String LOG_TAG = "PT";

    public boolean isModeUsb = false;
    protected SerialSocket mSerialSocket = null;

    public BleuManager(@NonNull final Context context) {
        super(context);
    }

    /** The USB device of the serial mode; null over BLE. */
    public UsbDevice getUsbDevice() {
        return null;
    }

    /** Bytes received over the serial link; subclasses parse them. */
    public void onSerialData(byte[] data) {
    }

    /** The serial link broke. */
    public void onSerialIoError(Exception e) {
        TLog.e(LOG_TAG, "Serial I/O error: " + e);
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
