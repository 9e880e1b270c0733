/*
 * Binds a list of AccountRecord2 entries to RecyclerView rows. The row layout is chosen from the
 * class name of the hosting context, and each row is filled from its record plus lookups in the
 * typeAcount and acountClient tables. onCreateViewHolder reads the highest id in acount_details
 * and fetches a SelectionViewModel from the host activity. Bound rows hand clicks to separate
 * listener classes that receive this adapter. Selection state lives in selectedItems and the
 * selection flag, and toggleSelection publishes the selected count. A PDF handed back through
 * onFileReady is then sent or opened by sharePdf, depending on shareMode.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.R;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import unnamed.AppUtils;
import androidx.core.content.ContextCompat;
import unnamed.AccountRecord2;
import unnamed.SelectionViewModel;
import unnamed.StringHelper;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

/**
 * RecyclerView adapter that displays a scrollable list of transaction records.
 * Supports a selection mode and sharing of a PDF statement.
 */
public final class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder>
        implements DebtStatementPdf.FileCallback {

    /** Used to verify the app package name hasn't been tampered with. */
    public final String packagePrefix = "GlopalAp";
    /**
     * Joined after "com." with packagePrefix in onCreateViewHolder; the result must equal the
     * running package name or the process exits.
     */
    public final String packageSuffix = "ps.Debt";

    /**
     * In sharePdf, 1 sends the file through an ACTION_SEND chooser; any other value opens it with
     * ACTION_VIEW.
     */
    public int shareMode = 0;
    /**
     * Constructor argument used for database helpers, SessionManager, file paths and starting
     * activities.
     */
    public final Context context;
    /**
     * Replaced by a new SessionManager on every onCreateViewHolder call.
     */
    public SessionManager licenseChecker;
    public final int licenseLevel = 4;
    /**
     * Accumulates each bound record's total in onBindViewHolder, truncated to int; it grows on
     * every bind, including rebinds of a row already seen.
     */
    public int runningTotal = 0;
    /**
     * Assigned in onCreateViewHolder, which always runs before the first bind that formats amounts
     * with it.
     */
    public NumberFormat numberFormat;
    public final LayoutInflater inflater;
    /**
     * The list passed to the constructor, kept by reference; positions and getItemCount index into
     * it directly.
     */
    public final ArrayList<AccountRecord2> items;
    /**
     * Records currently selected; add, remove and contains match entries through AccountRecord2
     * equality.
     */
    public final ArrayList<AccountRecord2> selectedItems;
    /**
     * Highest id in acount_details as of the latest onCreateViewHolder; 0 when the query returns
     * no row.
     */
    public int maxId = 0;
    /**
     * Taken from the host activity's ViewModelStore, so every holder creation returns the same
     * instance the activity's other users see.
     */
    public SelectionViewModel viewModel;
    /**
     * Gates the one-time preference check in onBindViewHolder; it becomes 1 after the first bind
     * and stays there.
     */
    public int loadCount = 0;
    /**
     * Fully qualified class name of the inflater's context; it is re-read on each create and bind
     * and decides layout and coloring.
     */
    public String activityName;
    /**
     * May be null; AccountViewHolder.onClick calls it only when set, always passing action type 1.
     */
    public ActionListener listener;
    /**
     * Compared with the highest acount_details id in the one-time preference check.
     */
    public final int EDIT_MENU_THRESHOLD = 50;
    public String extraText = "";
    /**
     * Result holder for getCurrencyName, cleared to "" at the start of each call.
     */
    public String currencyName = "";
    public boolean allSelected = false;
    /**
     * When true, every bound row is drawn as selected, whatever selectedItems holds.
     */
    public boolean selection = false;

    /**
     * Callback interface for clicks on a list row.
     */
    public interface ActionListener {
        /**
         * position comes from getAdapterPosition, which is RecyclerView.NO_POSITION (-1) when the
         * holder has no current position.
         */
        void onItemAction(int position, int actionType);
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read before inflating because the layout choice below depends on which screen hosts the
        // list.
        activityName = inflater.getContext().getClass().getName();
        // Compares the running package name with the name built from "com." + packagePrefix +
        // packageSuffix. On any other package name the status is set to 0 and the process ends.
        if (!inflater.getContext().getPackageName().equals("com." + packagePrefix + packageSuffix)) {
            licenseChecker.setStatus(0);
            System.exit(0);
        }

        // The US English locale gives comma grouping and a period decimal, e.g. 1234.5 becomes
        // "1,234.5".
        numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
        licenseChecker = new SessionManager(context);
        SQLiteDatabase db = new DebtDatabaseHelper(context).getReadableDatabase();
        View view = null;
        // MAX over an empty table still yields one row, holding NULL.
        Cursor cursor = db.rawQuery("SELECT Max (id) from acount_details", null);
        maxId = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        try {
            // Inflation errors are passed to AppUtils.reportError rather than thrown.
            if (!TextUtils.isEmpty(activityName)) {
                // Dailay_acount gets single_row_acountess and AllAcountesCliente gets
                // row_all_acountes; any other host falls back to single_row_acountess.
                switch (activityName) {
                    case "com.DalnoNia.Debt.AllAcountes.Dailay_acount":
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_acountess, parent, false);
                        break;
                    case "com.DalnoNia.Debt.AllAcountes.AllAcountesCliente":
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_acountes, parent, false);
                        break;
                    default:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_acountess, parent, false);
                        break;
                }
            }
        } catch (Exception e) {
            AppUtils.reportError("", e, inflater.getContext(), 0);
        }
        // The cast requires the inflater's context to be a FragmentActivity, otherwise a
        // ClassCastException is thrown.
        FragmentActivity fragmentActivity = (FragmentActivity) inflater.getContext();
        viewModel = new ViewModelProvider(
                fragmentActivity.getViewModelStore(),
                fragmentActivity.getDefaultViewModelProviderFactory())
                .get(SelectionViewModel.class);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AccountViewHolder holder, int position) {
        Context context = inflater.getContext();
        new DebtDatabaseHelper(context);
        final AccountRecord2 currentItem = items.get(position);
        // Used only for the sign test below: a negative balance such as -250.0 becomes "-250.0",
        // and its "-" selects red.
        String balanceStr = String.valueOf(currentItem.balance);
        int categoryType = currentItem.typeId;
        double previousBalance = runningTotal;
        // Example: with runningTotal 100 and total 25.7, the sum 125.7 is cast to 125.
        runningTotal = (int) (previousBalance + currentItem.total);
        activityName = inflater.getContext().getClass().getName();
        if (!TextUtils.isEmpty(activityName)) {
            // On the daily screen the sign also sets C's label text and color, and z is hidden
            // when details is empty; other screens only color A.
            if (activityName.equals("com.DalnoNia.Debt.AllAcountes.Dailay_acount")) {
                if (balanceStr.contains("-")) {
                    holder.A.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.Red));
                    holder.C.setText(inflater.getContext().getResources().getString(R.string.note_for_hime));
                    holder.C.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.Red));
                    holder.z.setVisibility(currentItem.details.length() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    holder.A.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.colorgreen));
                    holder.C.setText(inflater.getContext().getResources().getString(R.string.for_hime));
                    holder.C.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.colorgreen));
                    holder.z.setVisibility(currentItem.details.length() > 0 ? View.VISIBLE : View.GONE);
                }
            } else {
                holder.A.setTextColor(balanceStr.contains("-") ?
                        ContextCompat.getColor(inflater.getContext(), R.color.Red) :
                        ContextCompat.getColor(inflater.getContext(), R.color.colorgreen));
            }
        }
        try {
            // Every matching row whose status is "1" overwrites D, so the last active match wins;
            // with no active match, D keeps whatever text the recycled view already had.
            String sql = "select * from typeAcount where id ='" + categoryType + "'   ";
            Cursor cursor = new DebtDatabaseHelper(inflater.getContext()).getReadableDatabase().rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("status")).equals("1")) {
                        holder.D.setText("" + cursor.getString(cursor.getColumnIndexOrThrow("category_name")));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            AppUtils.reportError("item tables is ", e, inflater.getContext(), 0);
        }

        try {
            // Same pattern as the category lookup, but it writes the client's acount_name into E.
            String sql = "select * from acountClient where id ='" + currentItem.clientId + "'   ";
            Cursor cursor = new DebtDatabaseHelper(inflater.getContext()).getReadableDatabase().rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("status")).equals("1")) {
                        holder.E.setText("" + cursor.getString(cursor.getColumnIndexOrThrow("acount_name")));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            AppUtils.reportError("item tables is ", e, inflater.getContext(), 0);
        }

        if (categoryType == 1) {
            holder.x.setText(currentItem.date + "");
            // Drops the first 11 characters of dateTime, so a 10-character date followed by a
            // space leaves just the time part.
            holder.y.setText("" + currentItem.dateTime.substring(11));
            holder.z.setText("" + currentItem.details);
            // The balance goes through BigDecimal, is formatted with grouping, and has its minus
            // stripped: -1500.5 shows as "1,500.5", and the sign is carried by A's color instead.
            holder.A.setText(numberFormat.format(new BigDecimal("" + currentItem.balance)).replace("-", ""));
            // The sign of total picks w's color; the text itself is always shown without a minus.
            if (currentItem.total < 0.0) {
                holder.w.setText(numberFormat.format(new BigDecimal(currentItem.total + "")).replace("-", ""));
                holder.w.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.Red));
            } else {
                holder.w.setText(numberFormat.format(new BigDecimal(currentItem.total + "")).replace("-", ""));
                holder.w.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.colorgreen));
            }
        } else {
            holder.x.setText(currentItem.date + "");
            holder.y.setText("" + currentItem.dateTime.substring(11));
            holder.z.setText("" + currentItem.details);
            holder.A.setText(numberFormat.format(new BigDecimal("" + currentItem.balance)).replace("-", ""));
            if (currentItem.total < 0.0) {
                holder.w.setText(numberFormat.format(new BigDecimal(currentItem.total + "")).replace("-", ""));
                holder.w.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.Red));
            } else {
                holder.w.setText(numberFormat.format(new BigDecimal(currentItem.total + "")).replace("-", ""));
                holder.w.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.colorgreen));
            }
        }

        // B shows the record id.
        holder.B.setText(StringHelper.appendToString(new StringBuilder(), currentItem.id, ""));
        // Fresh listeners are attached on each bind, each holding this adapter and the holder so
        // they act on the row's current state.
        holder.F.setOnClickListener(new SharePdfClickListener(this, currentItem, holder));

        holder.G.setOnClickListener(new EditOptionClickListener(this, holder));

        // Runs only on the first bind of this adapter instance.
        if (loadCount == 0) {
            loadCount++;
            Context ctx = this.context;
            SQLiteDatabase db = new DebtDatabaseHelper(ctx).getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT Max (id) from acount_details", null);
            int maxId = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            SessionManager sessionManager = new SessionManager(ctx);

            // When SessionManager's status is not 4 and maxId is non-negative, idVoice in the
            // maxValueVoice preferences is set to false; the blocks below write that same value.
            if (sessionManager.getStatus() != 4 && maxId >= 0) {
                SharedPreferences.Editor editor = ctx.getSharedPreferences("maxValueVoice", 0).edit();
                editor.putBoolean("idVoice", false);
                editor.apply();
            }
            if (sessionManager.getStatus() != 4 && maxId >= 0) {
                SharedPreferences.Editor editor = ctx.getSharedPreferences("maxValueVoice", 0).edit();
                editor.putBoolean("idVoice", false);
                editor.apply();
            }
            // Same write, limited to a highest id of at least EDIT_MENU_THRESHOLD (50).
            if (sessionManager.getStatus() != 4 && maxId >= EDIT_MENU_THRESHOLD) {
                SharedPreferences.Editor editor = ctx.getSharedPreferences("maxValueVoice", 0).edit();
                editor.putBoolean("idVoice", false);
                editor.apply();
            }
        }

        holder.itemView.setOnLongClickListener(new RowLongClickListener(this, holder));

        holder.itemView.setOnClickListener(new RowClickListener(this, holder));

        // Selection visuals come from the adapter-wide selection flag and selectedItems, so a
        // recycled holder never keeps another row's highlight. Rows toggled through
        // toggleSelection are redrawn from selectedItems on rebind.
        if (!selection && !selectedItems.contains(currentItem)) {
            holder.H.setVisibility(View.GONE);
            holder.G.setVisibility(View.VISIBLE);
            // Unselected rows use the ARGB color #E1EFEFF4 (alpha E1); selected rows use the
            // opaque #1A237E, the same colors toggleSelection applies.
            holder.itemView.setBackgroundColor(Color.parseColor("#E1EFEFF4"));
        } else {
            holder.H.setVisibility(View.VISIBLE);
            holder.G.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(Color.parseColor("#1A237E"));
        }
    }

    /**
     * Builds DeptPdf.pdf inside the app's external Documents directory, so each statement reuses
     * one fixed path. If getExternalFilesDir returns null, File(null, name) yields the bare
     * relative name.
     */
    public static String getPdfPath(AccountListAdapter adapter) {
        ContextWrapper contextWrapper = new ContextWrapper(adapter.context);
        File pdfDir = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File pdfFile = new File(pdfDir, "DeptPdf.pdf");
        return pdfFile.getPath();
    }

    /**
     * Returns a raw list holding one array of five column keys that serves as the header row.
     */
    public static ArrayList getHeaders(AccountListAdapter adapter) {
        ArrayList headers = new ArrayList();
        headers.add(new String[]{"date", "pnForhime", "pforHime", "balence", "countBalence"});
        return headers;
    }

    /**
     * Looks up the name of a currency with the given id whose status is '1'; if several rows
     * match, the last one read wins, and failures are reported and leave "".
     */
    public final String getCurrencyName(int id){
        try {
            currencyName = "";
            DebtDatabaseHelper dbHelper = new DebtDatabaseHelper(context);
            String query = "select * from curency where id='"+id+"' and status='1'";
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            if(cursor.moveToFirst()){
                do {
                    currencyName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                }while (cursor.moveToNext());
            }
            cursor.close();

        }catch (Exception e){
            AppUtils.reportError("item  ", e, context, 0);
        }
        // With no active match, currencyName is returned as "".
        return currencyName;
    }
    /**
     * Returns a raw list holding one 12-element array: col1 to col3, the nav_header_title string,
     * col4 three times, col5, "0", col6 wrapped by StringHelper.join with "( " and " )", then col7
     * and col8.
     */
    public static ArrayList buildRow2(AccountListAdapter adapter, String col1, String col2, String col3, String col4, String col5, String col6, String col7, String col8) {
        ArrayList row = new ArrayList();
        row.add(new String[]{
                col1, col2, col3, adapter.context.getString(R.string.nav_header_title),
                col4, col4, col4, col5, "0", StringHelper.join("( ", col6, " )"), col7, col8});
        return row;
    }

    /**
     * Uses H's visibility as the row's current state: a hidden H means unselected, so the item is
     * added, otherwise it is removed. The new count is then posted as a string through the view
     * model.
     */
    public static void toggleSelection(AccountListAdapter adapter, AccountViewHolder holder) {
        int pos = holder.getAdapterPosition();
        AccountRecord2 item = adapter.items.get(pos);
        if (holder.H.getVisibility() == View.GONE) {
            holder.H.setVisibility(View.VISIBLE);
            holder.G.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(Color.parseColor("#1A237E"));
            adapter.selectedItems.add(item);
        } else {
            holder.H.setVisibility(View.GONE);
            holder.G.setVisibility(View.VISIBLE);
            holder.G.setClickable(true);
            holder.itemView.setBackgroundColor(Color.parseColor("#E1EFEFF4"));
            adapter.selectedItems.remove(item);
        }
        adapter.viewModel.selectedCount.setValue(String.valueOf(adapter.selectedItems.size()));
    }

    public final void sharePdf(File pdfFile) {
        Objects.toString(pdfFile);
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app; getUriForFile throws IllegalArgumentException for files outside
        // its configured paths.
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pdfFile);
        Objects.toString(fileUri);
        if (shareMode == 1) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // If the file does not exist, nothing is sent and no message is shown.
                if (pdfFile.exists()) {
                    intent.setType("application/pdf");
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            inflater.getContext().getResources().getString(R.string.share_pdf_message) + "pdf");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            inflater.getContext().getResources().getString(R.string.share_pdf_message));
                    // setPackage limits the intent to one fixed target package before the chooser
                    // is built.
                    try {
                        intent.setPackage("com.whatsapp.w4b");
                    } catch (Exception e) {
                        try {
                            intent.setPackage("com.whatsapp");
                        } catch (Exception e2) {
                            Toast.makeText(context,
                                    "" + inflater.getContext().getResources().getString(R.string.whatsaap_no_suport),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                    context.startActivity(Intent.createChooser(intent,
                            inflater.getContext().getResources().getString(R.string.share_pdf_message) + " pdf "));
                }
            } catch (Exception e) {
                e.toString();
            }
        } else {
            // The ClipData and the grant flags let the receiving viewer read the content URI; when
            // no app handles PDFs, ActivityNotFoundException produces the toast below.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClipData(ClipData.newRawUri("", fileUri));
            intent.setDataAndType(fileUri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "There is no app to load corresponding PDF", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * DebtStatementPdf.FileCallback entry point: it sends or opens the file first, then shows the
     * success toast after sharePdf returns.
     */
    @Override
    public void onFileReady(File file) {
        sharePdf(file);
        Toast.makeText(context,
                "" + context.getResources().getString(R.string.create_file_sucescess),
                Toast.LENGTH_SHORT).show();
    }

    /** ViewHolder holding all UI references for a single transaction row. */
    public final class AccountViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public final TextView x;
        public final TextView y;
        public final TextView w;
        public final TextView z;
        public final TextView A;
        public final TextView B;
        public final TextView C;
        public final TextView D;
        public final TextView E;
        public final LinearLayout F;
        public final LinearLayout G;
        public final LinearLayout H;

        @Override
        public void onClick(View v) {
            ActionListener actionListener = listener;
            if (actionListener != null) {
                actionListener.onItemAction(getAdapterPosition(), 1);
            }
        }

        /**
         * Looks up every view once per holder, so all the ids must exist in whichever layout
         * onCreateViewHolder inflated; the root view's click goes to onClick.
         */
        public AccountViewHolder(View view) {
            super(view);
            x = view.findViewById(R.id.acounte_date_detailes);
            y = view.findViewById(R.id.acounte_time_detailes);
            w = view.findViewById(R.id.total_palence_detailes);
            z = view.findViewById(R.id.acounte_detailes_detailes);
            A = view.findViewById(R.id.balence_detailes);
            B = view.findViewById(R.id.id_number_acaount);
            C = view.findViewById(R.id.type_process);
            D = view.findViewById(R.id.ttoe_acount);
            E = view.findViewById(R.id.type_name_client);
            F = view.findViewById(R.id.share_pdf);
            G = view.findViewById(R.id.edit_option_oprations);
            H = view.findViewById(R.id.checkbox);
            view.setOnClickListener(this);
        }
    }

    /**
     * Reads the shared list live, so callers that change it must notify the adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps recordList by reference and starts with an empty selection; numberFormat, viewModel
     * and maxId are filled later, in onCreateViewHolder.
     */
    public AccountListAdapter(Context context, ArrayList<AccountRecord2> recordList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        items = recordList;
        selectedItems = new ArrayList<>();
    }
}
