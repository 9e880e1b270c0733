package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfPCell;

/** Helpers for intents, texts and statement cells. */
public final class IntentExtras {

    /** Puts the view's text into the intent under key. */
    public static void putText(TextView view, Intent intent, String key) {
        intent.putExtra(key, view.getText().toString());
    }

    /** The builder's text followed by the string resource resId. */
    public static String h(Context context, int resId, StringBuilder builder) {
        return AppUtils.concat(builder, context.getString(resId), "");
    }

    /** An empty cell with the given run direction. */
    public static PdfPCell g(int runDirection) {
        PdfPCell cell = new PdfPCell();
        cell.setRunDirection(runDirection);
        return cell;
    }

    public static String appendToString(StringBuilder builder, long number, String suffix) {
        return AppUtils.concat(builder, number, suffix);
    }
}
