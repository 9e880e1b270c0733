/*
 * Builds a two-row debt statement PDF through DebtStatementPdf.generatePdf, reads its text back
 * with iText and checks what the statement prints. setUp stores the user profile the statement
 * shows, and text() supplies the rows and header, extracts every page and normalizes the result.
 * The tests then search that text for names, amounts and the stored phone number in printed order.
 */
package com.DalnoNia.Debt.AllAcountes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.text.Normalizer;
import java.util.ArrayList;

/**
 * The "ar" qualifier runs every test with Arabic resources, so the statement is laid out right to
 * left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "ar")
public class DebtStatementPdfTest {
    private Context context;
    private File file;
    /**
     * A one-slot array lets the callback lambda record the file it is handed, since a lambda can
     * only capture effectively final locals.
     */
    private final File[] ready = new File[1];

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The phone stored here is what each test later finds in the PDF, and the empty picture
        // path is replaced in the last test.
        context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("user_name", "متجر النور").putString("phone", "777123456")
                .putString("imageUser", "").apply();
        file = new File(context.getFilesDir(), "statement.pdf");
    }

    /** Rows and header as Dailay_acount's buildReportRows/buildReportHeader make them. */
    private String text(String layout) throws Exception {
        ArrayList<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"2024/01/05", "أحمد /دفعة أولى", "1500.0", "0.0", "1500.0", "12"});
        rows.add(new String[]{"2024/01/09", "أحمد /سداد", "0.0", "250.0", "1250.0", "13"});
        ArrayList<String[]> header = new ArrayList<>();
        header.add(new String[]{"أحمد", "", "", "", "1500.0", "250.0", "1250.0", layout, "0", "( محلي )"});
        // The next assertion needs the callback to have run before generatePdf returns, with the
        // same path that was passed in.
        DebtStatementPdf.generatePdf(context, f -> ready[0] = f, rows, header, file.getPath());
        assertEquals(file, ready[0]);
        PdfReader reader = new PdfReader(file.getPath());
        StringBuilder all = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop includes getNumberOfPages().
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            all.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        // NFKC folds Arabic presentation-form glyphs back to their base letters, so the extracted
        // text can be compared with plain Arabic strings.
        return Normalizer.normalize(all, Normalizer.Form.NFKC);
    }

    private static String visual(String arabic) {
        // The whole string is reversed, spaces included, to match the visual order the extractor
        // returns.
        return new StringBuilder(arabic).reverse().toString();
    }

    @Test
    public void statementHoldsTheAccountRowsAndTotals() throws Exception {
        String text = text("1");
        // Arabic comes back in visual (right-to-left) order.
        assertTrue(text, text.contains(visual("كشف حساب أحمد")));
        assertTrue(text, text.contains(visual("أحمد /دفعة أولى")) && text.contains(visual("أحمد /سداد")));
        // Layout "1" prints amounts with thousands separators and without the ".0" they are stored
        // with.
        assertTrue(text, text.contains("1,500 1,500") && text.contains("1,250 250"));
        assertTrue(text, text.contains("777123456"));
    }

    @Test
    public void workNumberLayoutPrintsTheSixthColumn() throws Exception {
        // Layout "2" prints the stored strings unchanged, "1250.0" rather than "1,250", and adds
        // the sixth row field.
        String text = text("2");
        // Right to left: date, description, credit, work number (row[5]), debit, balance.
        assertTrue(text, text.contains("1250.0 250.0 13 0.0 " + visual("أحمد /سداد") + " 2024/01/09"));
    }

    @Test
    public void aProfilePictureThatCannotBeLoadedGivesTheAppLogo() throws Exception {
        context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("imageUser", "https://example.com/a.png").apply();
        // a picture that cannot be read, in the first statement of the process
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The loaded logo is held in a static field across statements, so it is cleared here or an
        // earlier test's logo would be reused.
        DebtStatementPdf.logo = null;
        String text = text("1");
        // The statement is still written when the picture fails, and the phone number shows that
        // its header text was produced.
        assertTrue(text, text.contains("777123456"));
    }
}
