// Stand-in for the PT tracker SDK's write-failure callback (the vendor SDK is not available here).
package com.pt.sdk;

import no.nordicsemi.android.ble.callback.FailCallback;

/**
 * Called when a request or response could not be written. Over BLE it is handed to the write
 * request as its fail-callback; over USB the device argument is null and the status is -1.
 */
public interface WriteFailCallback extends FailCallback {
}
