// Stand-in for Alipay ZIM face verification (com.alipay.face.api.ZIMCallback): hears the verification result.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
