// Stand-in for the PT tracker SDK's write-success callback (the vendor SDK is not available here).
package com.pt.sdk;

import no.nordicsemi.android.ble.callback.SuccessCallback;

/**
 * Called when a request or response has been written to the tracker. Over BLE it is handed to the
 * write request as its done-callback; over USB the device argument is null.
 */
public interface WriteSuccessCallback extends SuccessCallback {
}
