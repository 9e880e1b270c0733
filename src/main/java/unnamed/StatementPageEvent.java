/*
 * iText calls onEndPage after each page is laid out, and it draws the writer's current page
 * number.
 */
package unnamed;

import android.content.Context;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/** Writes the page number at the foot of each page of a statement. */
public class StatementPageEvent extends PdfPageEventHelper {

    public StatementPageEvent(Context context) {
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // The number is centred between the left and right margins, 18 points below the bottom
        // margin, with no rotation.
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER,
                new Phrase(String.valueOf(writer.getPageNumber())),
                (document.left() + document.right()) / 2, document.bottom() - 18, 0);
    }
}
