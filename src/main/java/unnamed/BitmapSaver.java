/*
 * Prints a bitmap as a one-page photo job through the system print service. printBitmap picks a
 * portrait or landscape media size from the bitmap's shape. It then hands the service an adapter:
 * onLayout records the page attributes the user chose, and onWrite draws the bitmap scaled into
 * that page's content area. save first copies saveType into mode, which decides between fit and
 * fill.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;

/**
 * Prints a captured bitmap on one page through the system print service, from where it can also
 * be saved as a PDF. Mode 1 fits the whole bitmap in the page, 2 fills the page.
 */
public final class BitmapSaver {
    private final Context context;
    public int mode = 2;
    public int saveType = 2;

    public BitmapSaver(Context context) {
        this.context = context;
    }

    public void save(String jobName, Bitmap bitmap) {
        mode = saveType;
        printBitmap(jobName, bitmap);
    }

    public void printBitmap(final String jobName, final Bitmap bitmap) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        // Only a strictly wider bitmap picks landscape, so a square bitmap counts as portrait.
        PrintAttributes.MediaSize size = bitmap.getWidth() > bitmap.getHeight()
                ? PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE : PrintAttributes.MediaSize.UNKNOWN_PORTRAIT;
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(size)
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR).build();
        // The mode is captured here, so changing it while the print dialog is open does not affect
        // this job.
        final int fitMode = mode;
        printManager.print(jobName, new PrintDocumentAdapter() {
            private PrintAttributes pageAttributes;

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancel, LayoutResultCallback callback, Bundle extras) {
                // onWrite builds the PDF from these attributes, so it relies on onLayout having
                // run first, as the print framework arranges.
                pageAttributes = newAttributes;
                // The layout counts as changed only when the new attributes differ from the old
                // ones, which tells the framework whether a new write is needed.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(jobName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO).setPageCount(1).build(),
                        !newAttributes.equals(oldAttributes));
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancel, WriteResultCallback callback) {
                PrintedPdfDocument document = new PrintedPdfDocument(context, pageAttributes);
                try {
                    PrintedPdfDocument.Page page = document.startPage(1);
                    Canvas canvas = page.getCanvas();
                    RectF content = new RectF(page.getInfo().getContentRect());
                    float scaleX = content.width() / bitmap.getWidth();
                    float scaleY = content.height() / bitmap.getHeight();
                    // With a 500×700 content area and a 1000×1000 bitmap, the scales are 0.5 and
                    // 0.7: mode 1 takes 0.5 and leaves 100 points above and below, while any other
                    // mode takes 0.7 and crops 100 points off each side.
                    float scale = fitMode == 1 ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    // Centers the scaled image on half the leftover space, which goes negative
                    // when filling, so the overflow spills evenly past both edges.
                    matrix.postTranslate(content.left + (content.width() - bitmap.getWidth() * scale) / 2f,
                            content.top + (content.height() - bitmap.getHeight() * scale) / 2f);
                    canvas.drawBitmap(bitmap, matrix, null);
                    document.finishPage(page);
                    document.writeTo(new FileOutputStream(destination.getFileDescriptor()));
                    // The requested page ranges are not checked; the single page is reported as
                    // every page.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (Exception e) {
                    callback.onWriteFailed(e.toString());
                } finally {
                    document.close();
                }
            }
        }, attributes);
    }
}
