// Stand-in for the PT tracker SDK's XModem helpers (the vendor SDK is not available here): hex text and CRC-16 of file data.
package com.pt.sdk;

/**
 * Helpers for the file transfer: hex encoding of binary data and the XModem CRC-16
 * (polynomial 0x1021, initial value 0).
 */
public final class XModem {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private XModem() {
    }

    public static String toHexString(byte[] data) {
        if (data == null) return "";
        return toHexString(data, 0, data.length);
    }

    public static String toHexString(byte[] data, int offset, int length) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            sb.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static int crc16(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }
}
