package com.DalnoNia.Debt.AllAcountes;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.DalnoNia.Debt.PhoneAuthActivity;
import com.DalnoNia.Debt.R;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import unnamed.AccountRecord2;
import unnamed.AppUtils;
import unnamed.CurrencyItem;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;
import unnamed.PreferencesHelper;

@SuppressWarnings("deprecation")
public class Dailay_acount extends AppCompatActivity implements AccountsAdapter.ActionListener, DebtStatementPdf.FileCallback {
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 123;
    private static final int PERMISSION_REQUEST_CODE = 2296;

    public Dialog addAccountDialog;
    public DatePickerDialog datePickerDialog;
    public final DebtDatabaseHelper database = new DebtDatabaseHelper(this);
    public AccountsAdapter accountAdapter;
    public ArrayList<AccountRecord2> accountList2;

    public TextView balanceText;
    public SweetAlertDialog progressDialog;

    public String accountName2 = "";
    public String phoneNumber = "";
    public String phoneNumber2 = "";
    public double totalBalance = 0.0;
    public double totalCredit = 0.0;
    public double totalDebit = 0.0;
    public String balanceLabel = "";
    public TextView balanceNotForHimeText;
    public TextView balanceForHimeText;
    public int totalPieces = 0;
    public NumberFormat numberFormat;
    public SessionManager sessionManager;

    /**
     * Stores the mode before any work so it is set even when generation fails below. The progress
     * dialog shown here is hidden again by buildReportRows.
     */
    public final void exportPdf(int exportMode) {
        this.exportMode = exportMode;
        Toast.makeText(this, "" + getResources()
                .getString(R.string.weatite), Toast.LENGTH_SHORT).show();
        this.progressDialog.getProgressHelper().setBarColor(Color.parseColor("#cca31f"));
        this.progressDialog.setTitleText(getResources().getString(R.string.weatite));
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
        Environment.getExternalStorageDirectory().getPath();
        ContextWrapper contextWrapper = new ContextWrapper(this);
        String path = new File(contextWrapper.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "DeptPdf").getPath();
        File folder = new File(path);
        if (!folder.exists()) {
            boolean mkdirs = folder.mkdirs();
        }
        // Slashes are dropped from the account name so it cannot add directory levels to the
        // output path.
        String str = new File(new ContextWrapper(this).getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "DeptPdf").getPath()
                + getResources().getString(R.string.acounte_statment) + " " + this.accountName2.replace("/", "") + ".pdf";
        try {
            DebtStatementPdf.generatePdf(this, this, (ArrayList<String[]>) buildReportRows(), buildReportHeader(), str);
        } catch (Exception e) {
            this.progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.no_create_sucsess) + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one row per entry as date, display name, credit, debit, balance, note. Minus signs
     * are stripped, so every column shows a magnitude. For example, amount -250.0 gives credit
     * "0.0" and debit "250.0".
     */
    public final List<String[]> buildReportRows() {
        String accountType = "";
        int size = this.accountList2.size();
        DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(this);
        ArrayList<String[]> reportRows = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Negative amounts go to the debit column, the rest to the credit column
            double credit;
            double debit;
            // The sign is read from the text form, so -0.0 ("-0.0") also counts as a debit.
            if (String.valueOf(this.accountList2.get(i).amount).contains("-")) {
                credit = 0.0d;
                debit = this.accountList2.get(i).amount;
            } else {
                credit = this.accountList2.get(i).amount;
                debit = 0.0d;
            }
            try {
                Cursor typeCursor = databaseHelper.getReadableDatabase()
                        .rawQuery("select * from typeAcount where id =?", new String[]{"" + this.accountList2.get(i).typeId});
                // Only a type row with status "1" supplies the type name.
                if (typeCursor.moveToFirst()) {
                    do {
                        if (typeCursor.getString(typeCursor.getColumnIndexOrThrow("status")).equals("1")) {
                            accountType = "" + typeCursor.getString(typeCursor.getColumnIndexOrThrow("category_name"));
                            break;
                        }
                    } while (typeCursor.moveToNext());
                }
                typeCursor.close();
            } catch (Exception e2) {
                e2.toString();
            }
            try {
                Cursor clientCursor = databaseHelper.getReadableDatabase()
                        .rawQuery("select * from acountClient where id =?", new String[]{"" + this.accountList2.get(i).clientId});
                // An entry is added to the report only when its client has a row with status "1".
                // Entries without one are left out.
                if (clientCursor.moveToFirst()) {
                    do {
                        if (clientCursor.getString(clientCursor.getColumnIndexOrThrow("status")).equals("1")) {
                            String accountDisplayName;
                            // When accountTypeId2 is 0, the type name is shown too, as "( type ,
                            // name )  description". Otherwise the row reads "name /description".
                            if (this.accountTypeId2 == 0) {
                                accountDisplayName = "( " + accountType + " , " + clientCursor.getString(clientCursor.getColumnIndexOrThrow("acount_name")) + " )  " + this.accountList2.get(i).description;
                            } else {
                                accountDisplayName = clientCursor.getString(clientCursor.getColumnIndexOrThrow("acount_name")) + " /" + this.accountList2.get(i).description;
                            }
                            // Dates are shown with "/" in place of "-".
                            reportRows.add(new String[]{this.accountList2.get(i).date.replace("-", "/"), accountDisplayName, String.valueOf(credit).replace("-", ""), String.valueOf(debit).replace("-", ""), String.valueOf(this.accountList2.get(i).balance).replace("-", ""), "" + this.accountList2.get(i).note});
                            break;
                        }
                    } while (clientCursor.moveToNext());
                }
                clientCursor.close();
            } catch (Exception e3) {
                e3.toString();
            }
        }
        this.progressDialog.hide();
        return reportRows;
    }

