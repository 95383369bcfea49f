// Stand-in for the bank card OCR library's result (lib.ocr.bank.card.scan.model); see
// ocr.scanner.engine.bankcard.core.bean.BankCardResult for why the three form one chain.
package lib.ocr.bank.card.scan.model;

public class BankCardResult extends cardscan.ocr.result.BankCardResult {
    public BankCardResult(String num, String bankName, String cardName, String cardType) {
        super(num, bankName, cardName, cardType);
    }
}
