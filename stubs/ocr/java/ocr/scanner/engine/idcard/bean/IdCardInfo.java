// Stand-in for an ID card OCR engine's result (ocr.scanner.engine.idcard.bean): the recognised
// fields as GBK-encoded JSON text, {"Name":{"value":..},"Num":{"value":..},...}.
// ocr.sdk.idcard.scan.bean.IdCardInfo extends this, so one result passes the casts of both callers.
package ocr.scanner.engine.idcard.bean;

import java.io.Serializable;

public class IdCardInfo implements Serializable {
    private byte[] charInfo;

    public IdCardInfo(byte[] charInfo) {
        this.charInfo = charInfo;
    }

    public byte[] getCharInfo() {
        return charInfo;
    }
}