    /**
     * Resets and recomputes the totals for currency i. Only rows with status "1" and currency_type
     * equal to i are counted. The two string arguments are bound as the lower and upper date
     * bounds, both inclusive.
     */
    public final void loadAccountSummary(int i, String accountTypeIdTo2, String accountIdTo2) {
        totalBalance = 0.0d;
        totalPieces = 0;
        totalCredit = 0.0d;
        totalDebit = 0.0d;
        DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(this);

        Cursor maxIdCursor = databaseHelper.getReadableDatabase().rawQuery("SELECT Max (id) from acount_details", null);
        // MAX on an empty table still returns one row, holding NULL, which is read here as 0.
        currentCount = maxIdCursor.moveToFirst() ? maxIdCursor.getInt(0) : 0;
        String[] dateRange = {String.valueOf(accountTypeIdTo2), String.valueOf(accountIdTo2)};
        Cursor accountDetailsCursor;
        // Filter "9" keeps only rows whose total_balance is the text '00', filter "10" keeps the
        // rest, and any other value keeps all rows.
        if (statusFilter.equals("9")) {
            accountDetailsCursor = databaseHelper.getReadableDatabase()
                    .rawQuery("select * from acount_details where total_balance ='00' and date >=? and date <=?", dateRange);
        } else if (statusFilter.equals("10")) {
            accountDetailsCursor = databaseHelper.getReadableDatabase()
                    .rawQuery("select * from acount_details where total_balance !='00' and date >=? and date <=?", dateRange);
        } else {
            accountDetailsCursor = databaseHelper.getReadableDatabase()
                    .rawQuery("select * from acount_details where date >=? and date <=?", dateRange);
        }
        if (accountDetailsCursor.moveToFirst()) {
            do {
                if (AppUtils.columnEquals(accountDetailsCursor, "status", "1") && AppUtils.getInt(accountDetailsCursor, "currency_type") == i) {
                    String balanceStr = accountDetailsCursor.getString(accountDetailsCursor.getColumnIndexOrThrow("balence"));
                    // A balence value that is not numeric throws here and ends the summary.
                    double value = Double.parseDouble(balanceStr);
                    int count = AppUtils.getInt(accountDetailsCursor, "count_pieces");
                    totalBalance += value;
                    totalPieces += count;
                    // totalDebit collects magnitudes. For example, balances 100 and -40 give
                    // totalBalance 60, totalCredit 100 and totalDebit 40.
                    if (String.valueOf(value).contains("-")) {
                        this.totalDebit += -value;
                    } else {
                        this.totalCredit += value;
                    }
                }
            } while (accountDetailsCursor.moveToNext());
        }
        accountDetailsCursor.close();
        this.balanceNotForHimeText.setText(numberFormat.format(this.totalCredit) + "".replace("-", ""));
        this.balanceForHimeText.setText(numberFormat.format(this.totalDebit) + "".replace("-", ""));
        // A negative total gets the debit label in red and a positive one the credit label in
        // green. Exactly zero gets no label. Minus signs are removed only from the displayed copy.
        if (String.valueOf(this.totalBalance).contains("-")) {
            this.balanceLabel = " " + getResources()
                    .getString(R.string.balancve) + currencyLabels.getDebitLabel() + "  " + numberFormat.format(totalBalance);
            this.balanceText.setText(this.balanceLabel.replace("-", ""));
            this.balanceText.setTextColor(ContextCompat.getColor(this, R.color.Red));
        } else if (String.valueOf(this.totalBalance).contains("-") || totalBalance == 0.0d) {
            this.balanceLabel = " " + getResources()
                    .getString(R.string.balancve) + " " + numberFormat.format(totalBalance) + " ";
            this.balanceText.setText(this.balanceLabel.replace("-", ""));
        } else {
            this.balanceLabel = " " + getResources()
                    .getString(R.string.balancve) + currencyLabels.getCreditLabel() + "  " + numberFormat.format(totalBalance);
            this.balanceText.setText(this.balanceLabel.replace("-", ""));
            this.balanceText.setTextColor(ContextCompat.getColor(this, R.color.colorgreen));
        }
    }

