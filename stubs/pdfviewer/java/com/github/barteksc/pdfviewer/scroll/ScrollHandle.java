// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.scroll.ScrollHandle): a scroll handle for a
// PDFView.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
