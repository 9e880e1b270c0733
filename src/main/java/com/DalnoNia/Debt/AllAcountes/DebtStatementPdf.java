package com.DalnoNia.Debt.AllAcountes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.DalnoNia.Debt.R;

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
import unnamed.Phrase;
import unnamed.ImageLoader;
import unnamed.Image;
import unnamed.ContextColors;
import unnamed.PdfPCell;
import unnamed.BaseColor;
import unnamed.BaseFont;
import unnamed.ImageCallback;
import unnamed.Document;
import unnamed.AppUtils;
import unnamed.PdfPTable;
import unnamed.DocumentException;
import unnamed.PdfWriter;
import unnamed.StatementPageEvent;
import unnamed.PageSizes;
import unnamed.TextChunk;
import unnamed.CellEvent;
import unnamed.ChunkAttributes;

/**
 * All state lives in static fields shared across calls, so each generatePdf run overwrites what
 * the previous one left there.
 */
public final class DebtStatementPdf {

    /**
     * Fixed to the US locale so the grouping and decimal marks stay "," and "." whatever the
     * device language. getInstance keeps at most three fraction digits, so 1234.5678 prints as
     * "1,234.568".
     */
    public static final NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
    public static BaseFont arialFont;

    static {
        // This block runs before the ChunkAttributes fields below because static initializers run
        // in textual order. Moving those fields above it would build them with a null arialFont.
        // If loading fails, only the stack trace is printed and arialFont stays null.
        try {
            arialFont = BaseFont.e("assets/fonts/arial.ttf", "Identity-H", false, false);
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
    }

    // خطوط عامة
    public static final ChunkAttributes cellFont = new ChunkAttributes(arialFont, 14, 0, null);
    public static final ChunkAttributes boldFont = new ChunkAttributes(arialFont, 16, 1, null);
    public static final ChunkAttributes headerFont = new ChunkAttributes(arialFont, 16, 1, null);
    public static final ChunkAttributes smallFont = new ChunkAttributes(arialFont, 12, 0, null);

    /**
     * Writes the statement PDF to filePath and passes the file to callback when done.
     * generalData.get(0) supplies the statement summary and transactionRecords the rows. User
     * details come from the userInfo preferences. It also sets the static fields that the build*
     * methods read.
     */
    public static void generatePdf(Context context, FileCallback callback, ArrayList<String[]> transactionRecords,
                                   ArrayList<String[]> generalData, String filePath) throws IOException, InterruptedException, DocumentException {

        // A null filePath throws from equals itself. Only the exact empty string reaches this
        // message, so a path made of spaces passes.
        if (filePath.equals("")) {
            throw new NullPointerException("PDF File Name can't be null or blank. PDF File can't be created");
        }

        File pdfFile = new File(filePath);
        DebtStatementPdf.context = context;

        // An existing file at the path is removed before a stream is opened on it. The pause runs
        // only when a file was there, and an interrupt escapes as InterruptedException.
        if (pdfFile.exists()) {
            pdfFile.delete();
            Thread.sleep(50);
        }

        records = generalData;
        // Only the first entry of generalData is read, and an empty list throws
        // IndexOutOfBoundsException. The array must hold at least 10 entries: [0] title suffix,
        // [4] income and [5] expenses as numeric strings, [6] balance, [7] layout flag, [8] totals
        // text, [9] footer text.
        summary = generalData.get(0); // بيانات الاستاتمنت نفسها

        SharedPreferences prefs = context.getSharedPreferences(
                "userInfo", Context.MODE_PRIVATE
        );
        String userName = prefs.getString("user_name", null);
        String userPhone = prefs.getString("phone", null);
        String code = prefs.getString("country", "0");
        String userImage = prefs.getString("imageUser", null);

        shopAddress = prefs.getString("adrees_shope", "");
        userNameEnglish = prefs.getString("user_nameEnglishe", "");
        shopAddressEnglish = prefs.getString("adrees_shope_englishe", "");

        // Empty preferences fall back to fixed English text. The country code may be stored with
        // or without a leading "+". Unknown codes and the "0" default fall through to the default
        // case.
        if (userNameEnglish.length() <= 0) {
            userNameEnglish = "Debt book";
        }

        if (shopAddressEnglish.length() <= 0) {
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

        // Only a stored address containing this literal word is replaced with a per-country
        // address. Other addresses, including the empty default, are printed as stored.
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

        // A null preference leaves the previous static value in place, so an earlier run's name or
        // phone carries over. If none was ever set, the "" + concatenation below prints the text
        // "null".
        if (userName != null) {
            DebtStatementPdf.userName = userName;
        }
        if (userPhone != null) {
            DebtStatementPdf.userPhone = userPhone;
        }
        DebtStatementPdf.userImage = userImage;

        // ===== إعداد PDF =====
        Document document = new Document();
        document.e(24, 24, 32, 32);
        document.f(PageSizes.h);

        PdfWriter pdfWriter = PdfWriter.A(document, new FileOutputStream(filePath));
        pdfWriter.G();
        pdfWriter.H(new StatementPageEvent(context));
        document.a();

        document.j();
        document.i();
        document.k();
        document.n();

        PdfPTable outerTable = new PdfPTable(1);
        outerTable.n = 100;

        // ===== هيدر الاستاتمنت (لوغو + بيانات المستخدم) =====
        PdfPTable headerTable = new PdfPTable(3);
        headerTable.n = 100;
        headerTable.J(new float[]{4, 4, 4});

        headerTable.h.i = 2;
        headerTable.h.H(1);
        headerTable.h.u.g = 1;

        new BaseColor(221, 221, 221);

        // العمود الأول: الاسم والعنوان بالإنجليزية + رقم الهاتف
        PdfPCell rightHeaderCell = new PdfPCell();
        rightHeaderCell.G(3);
        rightHeaderCell.i = 0;

        TextChunk userNameChunk1 = new TextChunk("" + userNameEnglish, headerFont);
        userNameChunk1.h = 2;
        rightHeaderCell.x(userNameChunk1);


        TextChunk shopAddressEnglishChunk = new TextChunk("" + shopAddressEnglish, smallFont);
        shopAddressEnglishChunk.h = 2;
        rightHeaderCell.x(shopAddressEnglishChunk);

        TextChunk userPhoneChunk = new TextChunk("" + DebtStatementPdf.userPhone, smallFont);
        userPhoneChunk.h = 2;
        rightHeaderCell.x(userPhoneChunk);

        rightHeaderCell.u.g = 1;
        rightHeaderCell.H(2);
        headerTable.c(rightHeaderCell);

        // الوسط: اللوغو
        loadLogo:
        {
            int logoRes;
            // The imageUser preference has no default, so it must be stored before this runs.
            // Values longer than 7 characters go to ImageLoader, and shorter ones use
            // R.drawable.logo. A loader exception falls back to R.drawable.logo_app, which is
            // already chosen in logoRes.
            if (userImage.length() > 7) {
                logoRes = R.drawable.logo_app;
                try {
                    ImageLoader.d().e(userImage).b(new ImageCallback());
                    break loadLogo;
                } catch (Exception e) {
                    // عند فشل التحميل يُستخدم شعار التطبيق
                }
            } else {
                logoRes = R.drawable.logo;
            }
            // The cast requires both logo resources to be bitmap drawables. Any other drawable
            // type throws ClassCastException here.
            logo = ((BitmapDrawable) ContextColors.getDrawable(context, logoRes)).getBitmap();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, baos);
        Image gif = Image.y(baos.toByteArray());
        gif.E(130, 70);
        PdfPCell logoHeaderCell = new PdfPCell(gif, false);
        logoHeaderCell.u.g = 1;
        logoHeaderCell.H(1);
        logoHeaderCell.i = 0;
        headerTable.c(logoHeaderCell);

        // العمود الأخير: اسم المستخدم والعنوان + رقم الهاتف
        PdfPCell leftHeaderCell = new PdfPCell();
        leftHeaderCell.G(3);
        leftHeaderCell.i = 0;

        TextChunk userNameChunk = new TextChunk("" + DebtStatementPdf.userName, headerFont);
        leftHeaderCell.x(userNameChunk);

        TextChunk userNameAddressEnglishChunk = new TextChunk("" + shopAddress, smallFont);
        leftHeaderCell.x(userNameAddressEnglishChunk);

        TextChunk userPhone2Chunk = new TextChunk("" + DebtStatementPdf.userPhone, smallFont);
        leftHeaderCell.x(userPhone2Chunk);


        leftHeaderCell.u.g = 1;
        leftHeaderCell.H(1);
        headerTable.c(leftHeaderCell);

        PdfPCell headerWrapper = new PdfPCell(headerTable);
        headerWrapper.u.g = 1;
        headerWrapper.H(5);
        headerWrapper.i = 0;
        headerWrapper.D(new CellEvent(0));
        headerWrapper.F(5f);

        outerTable.c(headerWrapper);

        document.c(outerTable);

        // ===== عنوان الكشف =====
        PdfPTable titleTable = new PdfPTable(3);
        titleTable.n = 100;
        titleTable.x = 3;
        titleTable.J(new float[]{3, 5, 3});

        titleTable.h.i = 15;
        titleTable.h.H(1);
        titleTable.h.z = 15;
        titleTable.o = 1;

        PdfPCell titleCell = IntentExtras.g(3);
        titleCell.u.g = 1;
        titleCell.i = 0;
        titleCell.y = 25;
        titleCell.u.N = true;

        TextChunk titleChunk = new TextChunk("", headerFont);
        titleChunk.h = 2;
        titleCell.x(titleChunk);
        titleTable.c(titleCell);

        Color.parseColor(MAIN);
        ChunkAttributes titleNoteFont = new ChunkAttributes(arialFont, 16, 1, darkColor);
        PdfPCell centerTitleCell = IntentExtras.g(3);
        centerTitleCell.u.g = 1;
        centerTitleCell.i = 0;
        centerTitleCell.D(new CellEvent(0));
        centerTitleCell.F(8f);
        centerTitleCell.u.N = true;

        // The title is the statement label followed by summary[0], each with a leading space.
        TextChunk titleNoteChunk = new TextChunk(
                " " + context.getResources().getString(R.string.acounte_statment) + " " + summary[0],
                titleNoteFont
        );
        titleNoteChunk.h = 1;
        titleNoteChunk.p = 4;
        centerTitleCell.x(titleNoteChunk);
        TextChunk titleNoteChunk2 = new TextChunk("", titleNoteFont);
        titleNoteChunk2.h = 1;
        titleNoteChunk2.p = 0f;
        centerTitleCell.x(titleNoteChunk2);
        titleTable.c(centerTitleCell);

        PdfPCell leftTitleCell = new PdfPCell();
        leftTitleCell.G(3);
        leftTitleCell.u.g = 1;
        leftTitleCell.F(8f);
        leftTitleCell.i = 0;
        leftTitleCell.y = 10;
        leftTitleCell.u.N = true;
        leftTitleCell.x(new TextChunk("", titleNoteFont));

        PdfPCell emptyTitleCell = new PdfPCell();
        emptyTitleCell.G(3);
        emptyTitleCell.u.g = 1;
        emptyTitleCell.F(8f);
        emptyTitleCell.i = 0;
        emptyTitleCell.y = 10;
        emptyTitleCell.u.N = true;
        titleTable.c(emptyTitleCell);

        document.c(titleTable);

        // ===== إدخال الجدول =====

        String STATUES = summary[7];
        // A value of "2" selects the six-column layout built inline below. Any other value uses
        // buildTransactionTable and buildTotalsTable. A null summary[7] throws here.
        if (STATUES == "2" || STATUES.equals("2")) {
            SharedPreferences sharPrf = context.getSharedPreferences(
                    context.getString(R.string.app_name_secpmd),
                    Context.MODE_PRIVATE
            );
            SharedPreferences.Editor editor = sharPrf.edit();

            PdfPTable table = new PdfPTable(6);
            table.s = 3;
            table.n = 100;
            table.J(new float[]{2.2f, 2.2f, 1.3f, 2.2f, 3.5f, 2.1f });

            table.E(1);
            table.h.H(1);
            table.h.u.g = 1;

            try {
                BaseFont baseFont = null;
                baseFont = BaseFont.e("assets/fonts/arial.ttf", "Identity-H", false, false);
                ChunkAttributes font = new ChunkAttributes(baseFont, 15, 1, BaseColor.d);

                BaseColor headColor = new BaseColor(Color.parseColor(YELLOW));

                PdfPCell cell = new PdfPCell(new Phrase("" + context.getResources().getString(R.string.date), font));
                cell.G(3);
                cell.u.g = 1;
                cell.H(5);
                cell.h = headColor;
                cell.y = 12f;
                cell.z = 12f;
                cell.F(4f);

                table.c(cell);

                cell = new PdfPCell(new Phrase("" + context.getResources().getString(R.string.statment_title), font));
                cell.G(3);
                cell.u.g = 1;
                cell.H(5);
                cell.F(4f);
                cell.y = 12f;
                cell.z = 12f;
                cell.h = headColor;

                table.c(cell);

                // A stored noteForHime or forHime preference replaces the resource text in these
                // headings.
                cell = new PdfPCell(new Phrase("" + sharPrf.getString("noteForHime", context.getResources().getString(R.string.for_hime)), font));
                cell.G(3);
                cell.u.g = 1;
                cell.H(5);

                cell.y = 12f;
                cell.z = 12f;
                cell.h = headColor;
                cell.F(4f);

                table.c(cell);

                cell = new PdfPCell(new Phrase("" + context.getResources().getString(R.string.work_number), font));
                cell.G(3);
                cell.u.g = 1;
                cell.H(5);

                cell.y = 12f;
                cell.z = 12f;

                cell.h = headColor;
                cell.F(4f);

                table.c(cell);

                cell = new PdfPCell(new Phrase("" + sharPrf.getString("forHime", " " + context.getResources().getString(R.string.note_for_hime)), font));
                cell.G(3);
                cell.u.g = 1;
                cell.H(5);
                cell.y = 12f;
                cell.z = 12f;

                cell.h = headColor;
                cell.F(4f);


                table.c(cell);

                cell = new PdfPCell(new Phrase("" + context.getResources().getString(R.string.cumulative_balance), font));
                cell.G(3);
                cell.u.g = 1;
                cell.H(5);
                cell.y = 12f;
                cell.z = 12f;
                cell.h = headColor;
                cell.F(4f);

                table.c(cell);
            } catch (IOException e) {
                e.printStackTrace();
            }

            BaseColor grayColor = new BaseColor(221, 221, 221);

            // تلوين الصفوف بالتناوب
            boolean odd = false;

            BaseColor baseColor = BaseColor.b;

            // Each row must add exactly six cells, matching the six header cells, or every
            // following row shifts. Cells go in column order, so row[5] sits fourth, under the
            // work number heading, before row[3] and row[4]. Rows need at least six entries.
            for (String[] row : transactionRecords) {
                // The first row gets BaseColor.b and the second the 221 gray, and then they
                // alternate.
                baseColor = odd ? grayColor : BaseColor.b;

                PdfPCell cel2 = new PdfPCell(new Phrase(row[0], cellFont, 0));
                cel2.u.g = 1;
                cel2.H(5);
                cel2.w = 2;
                cel2.x = 2;
                cel2.y = 8f;
                cel2.z = 8f;
                cel2.h = baseColor;
                table.c(cel2);

                cel2 = new PdfPCell(new Phrase(row[1], cellFont, 0));
                cel2.u.g = 1;
                cel2.H(5);
                cel2.w = 2;
                cel2.x = 2;
                cel2.y = 8f;
                cel2.z = 8f;
                cel2.h = baseColor;
                table.c(cel2);

                BaseColor baseColors = new BaseColor(Color.parseColor("#0A6F34"));
                ChunkAttributes font1 = new ChunkAttributes(arialFont, 14, 1, baseColors);
                cel2 = new PdfPCell(new Phrase(row[2], font1, 0));
                cel2.u.g = 1;
                cel2.H(5);
                cel2.w = 2;
                cel2.x = 2;
                cel2.y = 8f;
                cel2.z = 8f;
                cel2.h = baseColor;
                table.c(cel2);


                cel2 = new PdfPCell(new Phrase(row[5], cellFont));
                cel2.u.g = 1;
                cel2.H(5);
                cel2.w = 2;
                cel2.x = 2;
                cel2.y = 8f;
                cel2.z = 8f;
                cel2.h = baseColor;
                table.c(cel2);

                baseColors = new BaseColor(Color.parseColor(RED));
                font1 = new ChunkAttributes(arialFont, 14, 1, baseColors);
                cel2 = new PdfPCell(new Phrase(row[3], font1));
                cel2.u.g = 1;
                cel2.H(5);
                cel2.w = 2;
                cel2.x = 2;
                cel2.y = 8f;
                cel2.z = 8f;
                cel2.h = baseColor;
                table.c(cel2);


                cel2 = new PdfPCell(new Phrase(row[4], cellFont));
                cel2.u.g = 1;
                cel2.H(5);
                cel2.w = 2;
                cel2.x = 2;
                cel2.y = 8f;
                cel2.z = 8f;
                cel2.h = baseColor;
                table.c(cel2);

                odd = !odd;
            }

            document.c(table);

            BaseColor baseColors = new BaseColor(Color.parseColor(BLACK));
            ChunkAttributes totalFont = new ChunkAttributes(arialFont, 16, 1, baseColors);

            PdfPTable tableTotal = new PdfPTable(5);
            tableTotal.s = 3;
            tableTotal.n = 100;
            // These five widths add up to 13.5, the same sum as the six above. The last one, 5.6,
            // equals 3.5 + 2.1, the two last transaction columns.
            tableTotal.J(new float[]{2.2f, 2.2f, 1.3f, 2.2f, 5.6f  });

            tableTotal.E(1);
            tableTotal.h.H(1);
            tableTotal.h.u.g = 1;

            try {
                BaseFont.d("assets/fonts/arial.ttf", "Identity-H");

                PdfPCell cell = new PdfPCell(new Phrase("", totalFont));
                cell.G(3);
                cell.u.g = 1;
                cell.H(5);
                cell.F(4f);
                tableTotal.c(cell);

                cell = new PdfPCell(new Phrase("", totalFont));
                cell.G(3);
                cell.u.g = 1;
                cell.H(5);
                cell.F(4f);
                tableTotal.c(cell);


                cell = new PdfPCell(new Phrase("", boldFont));
                cell.G(3);
                cell.u.g = 1;
                cell.H(5);
                cell.F(4f);
                tableTotal.c(cell);

                cell = new PdfPCell(new Phrase("", totalFont));
                cell.G(3);
                cell.u.g = 1;
                cell.H(5);
                cell.F(4f);
                tableTotal.c(cell);

                cell = new PdfPCell(new Phrase("", boldFont));
                cell.G(3);
                cell.u.g = 1;
                cell.H(5);
                cell.F(4f);
                tableTotal.c(cell);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Double.parseDouble rejects grouped text such as "1,500", so summary[4] and
            // summary[5] must be plain decimals like "1500.5". numberFormat then prints that as
            // "1,500.5".
            double importentINCOME = Double.parseDouble(summary[4]);
            double importentexpens = Double.parseDouble(summary[5]);

            PdfPCell cdel = new PdfPCell(new Phrase("" + context.getResources().getString(R.string.totle_process), totalFont));
            cdel.u.g = 1;
            cdel.H(5);
            cdel.w = 4;
            cdel.x = 4;
            cdel.y = 15;
            cdel.z = 15;
            tableTotal.c(cdel);

            baseColors = new BaseColor(Color.parseColor(GREEN));
            ChunkAttributes font1 = new ChunkAttributes(arialFont, 16, 1, baseColors);

            cdel = new PdfPCell(new Phrase("" + numberFormat.format(importentINCOME), font1));
            cdel.u.g = 1;
            cdel.H(5);
            cdel.w = 4;
            cdel.x = 4;
            cdel.y = 15;
            cdel.z = 15;
            tableTotal.c(cdel);

            // summary[8] is printed as given, between the income and expenses cells.
            cdel = new PdfPCell(new Phrase(summary[8], totalFont));
            cdel.u.g = 1;
            cdel.H(5);
            cdel.w = 4;
            cdel.x = 4;
            cdel.y = 15;
            cdel.z = 15;
            tableTotal.c(cdel);

            baseColors = new BaseColor(Color.parseColor("#D50000"));
            font1 = new ChunkAttributes(arialFont, 16, 1, baseColors);

            cdel = new PdfPCell(new Phrase("" + numberFormat.format(importentexpens), font1));
            cdel.u.g = 1;
            cdel.H(5);
            cdel.w = 4;
            cdel.x = 4;
            cdel.y = 15;
            cdel.z = 15;
            tableTotal.c(cdel);

            cdel = new PdfPCell(new Phrase("", totalFont));
            cdel.u.g = 1;
            cdel.H(5);
            cdel.w = 4;
            cdel.x = 4;
            cdel.y = 15;
            cdel.z = 15;

            tableTotal.c(cdel);

            document.c(tableTotal);
        } else {
            PdfPTable table = buildTransactionTable(transactionRecords);
            document.c(table);

            PdfPTable tableTotal = buildTotalsTable();
            document.c(tableTotal);
        }

        PdfPTable footerTable = buildFooterTable();
        document.c(footerTable);

        for (int i = 0; i < 4; ++i) {
            document.c(new TextChunk(0));
        }

        // The document is closed before the writer. An exception from the writer's close is
        // discarded, and the callback still runs.
        document.close();
        try {
            pdfWriter.close();
        } catch (Exception e) {
            e.toString();
        }

        // The callback is optional and is reached only when nothing above threw. It receives the
        // File for filePath.
        if (callback != null) {
            callback.onFileReady(pdfFile);
        }
    }

    // جدول الحركات المالية
    public static PdfPTable buildTransactionTable(ArrayList<String[]> transactionRecords) throws DocumentException {
        // Builds the numbered transaction table used when summary[7] is not "2". It reads the
        // static context, so generatePdf must have set it first.
        PdfPTable table = new PdfPTable(6);
        table.s = 3;
        table.n = 100;
        float f = 3;
        // The six widths sum to 14.8, the same as the totals table, whose last 7.0 covers 3.9 +
        // 2.1 + 1.
        table.J(new float[]{f, 2.4f, 2.4f, 3.9f, 2.1f, 1});


        table.E(1);
        table.h.H(1);
        table.h.u.g = 1;

        SharedPreferences sharPrf = context.getSharedPreferences(
                context.getString(R.string.app_name_secpmd), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharPrf.edit();

        try {
            BaseFont baseFont = BaseFont.e("assets/fonts/arial.ttf", "Identity-H", false, false);
            ChunkAttributes headerFont = new ChunkAttributes(baseFont, 15, 1, BaseColor.d);
            BaseColor headColor = new BaseColor(Color.parseColor(YELLOW));


            PdfPCell cell = new PdfPCell(
                    new Phrase("" + context.getResources().getString(R.string.number_id), headerFont, 0));
            cell.G(3);
            cell.u.g = 1;
            cell.H(5);
            cell.h = headColor;
            cell.y = 8f;
            cell.z = 8f;

            table.c(cell);

            cell = new PdfPCell(
                    new Phrase("" + context.getResources().getString(R.string.date), headerFont, 0));
            cell.G(3);
            cell.u.g = 1;
            cell.H(5);
            cell.h = headColor;
            cell.y = 8f;
            cell.z = 8f;
            cell.F(4f);

            table.c(cell);

            cell = new PdfPCell(
                    new Phrase("" + context.getResources().getString(R.string.statment_title), headerFont, 0));
            cell.G(3);
            cell.u.g = 1;
            cell.H(5);
            cell.F(4f);
            cell.y = 8f;
            cell.z = 8f;
            cell.h = headColor;
            table.c(cell);


            cell = new PdfPCell(
                    new Phrase("  " + context.getResources().getString(R.string.balancve) + " "
                            + sharPrf.getString("noteForHime", context.getResources().getString(R.string.for_hime)),
                            headerFont, 0)
            );
            cell.G(3);
            cell.u.g = 1;
            cell.H(5);
            cell.y = 8f;
            cell.z = 8f;
            cell.h = headColor;
            cell.F(4f);
            table.c(cell);

            // A stored forHime text is appended straight after the label with no space. Only the
            // resource default starts with one.
            cell = new PdfPCell(
                    new Phrase(" " + context.getResources().getString(R.string.balancve)
                            + sharPrf.getString("forHime", " " + context.getResources().getString(R.string.note_for_hime)),
                            headerFont, 0)
            );
            cell.G(3);
            cell.u.g = 1;
            cell.H(5);
            cell.y = 8f;
            cell.z = 8f;

            cell.h = headColor;
            cell.F(4f);

            table.c(cell);

            cell = new PdfPCell(new Phrase(" " + context.getResources().getString(R.string.balancve), headerFont, 0));
            cell.G(3);
            cell.u.g = 1;
            cell.H(5);
            cell.y = 8f;
            cell.z = 8f;
            cell.h = headColor;
            cell.F(4f);

            table.c(cell);
        } catch (IOException e) {
            e.printStackTrace();
        }

        new BaseColor(221, 221, 221);

        // الصفوف
        int i = 0;
        // Each row adds six cells, one per header cell. The first cell holds a running number
        // counted from 1.
        for (String[] statments : transactionRecords) {
            i++;

            BaseColor statColor = BaseColor.b;

            PdfPCell cel2 = new PdfPCell(new Phrase(AppUtils.h(i, ""), cellFont, 0));
            cel2.u.g = 1;
            cel2.H(5);
            cel2.w = 2;
            cel2.x = 2;
            cel2.y = 8f;
            cel2.z = 8f;
            cel2.h = statColor;
            table.c(cel2);

            cel2 = new PdfPCell(new Phrase(statments[0], cellFont, 0));
            cel2.u.g = 1;
            cel2.H(5);
            cel2.w = 2;
            cel2.x = 2;
            cel2.y = 8f;
            cel2.z = 8f;
            cel2.h = statColor;
            table.c(cel2);

            BaseColor baseColor = new BaseColor(Color.parseColor(BLACK));
            ChunkAttributes font1 = new ChunkAttributes(arialFont, 15, 0, baseColor);
            cel2 = new PdfPCell(new Phrase(statments[1], font1, 0));
            cel2.u.g = 1;
            cel2.H(5);
            cel2.w = 2;
            cel2.x = 2;
            cel2.y = 8f;
            cel2.z = 8f;
            cel2.h = statColor;
            table.c(cel2);

            // Entries 2, 3 and 4 must parse as doubles, or NumberFormatException ends the whole
            // PDF build. Entries 0 and 1 are printed as given.
            double api = Double.parseDouble(statments[2]);
            double api2 = Double.parseDouble(statments[3]);
            double api6 = Double.parseDouble(statments[4]);

            BaseColor baseColors = new BaseColor(Color.parseColor(GREEN));
            font1 = new ChunkAttributes(arialFont, 13, 1, baseColors);
            // A zero amount leaves its cell blank, but the cell is still added so the column count
            // holds. "-0" also equals 0.0 and is blanked. The balance in the last column is
            // printed even when zero.
            cel2 = (api == 0.0)
                    ? new PdfPCell(new Phrase("", font1, 0))
                    : new PdfPCell(new Phrase("" + numberFormat.format(api), font1, 0));
            cel2.u.g = 1;
            cel2.H(5);
            cel2.w = 2;
            cel2.x = 2;
            cel2.y = 8f;
            cel2.z = 8f;
            cel2.h = statColor;
            table.c(cel2);

            baseColors = new BaseColor(Color.parseColor("#D50000"));
            font1 = new ChunkAttributes(arialFont, 13, 1, baseColors);
            cel2 = (api2 == 0.0)
                    ? new PdfPCell(new Phrase("", font1, 0))
                    : new PdfPCell(new Phrase("" + numberFormat.format(api2), font1, 0));
            cel2.u.g = 1;
            cel2.H(5);
            cel2.w = 2;
            cel2.x = 2;
            cel2.y = 8f;
            cel2.z = 8f;
            cel2.h = statColor;
            table.c(cel2);

            ChunkAttributes font3 = new ChunkAttributes(arialFont, 13, 1, null);
            cel2 = new PdfPCell(new Phrase("" + numberFormat.format(api6), font3, 0));
            cel2.u.g = 1;
            cel2.H(5);
            cel2.w = 2;
            cel2.x = 2;
            cel2.y = 8f;
            cel2.z = 8f;
            cel2.h = statColor;
            table.c(cel2);
        }

        return table;
    }

    // جدول الإجماليات
    public static PdfPTable buildTotalsTable() throws DocumentException {
        // Builds the four-column totals table from summary[4] and summary[5], so generatePdf must
        // have set summary first.
        BaseColor totalColId = new BaseColor(Color.parseColor(WHITE));
        BaseColor totalColId2 = new BaseColor(Color.parseColor(MAIN));

        ChunkAttributes font = new ChunkAttributes(arialFont, 14, 1, totalColId2);

        PdfPTable tableTotal = new PdfPTable(4);
        tableTotal.s = 3;
        tableTotal.n = 100;
        tableTotal.J(new float[]{3.0f, 2.4f, 2.4f, 7.0f});

        tableTotal.E(1);
        tableTotal.h.H(1);
        tableTotal.h.u.g = 1;

        // The loaded font is not used. An IOException before the first cell skips all four header
        // cells, while the value row below still adds four.
        try {
            BaseFont.e("assets/fonts/arial.ttf", "Identity-H", false, false);

            PdfPCell cell = new PdfPCell(new Phrase("", font, 0));
            cell.G(3);
            cell.u.g = 1;
            cell.H(5);
            cell.h = totalColId;
            cell.F(4f);
            tableTotal.c(cell);

            cell = new PdfPCell(new Phrase("", font, 0));
            cell.G(3);
            cell.u.g = 1;
            cell.H(5);
            cell.h = totalColId;
            cell.F(4f);
            tableTotal.c(cell);

            cell = new PdfPCell(new Phrase("", font, 0));
            cell.G(3);
            cell.u.g = 1;
            cell.h = totalColId;
            cell.H(5);
            cell.F(4f);
            tableTotal.c(cell);

            cell = new PdfPCell(new Phrase("", font, 0));
            cell.G(3);
            cell.u.g = 1;
            cell.H(5);
            cell.F(4f);
            tableTotal.c(cell);
        } catch (IOException e) {
            e.printStackTrace();
        }

        double importentINCOME = Double.parseDouble(summary[4]);
        double importentexpens = Double.parseDouble(summary[5]);

        BaseColor totalBack = new BaseColor(221, 221, 221);

        PdfPCell cdel = new PdfPCell(new Phrase(IntentExtras.h(context, R.string.totle_process, new StringBuilder(" ")), font, 0));
        cdel.u.g = 1;
        cdel.H(5);
        cdel.w = 4;
        cdel.x = 4;
        cdel.y = 15f;
        cdel.z = 15f;
        cdel.h = totalBack;
        tableTotal.c(cdel);

        BaseColor baseColors = new BaseColor(Color.parseColor(GREEN));
        ChunkAttributes font1 = new ChunkAttributes(arialFont, 14, 1, baseColors);
        cdel = new PdfPCell(new Phrase("" + numberFormat.format(importentINCOME), font1, 0));
        cdel.u.g = 1;
        cdel.H(5);
        cdel.w = 4;
        cdel.x = 4;
        cdel.y = 15f;
        cdel.z = 15f;
        cdel.h = totalBack;
        tableTotal.c(cdel);

        baseColors = new BaseColor(Color.parseColor(RED2));
        font1 = new ChunkAttributes(arialFont, 14, 1, baseColors);
        cdel = new PdfPCell(new Phrase("" + numberFormat.format(importentexpens), font1, 0));
        cdel.u.g = 1;
        cdel.H(5);
        cdel.w = 4;
        cdel.x = 4;
        cdel.y = 15f;
        cdel.z = 15f;
        cdel.h = totalBack;

        tableTotal.c(cdel);

        cdel = new PdfPCell(new Phrase("", font1, 0));
        cdel.u.g = 1;
        cdel.H(5);
        cdel.w = 4;
        cdel.x = 4;
        cdel.y = 15f;
        cdel.z = 15f;
        cdel.h = totalBack;
        tableTotal.c(cdel);

        return tableTotal;
    }

    // الفوتر (الرصيد + التاريخ/الوقت)
    public static PdfPTable buildFooterTable() throws DocumentException {
        // Builds the one-column footer: the balance from summary[6] and summary[9], then the time
        // of generation.
        PdfPTable tableTotal = new PdfPTable(1);
        tableTotal.s = 3;
        tableTotal.n = 100;
        tableTotal.J(new float[]{13.5f});

        tableTotal.E(1);
        tableTotal.h.H(1);
        tableTotal.h.u.g = 1;

        try {
            BaseFont baseFont = BaseFont.e("assets/fonts/arial.ttf", "Identity-H", false, false);
            ChunkAttributes font = new ChunkAttributes(baseFont, 14, 0, null);
            BaseColor totalColId = new BaseColor(221, 221, 221);

            PdfPCell cell = new PdfPCell(new Phrase("", font, 0));
            cell.G(3);
            cell.u.g = 1;
            cell.H(5);
            cell.h = totalColId;
            cell.F(4f);
            tableTotal.c(cell);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // الرصيد السالب يظهر بالأحمر ومن دون إشارة الناقص
        String statues = summary[6];
        // Any "-" in the balance counts as negative, and every "-" is removed, so "-250" is shown
        // as 250 in red.
        BaseColor colorTypes = statues.contains("-")
                ? new BaseColor(Color.parseColor("#D50000"))
                : new BaseColor(Color.parseColor(GREEN));

        ChunkAttributes font3 = new ChunkAttributes(arialFont, 16, 1, colorTypes);

        PdfPCell cdel = new PdfPCell(
                new Phrase(AppUtils.m(
                        new StringBuilder("  ").append(statues.replace("-", "")).append(" "),
                        summary[9],
                        "  "
                ), font3, 0)
        );
        cdel.u.g = 1;
        cdel.H(5);
        cdel.w = 4;
        cdel.x = 4;
        cdel.y = 10f;
        cdel.z = 10f;

        tableTotal.c(cdel);

        // Day-month-year with a 12-hour clock and an AM/PM marker. Locale.ENGLISH keeps the marker
        // and digits in English whatever the device language.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);
        Date dateNow = Calendar.getInstance().getTime();

        cdel = new PdfPCell(new Phrase("" + dateFormat.format(dateNow)));
        cdel.u.g = 0;
        cdel.w = 4;
        cdel.x = 4;
        cdel.y = 2f;
        cdel.i = 0;

        tableTotal.c(cdel);

        return tableTotal;
    }

    // ثوابت العرض
    private static final String RED = "#9C2323";
    private static final String RED2 = "#F31606";
    private static final String BLACK = "#000000";
    private static final String YELLOW = "#FFED8A";
    private static final String GREEN = "#00C853";
    private static final String WHITE = "#ffffff";
    private static final String MAIN = "#323232";

    public static final BaseColor darkColor = new BaseColor(Color.parseColor(MAIN));

    public static String shopAddress;
    public static String shopAddressEnglish;
    public static String userNameEnglish;
    public static String userName;
    public static String userPhone;
    public static String userImage;
    /**
     * Filled by generatePdf and read by the build* methods. Calling those methods before
     * generatePdf has run leaves context and summary null, and overlapping generatePdf calls
     * overwrite each other's values.
     */
    public static String[] summary;

    public static List<String[]> records;

    public static Bitmap logo;
    public static Context context;

    public interface FileCallback {
        void onFileReady(File file);
    }
}