    /**
     * Returns a single header row that reads the totals and balanceLabel, so loadAccountSummary
     * must run first. balanceLabel goes in as built, with any minus sign still in it.
     */
    public final ArrayList buildReportHeader() {
        ArrayList<String[]> reportHeader = new ArrayList<>();
        reportHeader.add(new String[]{accountName2, phoneNumber, phoneNumber2, getResources()
                .getString(R.string.native_headline), String.valueOf(this.totalCredit).replace("-", ""), String.valueOf(this.totalDebit).replace("-", ""), String.valueOf(this.balanceLabel), String.valueOf(accountTypeId2), String.valueOf(this.totalPieces), AppUtils.concat(new StringBuilder("( "), this.selectedCurrencyName, " )")});
        return reportHeader;
    }

    /**
     * Field initializers declared anywhere in the class run before this body. The final fields are
     * assigned here.
     */
    public Dailay_acount() {
        new Random().nextInt(1000);
        accountLimit = 0;
        currencyType = "1";
        filterClientId = 0;
        accountId2 = 0;
        dialogMessage = "";
        selectedCurrencyName = "محلي";
        pendingAction = 0;
        extraValue1 = "0";
        extraParams = new HashMap<>();
        emptyText = "";
        pageSize = 1;
        maxValue = 2;
        currencyPosition = 1;
        exportMode = 0;
        totalBalance2 = "00";
        currencies = new ArrayList<>();
        scrollPosition = 0;
        pageCount = 1;
        new ArrayList<>();
        counter = 1;
        refreshKey = "1";
    }

    public int listMode = 0;
    public int accountTypeId2 = 0;
    public String currencyType;

    public void change_money_between_acaountes(View v) {
        showTransferDialog(0, 0);
    }

    public int accountLimit;
    public int dialogMode;

    public String confirmText, cancelText;

    public String refreshKey;
    public String statusFilter = "1";
    public int filterClientId;
    public String dialogMessage;
    public PreferencesHelper currencyLabels;
    public int accountId2;
    public String selectedCurrencyName;
    public int currentCount = 0;
    public int currencyType2 = 1;
    public int counter2 = 0;
    public double amountDue;
    public int maxValue;
    public int pendingAction;
    public int pageSize;
    public int exportMode;

