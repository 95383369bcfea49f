// Stand-in for the ID card OCR SDK's result (ocr.sdk.idcard.scan.bean); see
// ocr.scanner.engine.idcard.bean.IdCardInfo.
package ocr.sdk.idcard.scan.bean;

public class IdCardInfo extends ocr.scanner.engine.idcard.bean.IdCardInfo {
    public IdCardInfo(byte[] charInfo) {
        super(charInfo);
    }
}
