/*
 * Builds an A4 account statement PDF with iText from a summary row, a list of transaction rows and
 * profile values kept in SharedPreferences. generatePdf is the entry point. It copies the context,
 * the summary row and the profile strings into static fields, then adds a three-column header
 * (English name and address, a logo, local name and address), a title row, the transactions with
 * their totals, and a balance footer. When summary[7] is "2" the transaction and totals tables are
 * built inline; otherwise buildTransactionTable and buildTotalsTable supply them, and
 * buildFooterTable closes the page in both cases. Those builders read the static context and
 * summary, so they depend on generatePdf having set them first. The document and stream are closed
 * before FileCallback receives the finished file.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.DalnoNia.Debt.R;

import com.itextpdf.text.Element;
import com.itextpdf.text.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.IntentExtras;
import com.itextpdf.text.Phrase;
import com.squareup.picasso.Picasso;
import com.itextpdf.text.Image;
import androidx.core.content.ContextCompat;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.pdf.BaseFont;
import unnamed.ImageCallback;
import com.itextpdf.text.Document;
import unnamed.AppUtils;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfWriter;
import unnamed.StatementPageEvent;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import unnamed.CellEvent;
import com.itextpdf.text.Font;

public final class DebtStatementPdf {

    /**
     * Shared by every amount cell in this class. The en-US instance groups thousands with commas
     * and keeps up to three fraction digits, so 1234.5 prints as "1,234.5" and 1500.1234 as
     * "1,500.123", whatever the device locale is.
     */
    public static final NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
    /**
     * Loaded once in the static block below. Every Font built from it, here and inside the table
     * builders, depends on that load having worked.
     */
    public static BaseFont arialFont;

    static {
        // This block runs before the Font fields below because static initializers run
        // in textual order. Moving those fields above it would build them with a null arialFont.
        // If loading fails, only the stack trace is printed and arialFont stays null.
        try {
            // Identity-H lets the font address glyphs by Unicode value, which the Arabic labels
            // and names in the RTL cells need. The same path and encoding are loaded again inside
            // each table builder.
            arialFont = BaseFont.createFont("assets/fonts/arial.ttf", "Identity-H", false, false);
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
    }

    // خطوط عامة
    public static final Font cellFont = new Font(arialFont, 14, 0, null);
    /**
     * Style 0 is Font.NORMAL and 1 is Font.BOLD, and a null color leaves iText's default black.
     * boldFont and headerFont carry the same 16-point bold settings, and cellFont is the 14-point
     * font used for plain row text.
     */
    public static final Font boldFont = new Font(arialFont, 16, 1, null);
    public static final Font headerFont = new Font(arialFont, 16, 1, null);
    public static final Font smallFont = new Font(arialFont, 12, 0, null);

    /**
     * Builds the whole statement synchronously and writes it to filePath. generalData must hold at
     * least one row, because its first element becomes summary. That row is read at indexes 0, 4,
     * 5, 6, 7 and 9 in every case, plus 8 when index 7 is "2". A null filePath throws from equals,
     * not from the explicit check. Any exception propagates before the callback, so onFileReady is
     * reached only when the stream was closed without an exception.
     */
    public static void generatePdf(Context context, FileCallback callback, ArrayList<String[]> transactionRecords,
                                   ArrayList<String[]> generalData, String filePath) throws IOException, InterruptedException, DocumentException {

        // Only the exact empty string is rejected here; a path made of spaces passes this check.
        if (filePath.equals("")) {
            throw new NullPointerException("PDF File Name can't be null or blank. PDF File can't be created");
        }

        File pdfFile = new File(filePath);
        // The table builders read this static field rather than a parameter, so it has to be set
        // before they run near the end of this method.
        DebtStatementPdf.context = context;

        if (pdfFile.exists()) {
            // The result of delete is not checked. If the file remains, the FileOutputStream
            // opened below truncates it anyway.
            pdfFile.delete();
            Thread.sleep(50);
        }

        records = generalData;
        // Index use across this class: [0] ends the title, [4] and [5] are parsed as the two
        // totals, [6] is the footer balance, [7] picks the table layout, [8] sits between the
        // totals on the inline layout, and [9] follows the footer balance. get(0) throws
        // IndexOutOfBoundsException on an empty list.
        summary = generalData.get(0); // بيانات الاستاتمنت نفسها

        SharedPreferences prefs = context.getSharedPreferences(
                "userInfo", Context.MODE_PRIVATE
        );
        String userName = prefs.getString("user_name", null);
        String userPhone = prefs.getString("phone", null);
        // country defaults to "0", which matches no case in the switches below and so takes their
        // default branches.
        String code = prefs.getString("country", "0");
        String userImage = prefs.getString("imageUser", null);

        shopAddress = prefs.getString("adrees_shope", "");
        userNameEnglish = prefs.getString("user_nameEnglishe", "");
        shopAddressEnglish = prefs.getString("adrees_shope_englishe", "");

        // An empty stored name falls back to the fixed label. A name made of spaces has a length
        // above zero and is kept as it is.
        if (userNameEnglish.length() <= 0) {
            userNameEnglish = "Debt book";
        }

        if (shopAddressEnglish.length() <= 0) {
            // A leading plus is stripped first, so "+20" and "20" both reach the "20" case and
            // give "Egypt". The "0" default and any unknown code give "Saudi Arabia".
            switch (code.replace("+", "")) {
                case "966":
                    shopAddressEnglish = "Saudi Arabia";
                    break;
                case "20":
                    shopAddressEnglish = "Egypt";
                    break;
                case "964":
                    shopAddressEnglish = "Iraq";
                    break;
                case "967":
                    shopAddressEnglish = "Yemen";
                    break;
                default:
                    shopAddressEnglish = "Saudi Arabia";
            }
        }

        // The Arabic address is replaced only when it contains the word in this check. The empty
        // default contains nothing, so a missing address stays empty in the header.
        if (shopAddress.contains("تطبيق")) {
            switch (code.replace("+", "")) {
                case "966":
                    shopAddress = "السعودية - الرياض";
                    break;
                case "20":
                    shopAddress = "مصر";
                    break;
                case "964":
                    shopAddress = "العراق";
                    break;
                case "967":
                    shopAddress = "اليمن - صنعاء";
                    break;
                default:
                    shopAddress = IntentExtras.h(context, R.string.sudio_dafalute, new StringBuilder(""));
                    break;
            }
        }

        // The static name and phone are overwritten only when the preference exists, so a missing
        // value leaves whatever an earlier call stored. Before any call that value is null, and
        // the "" + null concatenations in the header then print the text "null".
        if (userName != null) {
            DebtStatementPdf.userName = userName;
        }
        if (userPhone != null) {
            DebtStatementPdf.userPhone = userPhone;
        }
        // Unlike the name and phone, the image path is copied even when it is null.
        DebtStatementPdf.userImage = userImage;

        // ===== إعداد PDF =====
        Document document = new Document();
        // setMargins takes left, right, top and bottom. On A4 (595 by 842 points) this leaves a
        // 547-point line width, which the 100% tables below fill.
        document.setMargins(24, 24, 32, 32);
        document.setPageSize(PageSize.A4);

        // Opened before the try so that the finally block closes it even when
        // PdfWriter.getInstance or any later step throws.
        FileOutputStream fileOutputStream = new FileOutputStream(filePath);
        try {
        PdfWriter pdfWriter = PdfWriter.getInstance(document, fileOutputStream);
        pdfWriter.setFullCompression();
        // The page event is registered before document.open so that it already receives the events
        // for the first page.
        pdfWriter.setPageEvent(new StatementPageEvent(context));
        document.open();

        document.addCreationDate();
        document.addProducer();

        // The single-column outer table holds the whole header as one cell, so the wrapper's
        // padding and cell event below cover all three header columns together.
        PdfPTable outerTable = new PdfPTable(1);
        outerTable.setWidthPercentage(100);

        // ===== هيدر الاستاتمنت (لوغو + بيانات المستخدم) =====
        PdfPTable headerTable = new PdfPTable(3);
        headerTable.setWidthPercentage(100);
        // Equal weights of 4 split the 547-point width into three columns of about 182.3 points
        // each.
        headerTable.setWidths(new float[]{4, 4, 4});

        // Default-cell settings only shape cells that iText creates from text, images or tables
        // passed to addCell. The explicit PdfPCell objects added to this table keep their own
        // borders and alignment.
        headerTable.getDefaultCell().setBorder(Rectangle.BOTTOM);
        headerTable.getDefaultCell().setVerticalAlignment(1);
        headerTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

        new BaseColor(221, 221, 221);

        // العمود الأول: الاسم والعنوان بالإنجليزية + رقم الهاتف
        PdfPCell rightHeaderCell = new PdfPCell();
        // The RTL run direction is needed for Arabic shaping and ordering in any text that reaches
        // this cell; the English lines share the same setting.
        rightHeaderCell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        rightHeaderCell.setBorder(Rectangle.NO_BORDER);

        Paragraph userNameChunk1 = new Paragraph("" + userNameEnglish, headerFont);
        // Paragraph alignment 2 is Element.ALIGN_RIGHT. In a cell filled through addElement, each
        // paragraph's own alignment decides its placement, not the cell's setHorizontalAlignment.
        userNameChunk1.setAlignment(2);
        rightHeaderCell.addElement(userNameChunk1);


        Paragraph shopAddressEnglishChunk = new Paragraph("" + shopAddressEnglish, smallFont);
        shopAddressEnglishChunk.setAlignment(2);
        rightHeaderCell.addElement(shopAddressEnglishChunk);

        Paragraph userPhoneChunk = new Paragraph("" + DebtStatementPdf.userPhone, smallFont);
        userPhoneChunk.setAlignment(2);
        rightHeaderCell.addElement(userPhoneChunk);

        rightHeaderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        rightHeaderCell.setVerticalAlignment(2);
        // headerTable has no RTL run direction. This first cell therefore lands in the leftmost
        // column, the logo in the middle, and leftHeaderCell in the rightmost column, whatever the
        // variable names suggest.
        headerTable.addCell(rightHeaderCell);

        // الوسط: اللوغو
        loadLogo:
        {
            int logoRes;
            // The imageUser preference has no default, so it must be stored before this runs.
            // Values longer than 7 characters go to Picasso, and shorter ones use
            // R.drawable.logo. A loader exception, or a picture not handed over at once, falls
            // back to R.drawable.logo_app, which is already chosen in logoRes.
            if (userImage.length() > 7) {
                logoRes = R.drawable.logo_app;
                try {
                    // Cleared before the load so that a bitmap left by an earlier call is not
                    // taken as this load's result when it is checked right after into().
                    logo = null;
                    Picasso.get().load(userImage).into(new ImageCallback());
                    if (logo != null) {
                        // Leaving the labelled block skips the resource fallback and keeps the
                        // bitmap that is already in logo.
                        break loadLogo;
                    }
                } catch (Exception e) {
                    // عند فشل التحميل يُستخدم شعار التطبيق
                }
            } else {
                logoRes = R.drawable.logo;
            }
            // The drawable is cast to BitmapDrawable, so both logo resources have to be bitmap
            // drawables. Any other drawable type throws ClassCastException here.
            logo = ((BitmapDrawable) ContextCompat.getDrawable(context, logoRes)).getBitmap();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality argument. The bytes feed
        // Image.getInstance, which needs encoded image data rather than a Bitmap.
        logo.compress(Bitmap.CompressFormat.PNG, 100, baos);
        Image gif = Image.getInstance(baos.toByteArray());
        // scaleToFit keeps the aspect ratio inside a 130 by 70 point box. A 512 by 512 image
        // becomes 70 by 70, and a 400 by 100 image becomes 130 by 32.5.
        gif.scaleToFit(130, 70);
        // The false argument keeps the image at its scaled size instead of stretching it to the
        // cell width. At most 130 points wide, it fits the 182-point column.
        PdfPCell logoHeaderCell = new PdfPCell(gif, false);
        logoHeaderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        logoHeaderCell.setVerticalAlignment(1);
        logoHeaderCell.setBorder(Rectangle.NO_BORDER);
        headerTable.addCell(logoHeaderCell);

        // العمود الأخير: اسم المستخدم والعنوان + رقم الهاتف
        PdfPCell leftHeaderCell = new PdfPCell();
        leftHeaderCell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        leftHeaderCell.setBorder(Rectangle.NO_BORDER);

        Paragraph userNameChunk = new Paragraph("" + DebtStatementPdf.userName, headerFont);
        leftHeaderCell.addElement(userNameChunk);

        // Whatever the variable name suggests, this line shows the Arabic shopAddress, matching
        // the English address shown in the first column.
        Paragraph userNameAddressEnglishChunk = new Paragraph("" + shopAddress, smallFont);
        leftHeaderCell.addElement(userNameAddressEnglishChunk);

        Paragraph userPhone2Chunk = new Paragraph("" + DebtStatementPdf.userPhone, smallFont);
        leftHeaderCell.addElement(userPhone2Chunk);


        leftHeaderCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        leftHeaderCell.setVerticalAlignment(1);
        headerTable.addCell(leftHeaderCell);

        // Wrapping the table in a PdfPCell lets it go into outerTable with 5 points of padding on
        // every side.
        PdfPCell headerWrapper = new PdfPCell(headerTable);
        headerWrapper.setHorizontalAlignment(Element.ALIGN_CENTER);
        headerWrapper.setVerticalAlignment(Element.ALIGN_MIDDLE);
        headerWrapper.setBorder(Rectangle.NO_BORDER);
        headerWrapper.setCellEvent(new CellEvent(0));
        headerWrapper.setPadding(5f);

        outerTable.addCell(headerWrapper);

        // Everything added to document afterwards flows below this header, in the order of the add
        // calls.
        document.add(outerTable);

        // ===== عنوان الكشف =====
        PdfPTable titleTable = new PdfPTable(3);
        titleTable.setWidthPercentage(100);
        titleTable.setPaddingTop(3);
        // Weights 3, 5 and 3 total 11. On 547 points the side columns get about 149.2 points each
        // and the middle about 248.6.
        titleTable.setWidths(new float[]{3, 5, 3});

        // 15 is TOP | BOTTOM | LEFT | RIGHT (1 + 2 + 4 + 8), a full box. Like every default-cell
        // setting, it only reaches cells that addCell creates from text.
        titleTable.getDefaultCell().setBorder(15);
        titleTable.getDefaultCell().setVerticalAlignment(1);
        titleTable.getDefaultCell().setPaddingBottom(15);
        titleTable.setHorizontalAlignment(Element.ALIGN_CENTER);

        PdfPCell titleCell = IntentExtras.g(3);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setBorder(Rectangle.NO_BORDER);
        titleCell.setPaddingTop(25);
        // With setUseAscender, the first line is placed by the font's ascender rather than its
        // leading, which keeps the top padding close to the real space above the glyphs.
        titleCell.setUseAscender(true);

        Paragraph titleChunk = new Paragraph("", headerFont);
        titleChunk.setAlignment(2);
        titleCell.addElement(titleChunk);
        titleTable.addCell(titleCell);

        Color.parseColor(MAIN);
        // darkColor is a static field declared near the end of the class. All static initializers
        // finish during class loading, so it is set before this method can run.
        Font titleNoteFont = new Font(arialFont, 16, 1, darkColor);
        PdfPCell centerTitleCell = IntentExtras.g(3);
        centerTitleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        centerTitleCell.setBorder(Rectangle.NO_BORDER);
        centerTitleCell.setCellEvent(new CellEvent(0));
        centerTitleCell.setPadding(8f);
        centerTitleCell.setUseAscender(true);

        // The title joins a space, the localized resource string, another space and summary[0]. A
        // null summary[0] still concatenates, as the text "null".
        Paragraph titleNoteChunk = new Paragraph(
                " " + context.getResources().getString(R.string.acounte_statment) + " " + summary[0],
                titleNoteFont
        );
        titleNoteChunk.setAlignment(1);
        titleNoteChunk.setPaddingTop(4);
        centerTitleCell.addElement(titleNoteChunk);
        Paragraph titleNoteChunk2 = new Paragraph("", titleNoteFont);
        titleNoteChunk2.setAlignment(1);
        titleNoteChunk2.setPaddingTop(0f);
        centerTitleCell.addElement(titleNoteChunk2);
        titleTable.addCell(centerTitleCell);

        PdfPCell leftTitleCell = new PdfPCell();
        leftTitleCell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        leftTitleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        leftTitleCell.setPadding(8f);
        leftTitleCell.setBorder(Rectangle.NO_BORDER);
        leftTitleCell.setPaddingTop(10);
        leftTitleCell.setUseAscender(true);
        leftTitleCell.addElement(new Paragraph("", titleNoteFont));

        PdfPCell emptyTitleCell = new PdfPCell();
        emptyTitleCell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        emptyTitleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        emptyTitleCell.setPadding(8f);
        emptyTitleCell.setBorder(Rectangle.NO_BORDER);
        emptyTitleCell.setPaddingTop(10);
        emptyTitleCell.setUseAscender(true);
        // With titleCell, centerTitleCell and this cell, the row holds exactly three cells.
        // PdfPTable leaves out a row that is not completed, so adding or removing a cell here
        // changes what the title row shows.
        titleTable.addCell(emptyTitleCell);

        document.add(titleTable);

        // ===== إدخال الجدول =====

        String STATUES = summary[7];
        // Only a value of "2" selects the inline six-column layout below; any other value uses
        // buildTransactionTable and buildTotalsTable. A null summary[7] throws
        // NullPointerException from equals.
        if (STATUES == "2" || STATUES.equals("2")) {
            // Header labels come from this preferences file under the keys noteForHime and
            // forHime. String resources are the defaults when a key is missing.
            SharedPreferences sharPrf = context.getSharedPreferences(
                    context.getString(R.string.app_name_secpmd),
                    Context.MODE_PRIVATE
            );
            SharedPreferences.Editor editor = sharPrf.edit();

            PdfPTable table = new PdfPTable(6);
            table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            table.setWidthPercentage(100);
            // Weights total 13.5, so the first column gets 547 × 2.2 / 13.5 ≈ 89.1 points and the
            // 3.5 column about 141.8. With RTL direction, the first cell of each row is drawn in
            // the rightmost column.
            table.setWidths(new float[]{2.2f, 2.2f, 1.3f, 2.2f, 3.5f, 2.1f });

            // The first row added, the yellow label row, is repeated at the top of each page the
            // table continues onto.
            table.setHeaderRows(1);
            table.getDefaultCell().setVerticalAlignment(1);
            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

            // If the font file can't be read, only the stack trace is printed and no label cells
            // are added. setHeaderRows(1) then repeats the first transaction row instead.
            try {
                BaseFont baseFont = null;
                baseFont = BaseFont.createFont("assets/fonts/arial.ttf", "Identity-H", false, false);
                Font font = new Font(baseFont, 15, 1, BaseColor.BLACK);

                BaseColor headColor = new BaseColor(Color.parseColor(YELLOW));

                PdfPCell cell = new PdfPCell(new Phrase("" + context.getResources().getString(R.string.date), font));
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setBackgroundColor(headColor);
                cell.setPaddingTop(12f);
                cell.setPaddingBottom(12f);
                // setPadding sets all four sides, so calling it last replaces the 12-point top and
                // bottom set just above. The order of these calls decides the padding the cell
                // ends with.
                cell.setPadding(4f);

                table.addCell(cell);

                cell = new PdfPCell(new Phrase("" + context.getResources().getString(R.string.statment_title), font));
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setPadding(4f);
                cell.setPaddingTop(12f);
                cell.setPaddingBottom(12f);
                cell.setBackgroundColor(headColor);

                table.addCell(cell);

                // A stored noteForHime value replaces the default label from R.string.for_hime.
                // The same pattern with forHime fills the fifth label.
                cell = new PdfPCell(new Phrase("" + sharPrf.getString("noteForHime", context.getResources().getString(R.string.for_hime)), font));
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                cell.setPaddingTop(12f);
                cell.setPaddingBottom(12f);
                cell.setBackgroundColor(headColor);
                cell.setPadding(4f);

                table.addCell(cell);

                cell = new PdfPCell(new Phrase("" + context.getResources().getString(R.string.work_number), font));
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                cell.setPaddingTop(12f);
                cell.setPaddingBottom(12f);

                cell.setBackgroundColor(headColor);
                cell.setPadding(4f);

                table.addCell(cell);

                cell = new PdfPCell(new Phrase("" + sharPrf.getString("forHime", " " + context.getResources().getString(R.string.note_for_hime)), font));
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setPaddingTop(12f);
                cell.setPaddingBottom(12f);

                cell.setBackgroundColor(headColor);
                cell.setPadding(4f);


                table.addCell(cell);

                cell = new PdfPCell(new Phrase("" + context.getResources().getString(R.string.cumulative_balance), font));
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setPaddingTop(12f);
                cell.setPaddingBottom(12f);
                cell.setBackgroundColor(headColor);
                cell.setPadding(4f);

                table.addCell(cell);
            } catch (IOException e) {
                e.printStackTrace();
            }

            BaseColor grayColor = new BaseColor(221, 221, 221);

            // تلوين الصفوف بالتناوب
            boolean odd = false;

            BaseColor baseColor = BaseColor.WHITE;

            // Each record must hold at least six entries. Columns are filled in the order row[0],
            // row[1], row[2], row[5], row[3], row[4], so row[5] sits under the work_number label
            // and row[3] under the forHime label.
            for (String[] row : transactionRecords) {
                // The first row gets BaseColor.WHITE and the second the 221 gray, and then they
                // alternate.
                baseColor = odd ? grayColor : BaseColor.WHITE;

                PdfPCell cel2 = new PdfPCell(new Phrase(row[0], cellFont));
                cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
                cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cel2.setPaddingLeft(2);
                cel2.setPaddingRight(2);
                cel2.setPaddingTop(8f);
                cel2.setPaddingBottom(8f);
                cel2.setBackgroundColor(baseColor);
                table.addCell(cel2);

                cel2 = new PdfPCell(new Phrase(row[1], cellFont));
                cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
                cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cel2.setPaddingLeft(2);
                cel2.setPaddingRight(2);
                cel2.setPaddingTop(8f);
                cel2.setPaddingBottom(8f);
                cel2.setBackgroundColor(baseColor);
                table.addCell(cel2);

                // A new color and a bold 14-point font are built on each row. Only this third
                // column and the fifth one use colored bold text; the others use cellFont.
                BaseColor baseColors = new BaseColor(Color.parseColor("#0A6F34"));
                Font font1 = new Font(arialFont, 14, 1, baseColors);
                cel2 = new PdfPCell(new Phrase(row[2], font1));
                cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
                cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cel2.setPaddingLeft(2);
                cel2.setPaddingRight(2);
                cel2.setPaddingTop(8f);
                cel2.setPaddingBottom(8f);
                cel2.setBackgroundColor(baseColor);
                table.addCell(cel2);


                cel2 = new PdfPCell(new Phrase(row[5], cellFont));
                cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
                cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cel2.setPaddingLeft(2);
                cel2.setPaddingRight(2);
                cel2.setPaddingTop(8f);
                cel2.setPaddingBottom(8f);
                cel2.setBackgroundColor(baseColor);
                table.addCell(cel2);

                baseColors = new BaseColor(Color.parseColor(RED));
                font1 = new Font(arialFont, 14, 1, baseColors);
                cel2 = new PdfPCell(new Phrase(row[3], font1));
                cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
                cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cel2.setPaddingLeft(2);
                cel2.setPaddingRight(2);
                cel2.setPaddingTop(8f);
                cel2.setPaddingBottom(8f);
                cel2.setBackgroundColor(baseColor);
                table.addCell(cel2);


                cel2 = new PdfPCell(new Phrase(row[4], cellFont));
                cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
                cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cel2.setPaddingLeft(2);
                cel2.setPaddingRight(2);
                cel2.setPaddingTop(8f);
                cel2.setPaddingBottom(8f);
                cel2.setBackgroundColor(baseColor);
                table.addCell(cel2);

                odd = !odd;
            }

            document.add(table);

            BaseColor baseColors = new BaseColor(Color.parseColor(BLACK));
            Font totalFont = new Font(arialFont, 16, 1, baseColors);

            PdfPTable tableTotal = new PdfPTable(5);
            tableTotal.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            tableTotal.setWidthPercentage(100);
            // These weights also total 13.5, and the first four match the transaction table. 5.6
            // equals 3.5 + 2.1, so the totals line up under the table above, with the last cell
            // spanning its last two columns.
            tableTotal.setWidths(new float[]{2.2f, 2.2f, 1.3f, 2.2f, 5.6f  });

            // The five empty cells added next form the first row, which this setting marks as the
            // header.
            tableTotal.setHeaderRows(1);
            tableTotal.getDefaultCell().setVerticalAlignment(1);
            tableTotal.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

            try {
                BaseFont.createFont("assets/fonts/arial.ttf", "Identity-H", false);

                PdfPCell cell = new PdfPCell(new Phrase("", totalFont));
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setPadding(4f);
                tableTotal.addCell(cell);

                cell = new PdfPCell(new Phrase("", totalFont));
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setPadding(4f);
                tableTotal.addCell(cell);


                cell = new PdfPCell(new Phrase("", boldFont));
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setPadding(4f);
                tableTotal.addCell(cell);

                cell = new PdfPCell(new Phrase("", totalFont));
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setPadding(4f);
                tableTotal.addCell(cell);

                cell = new PdfPCell(new Phrase("", boldFont));
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setPadding(4f);
                tableTotal.addCell(cell);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Both totals have to be plain numeric text. "1500.5" parses and prints as "1,500.5",
            // while "1,500.5" or an empty string throws NumberFormatException and stops the PDF.
            double importentINCOME = Double.parseDouble(summary[4]);
            double importentexpens = Double.parseDouble(summary[5]);

            // The totals row follows the same RTL order. This label goes in the rightmost column,
            // then come income, summary[8] as given, expense and an empty last cell: five cells
            // for five columns.
            PdfPCell cdel = new PdfPCell(new Phrase("" + context.getResources().getString(R.string.totle_process), totalFont));
            cdel.setHorizontalAlignment(Element.ALIGN_CENTER);
            cdel.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cdel.setPaddingLeft(4);
            cdel.setPaddingRight(4);
            cdel.setPaddingTop(15);
            cdel.setPaddingBottom(15);
            tableTotal.addCell(cdel);

            baseColors = new BaseColor(Color.parseColor(GREEN));
            Font font1 = new Font(arialFont, 16, 1, baseColors);

            cdel = new PdfPCell(new Phrase("" + numberFormat.format(importentINCOME), font1));
            cdel.setHorizontalAlignment(Element.ALIGN_CENTER);
            cdel.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cdel.setPaddingLeft(4);
            cdel.setPaddingRight(4);
            cdel.setPaddingTop(15);
            cdel.setPaddingBottom(15);
            tableTotal.addCell(cdel);

            // summary[8] is placed as raw text, with no parsing or number formatting.
            cdel = new PdfPCell(new Phrase(summary[8], totalFont));
            cdel.setHorizontalAlignment(Element.ALIGN_CENTER);
            cdel.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cdel.setPaddingLeft(4);
            cdel.setPaddingRight(4);
            cdel.setPaddingTop(15);
            cdel.setPaddingBottom(15);
            tableTotal.addCell(cdel);

            baseColors = new BaseColor(Color.parseColor("#D50000"));
            font1 = new Font(arialFont, 16, 1, baseColors);

            cdel = new PdfPCell(new Phrase("" + numberFormat.format(importentexpens), font1));
            cdel.setHorizontalAlignment(Element.ALIGN_CENTER);
            cdel.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cdel.setPaddingLeft(4);
            cdel.setPaddingRight(4);
            cdel.setPaddingTop(15);
            cdel.setPaddingBottom(15);
            tableTotal.addCell(cdel);

            cdel = new PdfPCell(new Phrase("", totalFont));
            cdel.setHorizontalAlignment(Element.ALIGN_CENTER);
            cdel.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cdel.setPaddingLeft(4);
            cdel.setPaddingRight(4);
            cdel.setPaddingTop(15);
            cdel.setPaddingBottom(15);

            tableTotal.addCell(cdel);

            document.add(tableTotal);
        } else {
            // Both builders read the static context and summary assigned at the top of this
            // method.
            PdfPTable table = buildTransactionTable(transactionRecords);
            document.add(table);

            PdfPTable tableTotal = buildTotalsTable();
            document.add(tableTotal);
        }

        // The footer is added on both layouts, after the totals.
        PdfPTable footerTable = buildFooterTable();
        document.add(footerTable);

        for (int i = 0; i < 4; ++i) {
            // Paragraph(0) uses the float-leading constructor. Each of these is an empty paragraph
            // with zero leading, not the text "0".
            document.add(new Paragraph(0));
        }

        // Closing the document writes out the remaining PDF content. Any exception from the
        // pdfWriter.close call after it is dropped.
        document.close();
        try {
            pdfWriter.close();
        } catch (Exception e) {
            e.toString();
        }
        } finally {
            // Reached on success and failure alike. A document left open by an exception is closed
            // with its own errors ignored, and then the stream is closed. An IOException from that
            // close propagates and replaces any exception thrown earlier in the try.
            if (document.isOpen()) {
                try {
                    document.close();
                } catch (Exception ignored) {
                }
            }
            fileOutputStream.close();
        }

        // A null callback is allowed; the file is then simply left at filePath.
        if (callback != null) {
            callback.onFileReady(pdfFile);
        }
    }

    // جدول الحركات المالية
    public static PdfPTable buildTransactionTable(ArrayList<String[]> transactionRecords) throws DocumentException {
        // Reads the static context, so it must run only after generatePdf has assigned it;
        // otherwise getSharedPreferences throws NullPointerException. Weights 3, 2.4, 2.4, 3.9,
        // 2.1 and 1 total 14.8, so on 547 points the 3.9 column gets about 144.1 and the 1 column
        // about 37.
        PdfPTable table = new PdfPTable(6);
        table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        table.setWidthPercentage(100);
        float f = 3;
        table.setWidths(new float[]{f, 2.4f, 2.4f, 3.9f, 2.1f, 1});


        // The label row built in the try block becomes the header that repeats on each new page.
        table.setHeaderRows(1);
        table.getDefaultCell().setVerticalAlignment(1);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

        SharedPreferences sharPrf = context.getSharedPreferences(
                context.getString(R.string.app_name_secpmd), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharPrf.edit();

        try {
            BaseFont baseFont = BaseFont.createFont("assets/fonts/arial.ttf", "Identity-H", false, false);
            Font headerFont = new Font(baseFont, 15, 1, BaseColor.BLACK);
            BaseColor headColor = new BaseColor(Color.parseColor(YELLOW));


            PdfPCell cell = new PdfPCell(
                    new Phrase("" + context.getResources().getString(R.string.number_id), headerFont));
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setBackgroundColor(headColor);
            cell.setPaddingTop(8f);
            cell.setPaddingBottom(8f);

            table.addCell(cell);

            cell = new PdfPCell(
                    new Phrase("" + context.getResources().getString(R.string.date), headerFont));
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setBackgroundColor(headColor);
            cell.setPaddingTop(8f);
            cell.setPaddingBottom(8f);
            cell.setPadding(4f);

            table.addCell(cell);

            cell = new PdfPCell(
                    new Phrase("" + context.getResources().getString(R.string.statment_title), headerFont));
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPadding(4f);
            cell.setPaddingTop(8f);
            cell.setPaddingBottom(8f);
            cell.setBackgroundColor(headColor);
            table.addCell(cell);


            // The fourth label is two spaces, the balancve string, a space, and then the
            // noteForHime value or its default.
            cell = new PdfPCell(
                    new Phrase("  " + context.getResources().getString(R.string.balancve) + " "
                            + sharPrf.getString("noteForHime", context.getResources().getString(R.string.for_hime)),
                            headerFont)
            );
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingTop(8f);
            cell.setPaddingBottom(8f);
            cell.setBackgroundColor(headColor);
            cell.setPadding(4f);
            table.addCell(cell);

            // No space is added here between the balancve string and the forHime value. Only the
            // default brings its own leading space, so a stored value "X" gives " <balancve>X".
            cell = new PdfPCell(
                    new Phrase(" " + context.getResources().getString(R.string.balancve)
                            + sharPrf.getString("forHime", " " + context.getResources().getString(R.string.note_for_hime)),
                            headerFont)
            );
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingTop(8f);
            cell.setPaddingBottom(8f);

            cell.setBackgroundColor(headColor);
            cell.setPadding(4f);

            table.addCell(cell);

            cell = new PdfPCell(new Phrase(" " + context.getResources().getString(R.string.balancve), headerFont));
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingTop(8f);
            cell.setPaddingBottom(8f);
            cell.setBackgroundColor(headColor);
            cell.setPadding(4f);

            table.addCell(cell);
        } catch (IOException e) {
            e.printStackTrace();
        }

        new BaseColor(221, 221, 221);

        // الصفوف
        int i = 0;
        // i is incremented before its cell is built, so the first record is numbered 1 and the
        // numbers follow list order.
        for (String[] statments : transactionRecords) {
            i++;

            // Every row in this layout keeps a white background; there is no alternation here.
            BaseColor statColor = BaseColor.WHITE;

            PdfPCell cel2 = new PdfPCell(new Phrase(AppUtils.concat(i, ""), cellFont));
            cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cel2.setPaddingLeft(2);
            cel2.setPaddingRight(2);
            cel2.setPaddingTop(8f);
            cel2.setPaddingBottom(8f);
            cel2.setBackgroundColor(statColor);
            table.addCell(cel2);

            cel2 = new PdfPCell(new Phrase(statments[0], cellFont));
            cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cel2.setPaddingLeft(2);
            cel2.setPaddingRight(2);
            cel2.setPaddingTop(8f);
            cel2.setPaddingBottom(8f);
            cel2.setBackgroundColor(statColor);
            table.addCell(cel2);

            // statments[1] gets a 15-point normal black font, one point larger than cellFont.
            BaseColor baseColor = new BaseColor(Color.parseColor(BLACK));
            Font font1 = new Font(arialFont, 15, 0, baseColor);
            cel2 = new PdfPCell(new Phrase(statments[1], font1));
            cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cel2.setPaddingLeft(2);
            cel2.setPaddingRight(2);
            cel2.setPaddingTop(8f);
            cel2.setPaddingBottom(8f);
            cel2.setBackgroundColor(statColor);
            table.addCell(cel2);

            // Entries 2, 3 and 4 of each record must parse as doubles. A non-numeric entry throws
            // NumberFormatException and ends generation.
            double api = Double.parseDouble(statments[2]);
            double api2 = Double.parseDouble(statments[3]);
            double api6 = Double.parseDouble(statments[4]);

            BaseColor baseColors = new BaseColor(Color.parseColor(GREEN));
            font1 = new Font(arialFont, 13, 1, baseColors);
            // A zero amount still adds a cell, with empty text, so the columns don't shift. "0",
            // "0.00" and "-0" all parse to a value equal to 0.0 and show blank, while "250" shows
            // "250".
            cel2 = (api == 0.0)
                    ? new PdfPCell(new Phrase("", font1))
                    : new PdfPCell(new Phrase("" + numberFormat.format(api), font1));
            cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cel2.setPaddingLeft(2);
            cel2.setPaddingRight(2);
            cel2.setPaddingTop(8f);
            cel2.setPaddingBottom(8f);
            cel2.setBackgroundColor(statColor);
            table.addCell(cel2);

            baseColors = new BaseColor(Color.parseColor("#D50000"));
            font1 = new Font(arialFont, 13, 1, baseColors);
            cel2 = (api2 == 0.0)
                    ? new PdfPCell(new Phrase("", font1))
                    : new PdfPCell(new Phrase("" + numberFormat.format(api2), font1));
            cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cel2.setPaddingLeft(2);
            cel2.setPaddingRight(2);
            cel2.setPaddingTop(8f);
            cel2.setPaddingBottom(8f);
            cel2.setBackgroundColor(statColor);
            table.addCell(cel2);

            Font font3 = new Font(arialFont, 13, 1, null);
            // The balance entry is printed even when it is zero, unlike the two amounts: "-250"
            // shows as "-250" and "0" as "0".
            cel2 = new PdfPCell(new Phrase("" + numberFormat.format(api6), font3));
            cel2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cel2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cel2.setPaddingLeft(2);
            cel2.setPaddingRight(2);
            cel2.setPaddingTop(8f);
            cel2.setPaddingBottom(8f);
            cel2.setBackgroundColor(statColor);
            table.addCell(cel2);
        }

        return table;
    }

    // جدول الإجماليات
    public static PdfPTable buildTotalsTable() throws DocumentException {
        // Reads the static summary and context, so it must run only after generatePdf has set
        // them. The totals font uses the MAIN color, and the first three spacer cells take a white
        // background.
        BaseColor totalColId = new BaseColor(Color.parseColor(WHITE));
        BaseColor totalColId2 = new BaseColor(Color.parseColor(MAIN));

        Font font = new Font(arialFont, 14, 1, totalColId2);

        PdfPTable tableTotal = new PdfPTable(4);
        tableTotal.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        tableTotal.setWidthPercentage(100);
        // Weights 3, 2.4 and 2.4 match the first three transaction columns, and 7.0 equals 3.9 +
        // 2.1 + 1. The row therefore keeps the 14.8 total, and its last cell spans the last three
        // transaction columns.
        tableTotal.setWidths(new float[]{3.0f, 2.4f, 2.4f, 7.0f});

        // The four spacer cells below form the header row; the fourth has no background color set.
        tableTotal.setHeaderRows(1);
        tableTotal.getDefaultCell().setVerticalAlignment(1);
        tableTotal.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

        try {
            BaseFont.createFont("assets/fonts/arial.ttf", "Identity-H", false, false);

            PdfPCell cell = new PdfPCell(new Phrase("", font));
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setBackgroundColor(totalColId);
            cell.setPadding(4f);
            tableTotal.addCell(cell);

            cell = new PdfPCell(new Phrase("", font));
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setBackgroundColor(totalColId);
            cell.setPadding(4f);
            tableTotal.addCell(cell);

            cell = new PdfPCell(new Phrase("", font));
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setBackgroundColor(totalColId);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPadding(4f);
            tableTotal.addCell(cell);

            cell = new PdfPCell(new Phrase("", font));
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPadding(4f);
            tableTotal.addCell(cell);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The same parsing rule as on the inline path applies: summary[4] and summary[5] must be
        // plain numeric text.
        double importentINCOME = Double.parseDouble(summary[4]);
        double importentexpens = Double.parseDouble(summary[5]);

        BaseColor totalBack = new BaseColor(221, 221, 221);

        PdfPCell cdel = new PdfPCell(new Phrase(IntentExtras.h(context, R.string.totle_process, new StringBuilder(" ")), font));
        cdel.setHorizontalAlignment(Element.ALIGN_CENTER);
        cdel.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cdel.setPaddingLeft(4);
        cdel.setPaddingRight(4);
        cdel.setPaddingTop(15f);
        cdel.setPaddingBottom(15f);
        // All four totals cells share the 221 gray background, while the label uses the
        // MAIN-colored font.
        cdel.setBackgroundColor(totalBack);
        tableTotal.addCell(cdel);

        BaseColor baseColors = new BaseColor(Color.parseColor(GREEN));
        Font font1 = new Font(arialFont, 14, 1, baseColors);
        cdel = new PdfPCell(new Phrase("" + numberFormat.format(importentINCOME), font1));
        cdel.setHorizontalAlignment(Element.ALIGN_CENTER);
        cdel.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cdel.setPaddingLeft(4);
        cdel.setPaddingRight(4);
        cdel.setPaddingTop(15f);
        cdel.setPaddingBottom(15f);
        cdel.setBackgroundColor(totalBack);
        tableTotal.addCell(cdel);

        // Income goes in the second column and expense in the third, each formatted through
        // numberFormat. The fourth cell stays empty to complete the row.
        baseColors = new BaseColor(Color.parseColor(RED2));
        font1 = new Font(arialFont, 14, 1, baseColors);
        cdel = new PdfPCell(new Phrase("" + numberFormat.format(importentexpens), font1));
        cdel.setHorizontalAlignment(Element.ALIGN_CENTER);
        cdel.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cdel.setPaddingLeft(4);
        cdel.setPaddingRight(4);
        cdel.setPaddingTop(15f);
        cdel.setPaddingBottom(15f);
        cdel.setBackgroundColor(totalBack);

        tableTotal.addCell(cdel);

        cdel = new PdfPCell(new Phrase("", font1));
        cdel.setHorizontalAlignment(Element.ALIGN_CENTER);
        cdel.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cdel.setPaddingLeft(4);
        cdel.setPaddingRight(4);
        cdel.setPaddingTop(15f);
        cdel.setPaddingBottom(15f);
        cdel.setBackgroundColor(totalBack);
        tableTotal.addCell(cdel);

        return tableTotal;
    }

    // الفوتر (الرصيد + التاريخ/الوقت)
    public static PdfPTable buildFooterTable() throws DocumentException {
        // Builds a one-column footer: a gray spacer row, the colored balance, then a borderless
        // timestamp. It reads the static summary, so generatePdf has to set it first. The single
        // weight makes the column take the full 547 points.
        PdfPTable tableTotal = new PdfPTable(1);
        tableTotal.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        tableTotal.setWidthPercentage(100);
        tableTotal.setWidths(new float[]{13.5f});

        // The gray spacer is the header row.
        tableTotal.setHeaderRows(1);
        tableTotal.getDefaultCell().setVerticalAlignment(1);
        tableTotal.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

        try {
            BaseFont baseFont = BaseFont.createFont("assets/fonts/arial.ttf", "Identity-H", false, false);
            Font font = new Font(baseFont, 14, 0, null);
            BaseColor totalColId = new BaseColor(221, 221, 221);

            PdfPCell cell = new PdfPCell(new Phrase("", font));
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setBackgroundColor(totalColId);
            cell.setPadding(4f);
            tableTotal.addCell(cell);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // الرصيد السالب يظهر بالأحمر ومن دون إشارة الناقص
        String statues = summary[6];
        BaseColor colorTypes = statues.contains("-")
                ? new BaseColor(Color.parseColor("#D50000"))
                : new BaseColor(Color.parseColor(GREEN));

        Font font3 = new Font(arialFont, 16, 1, colorTypes);

        PdfPCell cdel = new PdfPCell(
                new Phrase(AppUtils.concat(
                        new StringBuilder("  ").append(statues.replace("-", "")).append(" "),
                        summary[9],
                        "  "
                ), font3)
        );
        cdel.setHorizontalAlignment(Element.ALIGN_CENTER);
        cdel.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cdel.setPaddingLeft(4);
        cdel.setPaddingRight(4);
        cdel.setPaddingTop(10f);
        cdel.setPaddingBottom(10f);

        tableTotal.addCell(cdel);

        // hh with a gives a 12-hour clock with an AM or PM marker. Locale.ENGLISH keeps the digits
        // and the marker in Latin form whatever the device language is.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);
        // The time is taken when the footer is built, in the device's default time zone.
        Date dateNow = Calendar.getInstance().getTime();

        // No font is given, so iText's default font is used. The timestamp text is plain ASCII,
        // which that font covers.
        cdel = new PdfPCell(new Phrase("" + dateFormat.format(dateNow)));
        cdel.setHorizontalAlignment(Element.ALIGN_LEFT);
        cdel.setPaddingLeft(4);
        cdel.setPaddingRight(4);
        cdel.setPaddingTop(2f);
        // Without a border, the timestamp sits below the boxed balance as a plain line of text.
        cdel.setBorder(Rectangle.NO_BORDER);

        tableTotal.addCell(cdel);

        return tableTotal;
    }

    // ثوابت العرض
    private static final String RED = "#9C2323";
    /**
     * Colors are kept as hex strings and passed to Color.parseColor where they are used, producing
     * an ARGB int for BaseColor. A malformed string would throw IllegalArgumentException on the
     * first statement built.
     */
    private static final String RED2 = "#F31606";
    private static final String BLACK = "#000000";
    private static final String YELLOW = "#FFED8A";
    private static final String GREEN = "#00C853";
    private static final String WHITE = "#ffffff";
    private static final String MAIN = "#323232";

    /**
     * Built during class loading like the Font fields above, so it is ready before generatePdf
     * reads it for the title font.
     */
    public static final BaseColor darkColor = new BaseColor(Color.parseColor(MAIN));

    /**
     * These statics carry state from generatePdf into the header code and the table builders. Each
     * call overwrites most of them, but userName and userPhone keep their last value when the
     * preference is missing.
     */
    public static String shopAddress;
    public static String shopAddressEnglish;
    public static String userNameEnglish;
    public static String userName;
    public static String userPhone;
    public static String userImage;
    public static String[] summary;

    public static List<String[]> records;

    /**
     * Cleared and then filled by the logo block in generatePdf before the PNG encoding reads it.
     */
    public static Bitmap logo;
    /**
     * Assigned at the start of each generatePdf call and read by buildTransactionTable and
     * buildTotalsTable. It stays referenced until the next call replaces it.
     */
    public static Context context;

    /**
     * Called once, on the thread that ran generatePdf, after the stream has closed without an
     * exception, with the File for filePath.
     */
    public interface FileCallback {
        void onFileReady(File file);
    }
}