    public final void logOut() {
        // commit writes synchronously, so the stored user info is cleared before sign-out and
        // navigation.
        SharedPreferences userInfo = getSharedPreferences("userInfo", 0);
        SharedPreferences.Editor sp = userInfo.edit();
        sp.clear();
        sp.commit();
        FirebaseAuth.getInstance().signOut();
        sessionManager.setUserType(0);
        Intent intent = new Intent(this, PhoneAuthActivity.class);
        // 335544320 is 0x14000000, which is NEW_TASK (0x10000000) plus CLEAR_TOP (0x04000000).
        intent.addFlags(335544320); // New task, clearing the activities above it
        startActivity(intent);
        // Finishing this activity keeps Back from returning to it after logout.
        finish();
    }

    /**
     * True when amountDue has no fractional part: 12.0 gives true and 12.5 gives false. Values
     * outside the int range saturate on the cast, so 3e9 gives false.
     */
    public static boolean isWholeBalance(Dailay_acount account) {
        return account.amountDue == ((int) account.amountDue);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only reports missing all-files access on API 30 and above; it does not retry.
        if (requestCode == PERMISSION_REQUEST_CODE && Build.VERSION.SDK_INT >= 30) {
            final boolean perm = Environment.isExternalStorageManager();
            if (!perm) {
                Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
            }
        }
        // Request code 1 is the contact pick started by pickContact.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri contactData = intent.getData();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            Cursor contactCursor = getContentResolver().query(contactData, projection, null, null, null);
            contactCursor.moveToFirst();
            String phoneNumber = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            String name = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            // The add-account dialog is closed and reopened so it shows the picked name and
            // number.
            if (addAccountDialog.isShowing()) {
                addAccountDialog.dismiss();
            }
            // Dashes are removed from the number before it is used.
            showAddAccountDialog(name, phoneNumber.replace("-", "").trim());
        }
    }

    /**
     * While the "idVoice" flag is set, users of type 1 or lower who have reached dialogMode items
     * get the limit message, and the flag is cleared. The next call then shows the upgrade prompt.
     * Everyone else goes on to the transaction dialog.
     */
    public final void showLimitDialog(final String entityName) {
        boolean freeCoupon = getSharedPreferences("maxValueVoice", 0).getBoolean("idVoice", false);
        if (freeCoupon) {
            if (sessionManager.getUserType() <= 1 && this.accountAdapter.getItemCount() >= this.dialogMode) {
                SharedPreferences.Editor sp = getSharedPreferences("maxValueVoice", 0).edit();
                sp.putBoolean("idVoice", false);
                sp.apply();
                Toast.makeText(this, this.dialogMessage, Toast.LENGTH_SHORT).show();
            } else {
                showTransactionDialog(0, 0, entityName);
            }
        } else {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setContentText(this.dialogMessage).setConfirmText(confirmText).
                    setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            openUpgrade(Dailay_acount.this);
                        }
                    }).setCancelButton(cancelText, new DismissAlertOneListener()).show();
        }


    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    public final String emptyText;
    public final ArrayList<CurrencyItem> currencies;
    public int scrollPosition;
    public int currencyPosition;
    public final HashMap<String, Object> extraParams;
    public final String extraValue1;
    public int counter;
    public int pageCount;
    public String totalBalance2;

    /**
     * The picker opens only when the permission is already held. A call that requests the
     * permission opens nothing, so the user has to trigger the pick again.
     */
    public final void pickContact() {
        boolean isContactPermissionGranted = false;
        // Check Permissions Now
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted; request it unless an explanation should be shown
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When a rationale should be shown, nothing is requested.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                }
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        } else {
            // Permission has already been granted
            isContactPermissionGranted = true;
        }
        if (isContactPermissionGranted) {
            Uri rowBaseContactURI = Uri.parse("content://contacts");
            Intent intent = new Intent(Intent.ACTION_PICK, rowBaseContactURI);
            // setType clears the data URI set above, so the phone MIME type alone picks the
            // target. The result then carries the NUMBER and DISPLAY_NAME columns read in
            // onActivityResult.
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 1);
        }
    }
}
