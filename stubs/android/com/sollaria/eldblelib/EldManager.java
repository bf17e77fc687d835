// Stand-in for the Sollaria ELD library's manager (the vendor ELD BLE library is not available here): scan, connect, record lines to records.
package com.sollaria.eldblelib;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The one ELD manager of the process. ScanForEld reports ELDs (devices named "sollaria...");
 * ConnectToEld connects to one and turns its record lines into records: every record updates
 * EldLatestRecords, and records of the asked-for kinds go to the data callback. The transport is
 * an EldLink over Bluetooth LE.
 */
public class EldManager {
    private static final String TAG = "EldManager";
    private static final String NAME_PREFIX = "sollaria";
    private static EldManager instance;

    Context mAppContext;
    final BlockingQueue<String> downloadStatusQ = new LinkedBlockingQueue<>();
    private String mKey;
    private EldLink mLink;

    private final Map<String, EldScanObject> mFound = new LinkedHashMap<>();
    private EldBleScanCallback mScanCallback;
    private EldBleDataCallback mDataCallback;
    private EldBleConnectionStateChangeCallback mStateCallback;
    private Set<EldBroadcastTypes> mTypes = EnumSet.noneOf(EldBroadcastTypes.class);
    private String mDeviceId;
    private int mState = BluetoothProfile.STATE_DISCONNECTED;
    private final StringBuilder mLine = new StringBuilder();

    private final EldLink.Listener mListener = new EldLink.Listener() {
        @Override
        public void onDeviceFound(String deviceId, String name, int rssi) {
            onFound(deviceId, name, rssi);
        }

        @Override
        public void onConnectionStateChange(String deviceId, int newState) {
            onState(deviceId, newState);
        }

        @Override
        public void onData(byte[] data) {
            onBytes(data);
        }
    };

    private EldManager(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Returns the manager, creating it on the first call. */
    public static synchronized EldManager GetEldManager(Context context, String key) {
        if (instance == null) instance = new EldManager(context);
        instance.mKey = key;
        return instance;
    }

    private synchronized EldLink link() {
        if (mLink == null) mLink = new EldBleLink(mAppContext);
        return mLink;
    }

    /** Starts looking for ELDs; results go to callback until a connection is asked for. */
    public synchronized void ScanForEld(EldBleScanCallback callback) {
        mScanCallback = callback;
        mFound.clear();
        link().startScan(mListener);
    }

    /** Connects to the strongest ELD found by the scan. Throws when the scan found none. */
    public void ConnectToEld(EldBleDataCallback dataCallback, Set<EldBroadcastTypes> types,
                             EldBleConnectionStateChangeCallback stateCallback) {
        String best = null;
        synchronized (this) {
            int bestRssi = Integer.MIN_VALUE;
            for (EldScanObject o : mFound.values()) {
                if (best == null || o.getRssi() > bestRssi) {
                    best = o.getDeviceId();
                    bestRssi = o.getRssi();
                }
            }
        }
        if (best == null) throw new IllegalStateException("No ELD found");
        ConnectToEld(dataCallback, types, stateCallback, best);
    }

    /** Connects to the ELD with this id (its BLE address). Asking again for the same ELD only replaces the callbacks. */
    public synchronized void ConnectToEld(EldBleDataCallback dataCallback, Set<EldBroadcastTypes> types,
                                          EldBleConnectionStateChangeCallback stateCallback, String deviceId) {
        mDataCallback = dataCallback;
        mStateCallback = stateCallback;
        mTypes = types.isEmpty() ? EnumSet.noneOf(EldBroadcastTypes.class) : EnumSet.copyOf(types);
        mScanCallback = null;
        link().stopScan();
        if (deviceId.equals(mDeviceId)) return;
        if (mDeviceId != null) link().disconnect();
        mDeviceId = deviceId;
        mState = BluetoothProfile.STATE_DISCONNECTED;
        mLine.setLength(0);
        link().connect(deviceId, mListener);
    }

    /** Stops scanning and drops the connection; no state change is reported for it. */
    public synchronized void DisconnectEld() {
        mScanCallback = null;
        mDeviceId = null;
        mState = BluetoothProfile.STATE_DISCONNECTED;
        mLine.setLength(0);
        if (mLink != null) {
            mLink.stopScan();
            mLink.disconnect();
        }
    }

    private void onFound(String deviceId, String name, int rssi) {
        EldBleScanCallback cb;
        EldScanObject found;
        ArrayList<EldScanObject> all;
        synchronized (this) {
            cb = mScanCallback;
            if (cb == null || name == null || !name.toLowerCase(Locale.ROOT).startsWith(NAME_PREFIX)) return;
            EldScanObject known = mFound.get(deviceId);
            if (known != null) {
                known.setRssi(rssi);
                return;
            }
            found = new EldScanObject(deviceId, name, rssi);
            mFound.put(deviceId, found);
            all = new ArrayList<>(mFound.values());
        }
        cb.onScanResult(found);
        cb.onScanResult(all);
    }

    private void onState(String deviceId, int newState) {
        EldBleConnectionStateChangeCallback cb;
        synchronized (this) {
            if (!deviceId.equals(mDeviceId) || newState == mState) return;
            mState = newState;
            if (newState != BluetoothProfile.STATE_CONNECTED) mLine.setLength(0);
            cb = mStateCallback;
        }
        if (cb != null) cb.onConnectionStateChange(newState);
    }

    private void onBytes(byte[] data) {
        ArrayList<String> lines = new ArrayList<>();
        synchronized (this) {
            if (mDeviceId == null) return;
            mLine.append(new String(data, StandardCharsets.UTF_8));
            int nl;
            while ((nl = mLine.indexOf("\n")) >= 0) {
                String line = mLine.substring(0, nl).trim();
                mLine.delete(0, nl + 1);
                if (!line.isEmpty()) lines.add(line);
            }
        }
        for (String line : lines) onRecord(line);
    }

    private void onRecord(String line) {
        EldBroadcastTypes type = EldBroadcast.typeOf(line);
        if (type == null) {
            Log.w(TAG, "Unknown record: " + line);
            return;
        }
        EldLatestRecords latest = EldLatestRecords.getInstance();
        EldBroadcast rec;
        switch (type) {
            case ELD_DATA_RECORD: {
                EldDataRecord r = new EldDataRecord(line);
                latest.updateDataRecord(r);
                rec = r;
                break;
            }
            case ELD_CACHED_RECORD: {
                EldCachedDataRecord r = new EldCachedDataRecord(line);
                latest.updateCachedDataRecord(r);
                rec = r;
                break;
            }
            case ELD_ENGINE_RECORD: {
                EldEngineRecord r = new EldEngineRecord(line);
                latest.updateEldEngineRecord(r);
                rec = r;
                break;
            }
            case ELD_FUEL_RECORD: {
                EldFuelRecord r = new EldFuelRecord(line);
                latest.updateFuelDataRecord(r);
                rec = r;
                break;
            }
            case ELD_TRANSMISSION_RECORD: {
                EldTransmissionRecord r = new EldTransmissionRecord(line);
                latest.updateEldTransmissionRecord(r);
                rec = r;
                break;
            }
            default:
                return;
        }
        EldBleDataCallback cb;
        synchronized (this) {
            cb = mTypes.contains(type) ? mDataCallback : null;
        }
        if (cb != null) cb.OnDataRecord(rec, type);
    }
}
