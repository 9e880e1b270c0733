/*
 * Builds a PDF account statement and hands the finished file to the callback. createPdf stores its
 * context and the first entry of its second list in static fields, and reads the owner's name,
 * phone, addresses and picture from the "userInfo" preferences. It then adds five tables to the
 * document in order: a three-part heading, a title block, a five-column table of rows, a totals
 * table, and the table returned by buildSummaryTable. buildSummaryTable reads the static headerRow
 * and baseFont, so it only works once createPdf has set headerRow. All of these static fields keep
 * their values from one call to the next.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.DalnoNia.Debt.AcountsPuplice;
import com.DalnoNia.Debt.R;

import com.itextpdf.text.Element;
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

public final class PdfReportGenerator {
    /**
     * The second list passed to createPdf, kept as static state; only its first element is read,
     * as headerRow.
     */
    public static List<String[]> rows;
    /**
     * Summary values taken from rows.get(0). Indexes 0, 4, 5, 6 and 9 are read, so the array needs
     * at least ten entries, and entries 4 and 5 must parse as doubles.
     */
    public static String[] headerRow;
    public static Context context;
    /**
     * Overwritten only when the matching preference is present, so a value from an earlier call
     * stays. If none was ever set, the PDF shows the text null, because "" + null yields "null".
     */
    public static String userName;
    public static String userPhone;
    public static String userImage;
    public static String shopAddress;
    public static String shopAddressEnglish;
    public static String userNameEnglish;
    /**
     * Bitmap placed in the middle of the heading. createPdf clears it and then sets it from the
     * image load or from a drawable resource.
     */
    public static Bitmap logo;
    public static final BaseColor textColor = new BaseColor(Color.parseColor("#323232"));
    /**
     * US English grouping, so 1234.5 prints as "1,234.5" and 0.0 prints as "0".
     */
    public static final NumberFormat numberFormat;
    /**
     * Stays null if loading the font in the static block throws; the three Font constants below
     * are built from it either way.
     */
    public static final BaseFont baseFont;
    public static final Font titleFont;
    public static final Font headerFont;
    public static final Font smallFont;

    static {
        // The locals let each static final field be assigned exactly once after the try block,
        // whether or not font loading threw.
        NumberFormat numberFormat1 = null;
        BaseFont baseFont1 = null;
        try {
            numberFormat1 = NumberFormat.getInstance(new Locale("en", "US"));
            // Every font in this class comes from this same asset with the Identity-H encoding.
            baseFont1 = BaseFont.createFont("assets/fonts/arial.ttf", "Identity-H", false, false);
        } catch (DocumentException | IOException ex) {
            ex.printStackTrace();
        }
        numberFormat = numberFormat1;
        baseFont = baseFont1;
        // titleFont (13) is used for the first two columns of each row, headerFont (16) for the
        // names, and smallFont (12) for addresses and phones.
        titleFont = new Font(baseFont, 13f, 1, null);
        headerFont = new Font(baseFont, 16f, 1, null);
        smallFont = new Font(baseFont, 12f, 0, null);
    }

    /**
     * Builds the one-column closing table: an empty shaded header cell, a cell with the balance
     * from headerRow[6] joined with headerRow[9], and a cell with the time of generation. If
     * headerRow was never set, indexing it throws NullPointerException.
     */
    public static PdfPTable buildSummaryTable() throws DocumentException {
        PdfPTable table = new PdfPTable(1);
        table.horizontalAlignment = 3;
        table.widthPercentage = 100.0f;
        table.setWidths(new float[]{13.5f});
        table.setHeaderRows(1);
        table.defaultCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.defaultCell.style.borderMode = 1;

        // A font failure only skips the header cell; the balance and time cells are still added.
        try {
            BaseFont baseFont = BaseFont.createFont("assets/fonts/arial.ttf", "Identity-H", false, false);
            Font headerFont = new Font(baseFont, 14, 0, null);
            // RGB 221, 221, 221 is the light grey used for the shaded header and total cells in
            // this class.
            BaseColor backgroundColor = new BaseColor(221, 221, 221);

            PdfPCell headerCell = new PdfPCell(new Phrase("", headerFont, 0));
            headerCell.setVerticalAlignment(3);
            headerCell.style.borderMode = 1;
            headerCell.setHorizontalAlignment(5);
            headerCell.backgroundColor = backgroundColor;
            headerCell.setPadding(4);
            table.addCell(headerCell);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A negative balance is shown in red without its minus sign, otherwise in green
        String[] headerRow = PdfReportGenerator.headerRow;
        // Example: "-250" gives red and the text begins "  250 ", while "250" gives green with the
        // same text. replace removes every minus sign, not only a leading one.
        BaseColor positiveNumberColor = headerRow[6].contains("-")
                ? new BaseColor(Color.parseColor("#D50000"))
                : new BaseColor(Color.parseColor("#00C853"));
        // baseFont here is the static field, because the local variable of that name exists only
        // inside the try block above.
        Font positiveNumberFont = new Font(baseFont, 16, 1, positiveNumberColor);
        // This cell holds the balance text, not a date; joinText receives the padded balance,
        // headerRow[9] and a trailing double space.
        PdfPCell dateCell = new PdfPCell(new Phrase(AppUtils.joinText(
                new StringBuilder("  ").append(headerRow[6].replace("-", "")).append(" "),
                headerRow[9],
                "  "), positiveNumberFont, 0));
        dateCell.style.borderMode = 1;
        dateCell.setHorizontalAlignment(5);
        dateCell.paddingLeft = 4;
        dateCell.paddingRight = 4;
        dateCell.paddingTop = 10;
        dateCell.paddingBottom = 10;
        table.addCell(dateCell);

        // The time uses a 12-hour clock with an English AM/PM marker, formatted in the default
        // time zone.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);
        Date date = Calendar.getInstance().getTime();
        PdfPCell dateValueCell = new PdfPCell(new Phrase("" + dateFormat.format(date)));
        dateValueCell.style.borderMode = 0;
        dateValueCell.paddingLeft = 4;
        dateValueCell.paddingRight = 4;
        dateValueCell.paddingTop = 2;
        dateValueCell.borderWidth = 0;
        table.addCell(dateValueCell);
        return table;
    }

    /**
     * dataRows must hold one String[] per statement line with at least five entries, and entries 2
     * to 4 must parse as doubles. rows contributes only its first element. A null filePath throws
     * NullPointerException from equals itself, and an empty one throws the explicit exception
     * below.
     */
    public static void createPdf(Context context, PdfCallback callback, ArrayList dataRows, ArrayList rows, String filePath)
            throws IOException, InterruptedException, DocumentException {
        if (filePath.equals("")) {
            throw new NullPointerException("PDF File Name can't be null or blank. PDF File can't be created");
        } else {
            File file = new File(filePath);
            PdfReportGenerator.context = context;
            // A file already at the path is deleted, and the calling thread then pauses 50 ms; the
            // result of delete is not checked.
            if (file.exists()) {
                file.delete();
                Thread.sleep(50);
            }

            // Set before anything else reads them, because buildSummaryTable uses headerRow near
            // the end of this call.
            PdfReportGenerator.rows = rows;
            // On an empty list, get(0) throws IndexOutOfBoundsException before the output file is
            // opened.
            PdfReportGenerator.headerRow = (String[]) rows.get(0);
            SharedPreferences preferences = PdfReportGenerator.context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String userNameValue = preferences.getString("user_name", null);
            String userPhoneValue = preferences.getString("phone", null);
            // The country defaults to "0", which matches no case, so both switches below take
            // their default branches.
            String countryCode = preferences.getString("country", "0");
            String userImageValue = preferences.getString("imageUser", null);
            shopAddress = preferences.getString("adrees_shope", "");
            userNameEnglish = preferences.getString("user_nameEnglishe", "");
            shopAddressEnglish = preferences.getString("adrees_shope_englishe", "");
            // An empty English name falls back to a fixed label.
            if (userNameEnglish.length() <= 0) {
                userNameEnglish = "Dept Book";
            }

            // Without an English address the country name is derived from the dialling code
            if (shopAddressEnglish.length() <= 0) {
                // Every plus sign is removed before matching: "+964" becomes "964" and gives Iraq,
                // while an unknown code such as "44" gives the default.
                switch (countryCode.replace("+", "")) {
                    case "964":
                        shopAddressEnglish = "Iraq";
                        break;
                    case "20":
                        shopAddressEnglish = "Egypt";
                        break;
                    case "966":
                        shopAddressEnglish = "Saudi Arabia";
                        break;
                    case "967":
                        shopAddressEnglish = "Yemen";
                        break;
                    default:
                        shopAddressEnglish = "Saudi Arabia";
                }
            }

            // A placeholder address is replaced by the country's localized name
            if (shopAddress.contains("تطبيق")) {
                // The same code mapping as above, but with localized names from string resources.
                // The default case builds its text through SqlConcat.resourceText from the same
                // resource as the 966 case.
                switch (countryCode.replace("+", "")) {
                    case "964":
                        shopAddress = "" + PdfReportGenerator.context.getResources().getString(R.string.iraqe);
                        break;
                    case "20":
                        shopAddress = "" + PdfReportGenerator.context.getResources().getString(R.string.egyept);
                        break;
                    case "966":
                        shopAddress = PdfReportGenerator.context.getResources().getString(R.string.sudio_dafalute);
                        break;
                    case "967":
                        shopAddress = PdfReportGenerator.context.getResources().getString(R.string.yemen);
                        break;
                    default:
                        shopAddress = SqlConcat.resourceText(PdfReportGenerator.context, R.string.sudio_dafalute, new StringBuilder(""));
                }
            }

            // A missing preference keeps whatever an earlier call left in the field.
            if (userNameValue != null) {
                userName = userNameValue;
            }

            if (userPhoneValue != null) {
                userPhone = userPhoneValue;
            }

            // Unlike name and phone, userImage is overwritten even with null.
            userImage = userImageValue;
            Document document = new Document();
            // Page size and margins are fixed; no content is added before the writer is attached
            // and the document is opened below.
            document.setMargins(24, 24, 32, 32);
            document.setPageSize(PageSizes.A4);
            // This stream is closed in the finally block even if building the document throws, and
            // the callback further down runs only if every step succeeded.
            FileOutputStream outputStream = new FileOutputStream(filePath);
            try {
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            writer.setFullCompression();
            Object pageEvent = PdfPageEventHelper.DEFAULT;
            // The page event is registered before open(), so it is already attached when the first
            // page starts below.
            writer.setPageEvent(new PdfPageEventHelper(PdfReportGenerator.context));
            document.open();
            document.startPage();
            document.initializeDocument();
            document.beginContent();
            document.flushContent();
            // Heading: a one-column table that wraps a three-column table of equal widths. The
            // columns hold the English name, address and phone; then the logo; then the localized
            // name, address and phone.
            PdfPTable headerTable = new PdfPTable(1);
            headerTable.widthPercentage = 100.0f;
            PdfPTable innerTable = new PdfPTable(3);
            innerTable.widthPercentage = 100.0f;
            innerTable.setWidths(new float[]{4.0f, 4.0f, 4.0f});
            innerTable.defaultCell.borderWidth = 2;
            innerTable.defaultCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            innerTable.defaultCell.style.borderMode = 1;
            BaseColor borderColor = new BaseColor(221, 221, 221);
            PdfPCell nameCell = new PdfPCell();
            nameCell.setVerticalAlignment(3);
            nameCell.borderWidth = 0;
            // The English name, address and phone chunks set type to 2; the localized chunks in
            // shopCell further down leave type unset.
            TextChunk chunk = new TextChunk("" + userNameEnglish, headerFont);
            chunk.type = 2;
            nameCell.addElement(chunk);
            TextChunk shopAddressChunk = new TextChunk("" + shopAddressEnglish, smallFont);
            shopAddressChunk.type = 2;
            nameCell.addElement(shopAddressChunk);
            TextChunk userPhoneChunk = new TextChunk("" + userPhone, smallFont);
            userPhoneChunk.type = 2;
            nameCell.addElement(userPhoneChunk);
            nameCell.style.borderMode = 1;
            nameCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            innerTable.addCell(nameCell);
            // A stored image address loads the user's picture; otherwise a bundled logo is used
            if (userImage != null && userImage.length() > 7) {
                try {
                    // logo is cleared first so that a bitmap left from an earlier call is not
                    // reused. Only a value assigned to logo before the null check below keeps the
                    // user's picture.
                    logo = null;
                    ImageLoader.getInstance().load(userImage).into(new ImageLoadCallback());
                } catch (Exception e) {
                    // If starting the load throws, logo stays null.
                }
                // A load that threw, or a picture not handed over at once, gives the app logo
                // instead of the plain logo.
                if (logo == null) {
                    // The drawable is cast to BitmapDrawable, so a resource of any other drawable
                    // type throws ClassCastException.
                    logo = ((BitmapDrawable) ContextColors.getDrawable(context, R.drawable.logo_app)).getBitmap();
                }
            } else {
                logo = ((BitmapDrawable) ContextColors.getDrawable(context, R.drawable.logo)).getBitmap();
            }

            // The bitmap is re-encoded as PNG at quality 100, read back as a PDF image, and scaled
            // to fit within 130 wide by 70 high.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            logo.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            Image image = Image.fromBytes(byteArrayOutputStream.toByteArray());
            image.scaleToFit(130.0f, 70.0f);
            PdfPCell imageCell = new PdfPCell(image, false);
            imageCell.style.borderMode = 1;
            imageCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            imageCell.borderWidth = 0;
            innerTable.addCell(imageCell);

            // Mirrors nameCell using userName and the localized shopAddress, with horizontal
            // alignment set to Element.ALIGN_CENTER instead of Element.ALIGN_RIGHT.
            PdfPCell shopCell = new PdfPCell();
            shopCell.setVerticalAlignment(3);
            shopCell.borderWidth = 0;
            TextChunk userNameChunk = new TextChunk("" + userName, headerFont);
            shopCell.addElement(userNameChunk);
            TextChunk shopAddressChunk2 = new TextChunk("" + shopAddress, smallFont);
            shopCell.addElement(shopAddressChunk2);
            TextChunk userPhoneChunk2 = new TextChunk("" + userPhone, smallFont);
            shopCell.addElement(userPhoneChunk2);
            shopCell.style.borderMode = 1;
            shopCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            innerTable.addCell(shopCell);

            // The inner table sits inside a single padded cell with CellEvent(0), the same event
            // set on the statement title cell further down.
            PdfPCell containerCell = new PdfPCell(innerTable);
            containerCell.style.borderMode = 1;
            containerCell.setHorizontalAlignment(5);
            containerCell.borderWidth = 0;
            containerCell.setCellEvent(new CellEvent(0));
            containerCell.setPadding(5.0f);
            headerTable.addCell(containerCell);
            document.add(headerTable);

            // Title block of three columns with widths 3, 5 and 3. It holds an empty cell from
            // createHeaderCell(3), the statement title with headerRow[0], and the blank infoCell2.
            PdfPTable detailTable = new PdfPTable(3);
            detailTable.widthPercentage = 100.0f;
            detailTable.setWidths(new float[]{3.0f, 5.0f, 3.0f});
            detailTable.defaultCell.borderWidth = 15;
            detailTable.footerRows = 1;
            detailTable.defaultCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            detailTable.defaultCell.paddingBottom = 15;
            PdfPCell balanceCell = SqlConcat.createHeaderCell(3);
            balanceCell.style.borderMode = 1;
            balanceCell.borderWidth = 0;
            balanceCell.paddingTop = 25;
            balanceCell.style.useAscender = true;
            TextChunk balanceChunk = new TextChunk("", headerFont);
            balanceChunk.type = 2;
            balanceCell.addElement(balanceChunk);
            detailTable.addCell(balanceCell);

            Object defaultColor = BaseColor.WHITE;
            Color.parseColor("#323232");
            Font accountFont = new Font(baseFont, 16, 1, textColor);
            PdfPCell accountCell = SqlConcat.createHeaderCell(3);
            accountCell.style.borderMode = 1;
            accountCell.borderWidth = 0;
            accountCell.setCellEvent(new CellEvent(0));
            accountCell.setPadding(8.0f);
            accountCell.style.useAscender = true;
            // The title is the resource label followed by the account name in headerRow[0], each
            // preceded by a space.
            String accountLabel = " " + context.getResources().getString(R.string.acounte_statment) + " " + headerRow[0];
            TextChunk accountChunk = new TextChunk(accountLabel, accountFont);
            accountChunk.type = 1;
            accountChunk.spacingAfter = 4.0f;
            accountCell.addElement(accountChunk);
            TextChunk accountValueChunk = new TextChunk("", accountFont);
            accountValueChunk.type = 1;
            accountValueChunk.spacingAfter = 0.0f;
            accountCell.addElement(accountValueChunk);
            detailTable.addCell(accountCell);

            PdfPCell infoCell1 = new PdfPCell();
            infoCell1.setVerticalAlignment(3);
            infoCell1.style.borderMode = 1;
            infoCell1.setPadding(8.0f);
            infoCell1.borderWidth = 0;
            infoCell1.paddingTop = 10.0f;
            infoCell1.style.useAscender = true;
            infoCell1.addElement(new TextChunk("", accountFont));
            PdfPCell infoCell2 = new PdfPCell();
            infoCell2.setVerticalAlignment(3);
            infoCell2.style.borderMode = 1;
            infoCell2.setPadding(8.0f);
            infoCell2.borderWidth = 0;
            infoCell2.paddingTop = 10.0f;
            infoCell2.style.useAscender = true;
            detailTable.addCell(infoCell2);
            document.add(detailTable);

            // Row table with five columns of widths 3, 2.6, 2.6, 4.2 and 1.1: one row of captions,
            // then five cells for each entry of dataRows.
            PdfPTable headerRowTable = new PdfPTable(5);
            headerRowTable.horizontalAlignment = 3;
            headerRowTable.widthPercentage = 100.0f;
            headerRowTable.setWidths(new float[]{3.0f, 2.6f, 2.6f, 4.2f, 1.1f});
            headerRowTable.setHeaderRows(1);
            headerRowTable.defaultCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerRowTable.defaultCell.style.borderMode = 1;

            // The third and fourth captions append the texts stored under noteForHime and forHime,
            // falling back to string resources when those keys are absent.
            SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name_secpmd), 0);
            prefs.edit();
            // createFont is the first call in this block. If it throws, no caption cell is added,
            // and the data cells still fill complete five-cell rows.
            try {
                BaseFont arabicFont = BaseFont.createFont("assets/fonts/arial.ttf", "Identity-H", false, false);
                Font dateHeaderFont = new Font(arabicFont, 15, 1, BaseColor.BLACK);
                BaseColor headerBgColor = new BaseColor(Color.parseColor("#FFED8A"));

                PdfPCell cellNumber = new PdfPCell(new Phrase(context.getResources().getString(R.string.number), dateHeaderFont, 0));
                cellNumber.setVerticalAlignment(3);
                cellNumber.style.borderMode = 1;
                cellNumber.setHorizontalAlignment(5);
                cellNumber.backgroundColor = headerBgColor;
                cellNumber.paddingTop = 7;
                cellNumber.paddingBottom = 7;
                cellNumber.setPadding(4);
                headerRowTable.addCell(cellNumber);

                PdfPCell cellName = new PdfPCell(new Phrase(new StringBuilder("").append(context.getResources().getString(R.string.name)).toString(), dateHeaderFont, 0));
                cellName.setVerticalAlignment(3);
                cellName.style.borderMode = 1;
                cellName.setHorizontalAlignment(5);
                cellName.setPadding(4);
                cellName.paddingTop = 7;
                cellName.paddingBottom = 7;
                cellName.backgroundColor = headerBgColor;
                headerRowTable.addCell(cellName);

                PdfPCell cellNoteValue = new PdfPCell(new Phrase(" " + context.getResources().getString(R.string.balancve) + " " + prefs.getString("noteForHime", context.getResources().getString(R.string.for_hime)), dateHeaderFont, 0));
                cellNoteValue.setVerticalAlignment(3);
                cellNoteValue.style.borderMode = 1;
                cellNoteValue.setHorizontalAlignment(5);
                cellNoteValue.paddingTop = 7;
                cellNoteValue.paddingBottom = 7;
                cellNoteValue.backgroundColor = headerBgColor;
                cellNoteValue.setPadding(4);
                headerRowTable.addCell(cellNoteValue);

                PdfPCell cellForValue = new PdfPCell(new Phrase(" " + context.getResources().getString(R.string.balancve) + " " + prefs.getString("forHime", " " + context.getResources().getString(R.string.note_for_hime)), dateHeaderFont, 0));
                cellForValue.setVerticalAlignment(3);
                cellForValue.style.borderMode = 1;
                cellForValue.setHorizontalAlignment(5);
                cellForValue.paddingTop = 7;
                cellForValue.paddingBottom = 7;
                cellForValue.backgroundColor = headerBgColor;
                cellForValue.setPadding(4);
                headerRowTable.addCell(cellForValue);

                // The fifth caption is the balance label alone, padded with spaces.
                PdfPCell cellEmpty = new PdfPCell(new Phrase(" " + context.getResources().getString(R.string.balancve) + " ", dateHeaderFont, 0));
                cellEmpty.setVerticalAlignment(3);
                cellEmpty.style.borderMode = 1;
                cellEmpty.setHorizontalAlignment(5);
                cellEmpty.paddingTop = 7;
                cellEmpty.paddingBottom = 7;
                cellEmpty.backgroundColor = headerBgColor;
                cellEmpty.setPadding(4);
                headerRowTable.addCell(cellEmpty);
            } catch (IOException e) {
                e.printStackTrace();
            }

            BaseColor rowBgColor = new BaseColor(221, 221, 221);
            int rowCount = dataRows.size();
            // 0xFF00C853 is the int Color.parseColor("#00C853") returns, the same green as in
            // buildSummaryTable; 0xFFD50000 likewise matches "#D50000".
            BaseColor greenColor = new BaseColor(0xFF00C853);
            Font greenFont = new Font(baseFont, 15, 1, greenColor);
            BaseColor redColor = new BaseColor(0xFFD50000);
            Font redFont = new Font(baseFont, 15, 1, redColor);
            BaseColor blackColor = new BaseColor(0xFF000000);
            Font blackFont = new Font(baseFont, 15, 1, blackColor);

            // Each entry fills one row: entries 0 and 1 as plain text, 2 in green, 3 in red and 4
            // in black. Every cell has a white background.
            for (int i = 0; i < rowCount; i++) {
                BaseColor cellBgColor = BaseColor.WHITE;
                String[] rowData = (String[]) dataRows.get(i);

                PdfPCell dateCell = new PdfPCell(new Phrase(rowData[0], titleFont, 0));
                dateCell.style.borderMode = 1;
                dateCell.setHorizontalAlignment(5);
                dateCell.paddingLeft = 2.0f;
                dateCell.paddingRight = 2.0f;
                dateCell.paddingTop = 8.0f;
                dateCell.paddingBottom = 8.0f;
                dateCell.backgroundColor = cellBgColor;
                headerRowTable.addCell(dateCell);

                PdfPCell amountCell = new PdfPCell(new Phrase(rowData[1], titleFont, 0));
                amountCell.style.borderMode = 1;
                amountCell.setHorizontalAlignment(5);
                amountCell.paddingLeft = 2.0f;
                amountCell.paddingRight = 2.0f;
                amountCell.paddingTop = 8.0f;
                amountCell.paddingBottom = 8.0f;
                amountCell.backgroundColor = cellBgColor;
                headerRowTable.addCell(amountCell);

                // Double.parseDouble throws NumberFormatException on empty or non-numeric text and
                // NullPointerException on null, which ends the whole build.
                double debit = Double.parseDouble(rowData[2]);
                double credit = Double.parseDouble(rowData[3]);
                double balance = Double.parseDouble(rowData[4]);

                // Zero amounts are left blank
                PdfPCell debitCell = debit == 0.0
                        ? new PdfPCell(new Phrase("", greenFont, 0))
                        : new PdfPCell(new Phrase("" + numberFormat.format(debit), greenFont, 0));
                debitCell.style.borderMode = 1;
                debitCell.setHorizontalAlignment(5);
                debitCell.paddingLeft = 2.0f;
                debitCell.paddingRight = 2.0f;
                debitCell.paddingTop = 8.0f;
                debitCell.paddingBottom = 8.0f;
                debitCell.backgroundColor = cellBgColor;
                headerRowTable.addCell(debitCell);

                // Example: a credit of 0.0 gives an empty red cell, and 1500 gives "1,500". -0.0
                // also counts as zero.
                PdfPCell creditCell = credit == 0.0
                        ? new PdfPCell(new Phrase("", redFont, 0))
                        : new PdfPCell(new Phrase("" + numberFormat.format(credit), redFont, 0));
                creditCell.style.borderMode = 1;
                creditCell.setHorizontalAlignment(5);
                creditCell.paddingLeft = 2.0f;
                creditCell.paddingRight = 2.0f;
                creditCell.paddingTop = 8.0f;
                creditCell.paddingBottom = 8.0f;
                creditCell.backgroundColor = cellBgColor;
                headerRowTable.addCell(creditCell);

                // The balance is always printed, even when zero.
                PdfPCell balanceCellRow = new PdfPCell(new Phrase("" + numberFormat.format(balance), blackFont, 0));
                balanceCellRow.style.borderMode = 1;
                balanceCellRow.setHorizontalAlignment(5);
                balanceCellRow.paddingLeft = 2.0f;
                balanceCellRow.paddingRight = 2.0f;
                balanceCellRow.paddingTop = 8.0f;
                balanceCellRow.paddingBottom = 8.0f;
                balanceCellRow.backgroundColor = cellBgColor;
                headerRowTable.addCell(balanceCellRow);
            }
            // All rows go into this single table, which is added to the document once, after the
            // loop.
            document.add(headerRowTable);

            BaseColor summaryBgColor = new BaseColor(221, 221, 221);
            BaseColor headerTextColor = new BaseColor(Color.parseColor("#323232"));
            Font summaryFont = new Font(baseFont, 16, 1, headerTextColor);

            // Totals table of four columns: a row of four empty captions, then the total label,
            // headerRow[4] in green, headerRow[5] in red and a blank shaded cell.
            PdfPTable headerTable2 = new PdfPTable(4);
            headerTable2.horizontalAlignment = 3;
            headerTable2.widthPercentage = 100.0f;
            headerTable2.setWidths(new float[]{3.0f, 2.6f, 2.6f, 5.3f});
            headerTable2.setHeaderRows(1);
            headerTable2.defaultCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerTable2.defaultCell.style.borderMode = 1;

            try {
                BaseFont headerBaseFont = BaseFont.createFont("assets/fonts/arial.ttf", "Identity-H", false, false);

                PdfPCell summaryCell1 = new PdfPCell(new Phrase("", summaryFont, 0));
                summaryCell1.setVerticalAlignment(3);
                summaryCell1.style.borderMode = 1;
                summaryCell1.setHorizontalAlignment(5);
                summaryCell1.backgroundColor = summaryBgColor;
                summaryCell1.setPadding(4);
                headerTable2.addCell(summaryCell1);

                PdfPCell summaryCell2 = new PdfPCell(new Phrase("", summaryFont, 0));
                summaryCell2.setVerticalAlignment(3);
                summaryCell2.style.borderMode = 1;
                summaryCell2.setHorizontalAlignment(5);
                summaryCell2.backgroundColor = summaryBgColor;
                summaryCell2.setPadding(4);
                headerTable2.addCell(summaryCell2);

                PdfPCell summaryCell3 = new PdfPCell(new Phrase("", summaryFont, 0));
                summaryCell3.setVerticalAlignment(3);
                summaryCell3.style.borderMode = 1;
                summaryCell3.backgroundColor = summaryBgColor;
                summaryCell3.setHorizontalAlignment(5);
                summaryCell3.setPadding(4);
                headerTable2.addCell(summaryCell3);

                // Unlike the other three captions, this one gets no background colour.
                PdfPCell summaryCell4 = new PdfPCell(new Phrase("", summaryFont, 0));
                summaryCell4.setVerticalAlignment(3);
                summaryCell4.style.borderMode = 1;
                summaryCell4.setHorizontalAlignment(5);
                summaryCell4.setPadding(4);
                headerTable2.addCell(summaryCell4);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // These values are parsed outside any try block, so a non-numeric total aborts the
            // build in the same way as a bad row value.
            double totalDebit = Double.parseDouble(headerRow[4]);
            double totalCredit = Double.parseDouble(headerRow[5]);

            BaseColor totalLabelColor = new BaseColor(0xFF000000);
            Font totalLabelFont = new Font(baseFont, 15, 1, totalLabelColor);
            // The label comes from SqlConcat.resourceText with R.string.totle_process and a
            // builder holding a single space.
            String totalLabel = SqlConcat.resourceText(PdfReportGenerator.context, R.string.totle_process, new StringBuilder(" "));
            PdfPCell totalLabelCell = new PdfPCell(new Phrase(totalLabel, totalLabelFont, 0));
            totalLabelCell.style.borderMode = 1;
            totalLabelCell.setHorizontalAlignment(5);
            totalLabelCell.paddingLeft = 4.0f;
            totalLabelCell.paddingRight = 4.0f;
            totalLabelCell.paddingTop = 15.0f;
            totalLabelCell.paddingBottom = 15.0f;
            totalLabelCell.backgroundColor = summaryBgColor;
            headerTable2.addCell(totalLabelCell);

            BaseColor totalDebitColor = new BaseColor(0xFF00C853);
            Font totalDebitFont = new Font(baseFont, 16, 1, totalDebitColor);
            PdfPCell totalDebitCell = new PdfPCell(new Phrase("" + numberFormat.format(totalDebit), totalDebitFont, 0));
            totalDebitCell.style.borderMode = 1;
            totalDebitCell.setHorizontalAlignment(5);
            totalDebitCell.paddingLeft = 4.0f;
            totalDebitCell.paddingRight = 4.0f;
            totalDebitCell.paddingTop = 15.0f;
            totalDebitCell.paddingBottom = 15.0f;
            totalDebitCell.backgroundColor = summaryBgColor;
            headerTable2.addCell(totalDebitCell);

            BaseColor totalCreditColor = new BaseColor(0xFFD50000);
            Font totalCreditFont = new Font(baseFont, 16, 1, totalCreditColor);
            PdfPCell totalCreditCell = new PdfPCell(new Phrase("" + numberFormat.format(totalCredit), totalCreditFont, 0));
            totalCreditCell.style.borderMode = 1;
            totalCreditCell.setHorizontalAlignment(5);
            totalCreditCell.paddingLeft = 4.0f;
            totalCreditCell.paddingRight = 4.0f;
            totalCreditCell.paddingTop = 15.0f;
            totalCreditCell.paddingBottom = 15.0f;
            totalCreditCell.backgroundColor = summaryBgColor;
            headerTable2.addCell(totalCreditCell);

            BaseColor finalBgColor = new BaseColor(221, 221, 221);
            // The final cell reuses the red total font, but its text is empty.
            PdfPCell finalCell = new PdfPCell(new Phrase("", totalCreditFont, 0));
            finalCell.style.borderMode = 1;
            finalCell.setHorizontalAlignment(5);
            finalCell.paddingLeft = 4.0f;
            finalCell.paddingRight = 4.0f;
            finalCell.paddingTop = 15.0f;
            finalCell.paddingBottom = 15.0f;
            finalCell.backgroundColor = finalBgColor;
            headerTable2.addCell(finalCell);

            document.add(headerTable2);
            // Built last, so it reads the headerRow assigned at the start of this call.
            document.add(buildSummaryTable());

            // Four TextChunk(0) elements are appended after the closing table.
            for (int i = 0; i < 4; i++) {
                TextChunk spacer = new TextChunk(0);
                document.add(spacer);
            }

            // The document is closed before the writer. An exception from writer.close() is caught
            // and dropped, so the callback still runs.
            document.close();
            try {
                writer.close();
            } catch (Exception e) {
                e.toString();
            }
            } finally {
                outputStream.close();
            }

            // The callback is cast to AcountsPuplice, so any other PdfCallback implementation
            // throws ClassCastException; a null callback skips sharing.
            if (callback != null) {
                ((AcountsPuplice) callback).sharePdfFile(file);
            }
        }
    }

    /**
     * Marker interface with no methods; createPdf expects its instance to be an AcountsPuplice.
     */
    public interface PdfCallback {
    }
}
