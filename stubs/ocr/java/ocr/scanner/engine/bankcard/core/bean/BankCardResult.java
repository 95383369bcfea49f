// Stand-in for an OCR engine's bank card result (ocr.scanner.engine.bankcard). The three bank card
// results the pay SDK casts to are stand-ins for renamed copies of one engine; here they form one
// chain (lib.ocr...model.BankCardResult extends cardscan.ocr.result.BankCardResult extends this),
// so the object the scanner returns passes every cast its callers make.
package ocr.scanner.engine.bankcard.core.bean;

import java.io.Serializable;

public class BankCardResult implements Serializable {
    private String num;
    private String bankName;
    private String cardName;
    private String cardType;

    public BankCardResult() {
    }

    public BankCardResult(String num, String bankName, String cardName, String cardType) {
        this.num = num;
        this.bankName = bankName;
        this.cardName = cardName;
        this.cardType = cardType;
    }

    public String getNum() {
        return num;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }
}
