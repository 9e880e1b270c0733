package unnamed;

import android.content.Context;

import com.itextpdf.text.pdf.PdfPCell;

/** The statement helpers of IntentExtras under the names the report generator uses. */
public final class SqlConcat {

    public static String resourceText(Context context, int resId, StringBuilder builder) {
        return IntentExtras.h(context, resId, builder);
    }

    public static PdfPCell createHeaderCell(int runDirection) {
        return IntentExtras.g(runDirection);
    }
}
