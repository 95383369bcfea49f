// Stand-in for Alipay ZIM face verification (com.alipay.face.api.ZIMResponse): the result code and reason.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
    public String msg;
}
