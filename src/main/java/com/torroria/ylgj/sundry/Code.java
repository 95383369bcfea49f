/*
 * Shared constants: activity request and result codes from 0x80 to 0x88, and two Intent extra keys
 * for string and int data.
 */
package com.torroria.ylgj.sundry;

public interface Code {
    int ACT_START_REQUESTCODE = 0x80;
    int ACT_RETURECODE_OK = 0x81;
    int ACT_RETURECODE_ERROR = 0x82;
    int ACT_RETURECODE_OTHER = 0x83;
    int ACT_REQUESTCODE_LOGIN = 0x84;
    int ACT_REQUESTCODE_REGIST = 0x85;
    int ACT_REQUESTCODE_PASSFIND = 0x86;
    int ACT_REQUESTCODE_PASSMODIFY = 0x87;
    int ACT_REQUESTCODE_PASSRESET = 0x88;

    String INTENT_DATA_STRING = "stringData";
    String INTENT_DATA_INT = "intData";

}
