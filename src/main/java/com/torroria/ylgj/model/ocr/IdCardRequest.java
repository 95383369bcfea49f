/*
 * Carries an ID-card image, encoded as a Base64 string, together with a side value. Both values
 * are public fields and also have plain accessors.
 */
package com.torroria.ylgj.model.ocr;

public class IdCardRequest {
    /**
     * imgurlbase64 身份证 图片base64
     */
    public String imgurlbase64;
    /**
     * side身份证方向
     */
    public String side;

    public String getImgurlbase64() {
        return imgurlbase64;
    }

    public void setImgurlbase64(String imgurlbase64) {
        this.imgurlbase64 = imgurlbase64;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }
}
