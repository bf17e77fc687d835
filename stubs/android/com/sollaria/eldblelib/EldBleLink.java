// Stand-in for the Sollaria ELD library's Bluetooth LE transport (the vendor ELD BLE library is not available here): Nordic scanner and BleManager over a UART-style GATT service.
package com.sollaria.eldblelib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.observer.ConnectionObserver;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * The ELD's GATT service: the ELD notifies its record lines on the TX characteristic.
 */
final class EldBleLink implements EldLink {
    static final UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    private static final String TAG = "EldBleLink";

    private final Context mContext;
    private ScanCallback mScanCallback;
    private Gatt mGatt;

    EldBleLink(Context context) {
        mContext = context;
    }

    @Override
    public void startScan(final Listener listener) {
        stopScan();
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, @NonNull ScanResult result) {
                report(listener, result);
            }

            @Override
            public void onBatchScanResults(@NonNull List<ScanResult> results) {
                for (ScanResult r : results) report(listener, r);
            }

            @Override
            public void onScanFailed(int errorCode) {
                Log.w(TAG, "Scan failed: " + errorCode);
            }
        };
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        BluetoothLeScannerCompat.getScanner().startScan(null, settings, mScanCallback);
    }

    private static void report(Listener listener, ScanResult r) {
        String name = r.getScanRecord() != null ? r.getScanRecord().getDeviceName() : null;
        if (name == null) {
            try {
                name = r.getDevice().getName();
            } catch (SecurityException ignored) {
            }
        }
        listener.onDeviceFound(r.getDevice().getAddress(), name, r.getRssi());
    }

    @Override
    public void stopScan() {
        if (mScanCallback != null) {
            BluetoothLeScannerCompat.getScanner().stopScan(mScanCallback);
            mScanCallback = null;
        }
    }

    @Override
    public void connect(final String deviceId, final Listener listener) {
        disconnect();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceId);
        final Gatt gatt = new Gatt(mContext, listener);
        gatt.setConnectionObserver(new ConnectionObserver() {
            @Override
            public void onDeviceConnecting(@NonNull BluetoothDevice device) {
            }

            @Override
            public void onDeviceConnected(@NonNull BluetoothDevice device) {
            }

            @Override
            public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
                listener.onConnectionStateChange(deviceId, BluetoothProfile.STATE_DISCONNECTED);
            }

            @Override
            public void onDeviceReady(@NonNull BluetoothDevice device) {
                listener.onConnectionStateChange(deviceId, BluetoothProfile.STATE_CONNECTED);
            }

            @Override
            public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
            }

            @Override
            public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
                listener.onConnectionStateChange(deviceId, BluetoothProfile.STATE_DISCONNECTED);
            }
        });
        mGatt = gatt;
        gatt.connect(device).retry(3, 100).useAutoConnect(false).enqueue();
    }

    @Override
    public void disconnect() {
        Gatt gatt = mGatt;
        mGatt = null;
        if (gatt != null) {
            // a link let go reports nothing more, not even the disconnect asked for here
            gatt.setConnectionObserver(null);
            gatt.disconnect().then(device -> gatt.close()).enqueue();
        }
    }

    private static final class Gatt extends BleManager {
        private final Listener mListener;
        private BluetoothGattCharacteristic mTx;

        Gatt(Context context, Listener listener) {
            super(context);
            mListener = listener;
        }

        @Override
        protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            mTx = service != null ? service.getCharacteristic(TX_CHAR_UUID) : null;
            return mTx != null
                    && (mTx.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
        }

        @Override
        protected void initialize() {
            setNotificationCallback(mTx).with((device, data) -> {
                if (data.getValue() != null) mListener.onData(data.getValue());
            });
            enableNotifications(mTx).enqueue();
        }

        @Override
        protected void onServicesInvalidated() {
            mTx = null;
        }
    }
}
