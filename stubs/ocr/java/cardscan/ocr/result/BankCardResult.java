// Stand-in for an OCR engine's bank card result (cardscan.ocr.result); see
// ocr.scanner.engine.bankcard.core.bean.BankCardResult for why the three form one chain.
package cardscan.ocr.result;

public class BankCardResult extends ocr.scanner.engine.bankcard.core.bean.BankCardResult {
    public BankCardResult() {
    }

    public BankCardResult(String num, String bankName, String cardName, String cardType) {
        super(num, bankName, cardName, cardType);
    }
}
