// Stand-in for the ID card OCR SDK's recogniser (ocr.sdk.idcard.scan). No picture is read: the card
// it "recognises" is what the run gives it. Front side: system property "ocr.idcard.front" holding
// the engine's JSON ({"Name":{"value":..},"Sex":..,"Folk":..,"Birt":..,"Addr":..,"Num":..});
// back side: "ocr.idcard.back" ({"Issue":{"value":..},"Valid":{"value":"2015.01.01-2035.01.01"}}).
// The card picture is the file named by "ocr.idcard.front.image" / "ocr.idcard.back.image", copied
// to the path the caller asks for. Returns null when the run gave no result for that side.
package ocr.sdk.idcard.scan;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import ocr.sdk.idcard.scan.bean.IdCardInfo;

public class IdCardRecognizer {
    public static final int FRONT = 1;
    public static final int BACK = 2;

    public static IdCardInfo recognize(int side, String imageOutPath) {
        String key = side == FRONT ? "ocr.idcard.front" : "ocr.idcard.back";
        String json = System.getProperty(key);
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        String image = System.getProperty(key + ".image");
        if (image != null && imageOutPath != null && new File(image).isFile()) {
            File out = new File(imageOutPath);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(image); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            } catch (Exception ignored) {
            }
        }
        return new IdCardInfo(json.getBytes(Charset.forName("GBK")));
    }
}
