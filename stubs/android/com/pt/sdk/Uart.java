// Stand-in for the PT tracker SDK's GATT UUIDs (the vendor SDK is not available here); the UART service layout of this stand-in.
package com.pt.sdk;

import java.util.UUID;

/**
 * The tracker's UART-style GATT service: the app writes control frames to RX and receives them as
 * notifications on TX. The binary pair is optional.
 */
public final class Uart {
    private Uart() {
    }

    public static final UUID RX_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    /** Written by the app (write or write-without-response). */
    public static final UUID RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    /** Notified by the tracker. */
    public static final UUID TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX_BIN_CHAR_UUID = UUID.fromString("6e400004-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX_BIN_CHAR_UUID = UUID.fromString("6e400005-b5a3-f393-e0a9-e50e24dcca9e");
}
