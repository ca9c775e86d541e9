package com.vellenia.bs_lamp1.ble;

/**
 * One command frame: "DD" + opcode + content + "FF" (upper-case hex, as StringHexUtils gives it).
 */
public class SendData {

    private final String op;
    private String contentStr = "";

    public SendData(String op) {
        this.op = op;
    }

    public SendData setContentStr(String contentStr) {
        this.contentStr = contentStr;
        return this;
    }

    public String getSendCmd() {
        return "DD" + op + contentStr + "FF";
    }
}
