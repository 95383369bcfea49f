// Stands in for the platform's native PDF renderer (pdfium), which Robolectric lacks: PDFBox reads and draws the pages.
package com.torroria.app;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Each renderer keeps one PDDocument for its whole life. Pages never reopen the file: they borrow
 * that document through Shadow.extract, so every page of a renderer reads the same loaded copy.
 */
@Implements(PdfRenderer.class)
public class PdfRendererShadow {
    @RealObject private PdfRenderer real;
    private PDDocument doc;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The whole document is read into memory at construction, from the descriptor's current
        // position, and getPageCount and every page read from that copy.
        doc = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return doc.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Calling the real Page constructor lets Robolectric route it to Page's __constructor__
        // shadow below, which receives this renderer so the page can find its document.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        doc.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class Page {
        private PDDocument doc;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.doc = ((PdfRendererShadow) Shadow.extract(renderer)).doc;
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            // The media box size is in PDF points and is truncated to int; for example, an A4
            // width of 595.27 becomes 595.
            return (int) doc.getPage(index).getMediaBox().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) doc.getPage(index).getMediaBox().getHeight();
        }

        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) throws IOException {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            // Clearing to white first means areas the page leaves transparent come out white in
            // the ARGB image.
            g.setBackground(Color.WHITE);
            g.clearRect(0, 0, w, h);
            // The scales map the page's point size onto the bitmap; for example, a 595-wide page
            // drawn into a 1190-pixel bitmap gets a scale of 2.
            new PDFRenderer(doc).renderPageToGraphics(index, g, w / (float) getWidth(), h / (float) getHeight());
            g.dispose();
            // Copies the ARGB pixels row by row with a stride of w into the Android bitmap.
            bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
        }

        /**
         * Nothing is released here because the document belongs to the renderer, whose close ends
         * it.
         */
        @Implementation
        protected void close() {
        }
    }
}
