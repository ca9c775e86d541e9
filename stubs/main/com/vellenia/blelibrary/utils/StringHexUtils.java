// Stand-in for the maker's BLE library (com.vellenia.blelibrary): hex text <-> bytes for command frames.
package com.vellenia.blelibrary.utils;

public class StringHexUtils {

    /** Two upper-case hex digits of the low byte. */
    public static String ten2SixteenOfOneByte(int value) {
        return String.format("%02X", value & 0xFF);
    }

    /** Four upper-case hex digits, high byte first. */
    public static String ten2SixteenOfTwoByte(int value) {
        return String.format("%04X", value & 0xFFFF);
    }

    public static String Bytes2HexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] hexString2Bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
