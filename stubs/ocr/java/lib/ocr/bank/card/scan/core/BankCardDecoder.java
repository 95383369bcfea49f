// Stand-in for the bank card OCR library's decoder (lib.ocr.bank.card.scan.core). It reads no
// digits from the frame: the card it "recognises" is what the run gives it, the system property
// "ocr.bankcard.number" (digits), with optional "ocr.bankcard.bank", "ocr.bankcard.name" and
// "ocr.bankcard.type". With a number set, decode() reports success (message 201); without one it
// asks the user to align the card (message 208) once and keeps scanning.
package lib.ocr.bank.card.scan.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

import lib.ocr.bank.card.scan.model.BankCardResult;

public class BankCardDecoder {
    private final Handler handler;
    private boolean hinted;
    private boolean done;

    public BankCardDecoder(Handler handler, Context context) {
        this.handler = handler;
    }

    public void decode(byte[] data, int width, int height, Rect finderRect, Rect scanRect) {
        if (done) return;
        String number = System.getProperty("ocr.bankcard.number");
        if (number != null && number.replaceAll("\\s", "").matches("\\d{12,19}")) {
            done = true;
            handler.sendEmptyMessage(201);
        } else if (!hinted) {
            hinted = true;
            handler.sendEmptyMessage(208);
        }
    }

    /** The recognised card; the image path is where the real engine saves the card picture. */
    public BankCardResult getResult(String imagePath) {
        String number = System.getProperty("ocr.bankcard.number", "").replaceAll("\\s", "");
        return new BankCardResult(number,
                System.getProperty("ocr.bankcard.bank", ""),
                System.getProperty("ocr.bankcard.name", ""),
                System.getProperty("ocr.bankcard.type", ""));
    }

    public void release() {
        done = true;
    }
}
