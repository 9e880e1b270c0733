/*
 * Tests DebtDatabaseHelper, the SQLite ledger of accounts, entries, currencies and clients, under
 * Robolectric. Each test builds a new helper on the application context. The account(), entry()
 * and client() helpers insert rows through insertRecord into acountClient, acount_details and
 * Client. The tests cover the fresh seeded schema, an upgrade from a hand-built version-1 file, a
 * failing upgrade, per-currency balances of active entries, listing that depends on the session,
 * client search, and date-range and cash-box filters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.DalnoNia.Debt.Client;
import com.DalnoNia.Debt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebtDatabaseHelperTest {
    private Context context;
    private DebtDatabaseHelper db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = new DebtDatabaseHelper(context);
    }

    /**
     * Inserts an active account (status "1") of the given type and returns its row id, which later
     * serves as idAcount.
     */
    private long account(String name, String phone, int type) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("acount_name", name);
        values.put("phone", phone);
        values.put("idTypeAcount", type);
        values.put("status", "1");
        return db.insertRecord("acountClient", values);
    }

    /**
     * Inserts one ledger line. balance is a signed amount as text, status "1" means active and "0"
     * removed, fund goes to total_balance, and details becomes "d" + balance.
     */
    private long entry(long account, int type, String balance, int currency, String date, String status, String fund) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("idAcount", (int) account);
        values.put("idTypeAcount", type);
        values.put("balence", balance);
        values.put("currency_type", currency);
        values.put("date", date);
        values.put("status", status);
        values.put("total_balance", fund);
        values.put("details", "d" + balance);
        return db.insertRecord("acount_details", values);
    }

    private void client(String name, String phone, String status, String received) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("name", name);
        values.put("phone_number", phone);
        values.put("status", status);
        values.put("received_date", received);
        db.insertRecord("Client", values);
    }

    @Test
    public void freshDatabaseHasTheActiveAccountTypesInOrderAndTheLocalCurrency() {
        // A fresh database seeds three active account types in this order and one local currency
        // whose equivalent is "1.0".
        ArrayList<AccountItem> types = db.getAccountTypeSummaries(1);
        assertEquals(3, types.size());
        assertEquals(context.getString(R.string.general_acounte), types.get(0).name);
        assertEquals(context.getString(R.string.hisapat_clients), types.get(1).name);
        assertEquals(context.getString(R.string.sijal_mored), types.get(2).name);
        ArrayList<CurrencyItem> currencies = db.getActiveCurrencies();
        assertEquals(1, currencies.size());
        assertEquals(context.getString(R.string.local), currencies.get(0).name);
        assertEquals("1.0", currencies.get(0).equivalent);
    }

    @Test
    public void upgradeFromVersionOneKeepsTheLedgerAndAddsTheNewColumnsAndTables() {
        // Builds a version-1 file by hand under the name the helper opens, so that the helper's
        // first access runs the upgrade.
        File file = context.getDatabasePath("sajal");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Every version-1 table ends with the same three timestamp columns, and stamps also closes
        // the column list.
        String stamps = ", created_at timestamp DEFAULT '0000-00-00 00:00:00', updated_at timestamp DEFAULT '0000-00-00 00:00:00', deleted_at timestamp DEFAULT '0000-00-00 00:00:00')";
        old.execSQL("CREATE TABLE typeAcount (id INTEGER PRIMARY KEY AUTOINCREMENT, category_name TEXT, status TEXT DEFAULT '1'" + stamps);
        old.execSQL("CREATE TABLE acountClient (id INTEGER PRIMARY KEY AUTOINCREMENT, idTypeAcount INTEGER DEFAULT 0, acount_name TEXT, total_balance TEXT DEFAULT '0', phone TEXT, status TEXT, price_piece TEXT DEFAULT '0', count_pieces TEXT DEFAULT '0', currency_type INTEGER DEFAULT 0" + stamps);
        old.execSQL("CREATE TABLE acount_details (id INTEGER PRIMARY KEY AUTOINCREMENT, idTypeAcount INTEGER DEFAULT 0, idAcount INTEGER DEFAULT 0, idTransactionDAte Text DEFAULT '0', balence TEXT DEFAULT '0', total_balance TEXT DEFAULT '0', price_paid TEXT DEFAULT '0', price_reaming TEXT DEFAULT '0', details TEXT, date TEXT, price_piece TEXT DEFAULT '0', count_pieces TEXT DEFAULT '0', status TEXT, image TEXT, currency_type INTEGER DEFAULT 0" + stamps);
        old.execSQL("INSERT INTO typeAcount (category_name) VALUES ('general'), ('workers')");
        old.execSQL("INSERT INTO acountClient (idTypeAcount, acount_name, phone, status, currency_type) VALUES (1, 'Ali', '0551', '1', 1)");
        // Ali has two active entries, 70 and -20, so the upgraded balance should be 70 - 20 = 50.
        old.execSQL("INSERT INTO acount_details (idTypeAcount, idAcount, balence, date, status, currency_type) VALUES (1, 1, '70', '2024-01-02', '1', 1), (1, 1, '-20', '2024-01-03', '1', 1)");
        old.setVersion(1);
        old.close();

        // This first query opens the file and so triggers the upgrade from version 1.
        ArrayList<AccountRecord> accounts = db.searchAccountClients(1, "Ali");
        assertEquals(1, accounts.size());
        assertEquals(50.0, accounts.get(0).totalBalance, 0.0);
        ArrayList<AccountItem> types = db.getAccountTypeSummaries(1);
        assertEquals(2, types.size());
        assertEquals("general", types.get(0).name);
        // The upgrade gives the two old types the images "3" and "4" and sums the general type to
        // "50".
        assertEquals("3", types.get(0).image);
        assertEquals("50", types.get(0).balance);
        assertEquals("4", types.get(1).image);
        // coulmn1 and typeUser exist only after the upgrade; the existing row gets "0" in coulmn1.
        Cursor client = db.getReadableDatabase().rawQuery("select coulmn1, typeUser from acountClient", null);
        assertTrue(client.moveToFirst());
        assertEquals("0", client.getString(0));
        client.close();
        // The upgrade seeds one active currency whose name starts with a space.
        assertEquals(" \u0645\u062d\u0644\u064a", db.getActiveCurrencies().get(0).name);
        // The upgrade also stores a default account order in the Orders_acaountes preferences.
        assertEquals("ORDER BY id ASC ", context.getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE).getString("order", ""));
        // The upgrade also writes a non-empty file in the files directory, named by
        // getCurrentDate() followed by "DebtBook".
        assertTrue(new File(context.getFilesDir(), DebtDatabaseHelper.getCurrentDate() + "DebtBook").length() > 0);
    }

    @Test
    public void aFailedUpgradeStepKeepsTheOldVersion() {
        File file = context.getDatabasePath("sajal");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // This version-1 file holds only a bare acount_details table, on which the upgrade fails;
        // the file must then still report version 1, so none of the failed steps were kept.
        old.execSQL("CREATE TABLE acount_details (id INTEGER PRIMARY KEY AUTOINCREMENT, typeUser INTEGER DEFAULT 0)");
        old.setVersion(1);
        old.close();

        try {
            db.getWritableDatabase();
            fail();
        } catch (SQLiteException expected) {
        }
        SQLiteDatabase kept = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(1, kept.getVersion());
        kept.close();
    }

    @Test
    public void anAccountsBalanceIsKeptPerCurrencyAndOnlyFromActiveEntries() {
        // Ali has 100 and -40 in currency 1, 25 in currency 2 and an inactive 500; Sami's 900 must
        // not reach Ali's ledger.
        long ali = account("Ali", "0551", 1);
        long other = account("Sami", "0777", 1);
        entry(ali, 1, "100", 1, "2024-01-01", "1", "0");
        entry(other, 1, "900", 1, "2024-01-01", "1", "0");
        entry(ali, 1, "-40", 1, "2024-01-02", "1", "0");
        entry(ali, 1, "25", 2, "2024-01-02", "1", "0");
        entry(ali, 1, "500", 1, "2024-01-03", "0", "0");

        // Ali's currency-1 ledger holds only the two active lines, with running totals of 100 and
        // then 100 - 40 = 60.
        ArrayList<AccountRecord2> ledger = db.getAccountTransactions((int) ali, 1);
        assertEquals(2, ledger.size());
        assertEquals(100.0, ledger.get(0).total, 0.0);
        assertEquals(-40.0, ledger.get(1).balance, 0.0);
        assertEquals(60.0, ledger.get(1).total, 0.0);
        assertEquals((int) ali, ledger.get(1).accountId);
        assertEquals(60.0, db.searchAccountClients(1, "Ali").get(0).totalBalance, 0.0);
        // Searching by phone in currency 2 finds Ali with only the 25.
        assertEquals(25.0, db.searchAccountClients(2, "0551").get(0).totalBalance, 0.0);

        HashMap<String, String> delete = new HashMap<>();
        delete.put("status", "0");
        // Setting status to "0" removes a line, and Ali's balance falls back to 100.
        assertTrue(db.updateRecord(ledger.get(1).id, "acount_details", delete));
        assertEquals(100.0, db.searchAccountClients(1, "Ali").get(0).totalBalance, 0.0);
        // Deactivating the account the same way removes it from search.
        assertTrue(db.updateRecord((int) ali, "acountClient", delete));
        assertTrue(db.searchAccountClients(1, "0551").isEmpty());
    }

    @Test
    public void accountsOfATypeAreListedOnlyInASignedInSession() {
        account("Ali", "0551", 1);
        account("Supplier", "0999", 3);
        // With no logged-in session nothing is listed. After setLoginState(1), type 1 lists Ali
        // and type 0 lists both accounts.
        assertEquals(0, db.getAccountClientsByType(1).size());
        new SessionManager(context).setLoginState(1);
        ArrayList<AccountRecord> type1 = db.getAccountClientsByType(1);
        assertEquals(1, type1.size());
        assertEquals("Ali", type1.get(0).name);
        assertEquals(2, db.getAccountClientsByType(0).size());
    }

    @Test
    public void clientsAreFoundByPartOfTheNameOrPhoneAndByStatus() {
        client("Ahmed", "0551234", "1", "2024-03-01");
        client("Mona", "0779876", "2", "2024-03-05");
        client("Ali", "0551999", "1", "2024-03-09");

        // Search matches a part anywhere in the name ("hme" in Ahmed) or the phone ("0551" in two
        // numbers).
        ArrayList<Client> byName = db.searchClients("hme");
        assertEquals(1, byName.size());
        assertEquals("Ahmed", byName.get(0).getName());
        assertEquals(2, db.searchClients("0551").size());
        ArrayList<Client> ready = db.getClientsByStatus("2");
        assertEquals(1, ready.size());
        assertEquals("0779876", ready.get(0).getPhone_number());
        assertEquals(3, db.getAllClients().size());
    }

    @Test
    public void dateRangesIncludeBothEndsAndTheCashBoxFilterSplitsEntries() {
        long ali = account("Ali", "0551", 1);
        entry(ali, 1, "1", 1, "2023-12-31", "1", "0");
        entry(ali, 1, "10", 1, "2024-01-01", "1", "00");
        entry(ali, 1, "20", 1, "2024-01-15", "1", "0");
        entry(ali, 1, "30", 1, "2024-01-31", "1", "00");
        entry(ali, 1, "40", 1, "2024-02-01", "1", "0");

        // Both bounds are kept and the days just outside are dropped. The running total starts
        // inside the range, so the 1 from 2023-12-31 is not carried: 10 + 20 + 30 = 60.
        ArrayList<AccountRecord2> range = db.getTransactionsInDateRange((int) ali, 1, "2024-01-01", "2024-01-31");
        assertEquals(3, range.size());
        assertEquals("2024-01-01", range.get(0).date);
        assertEquals(60.0, range.get(2).total, 0.0);
        // Over the same range, filter "9" gives two entries, the last with total_balance "00", and
        // filter "10" gives one.
        ArrayList<AccountRecord2> cashBox = db.getFilteredTransactions(1, "2024-01-01", "2024-01-31", "9");
        assertEquals(2, cashBox.size());
        assertEquals("00", cashBox.get(1).totalBalance);
        assertEquals(1, db.getFilteredTransactions(1, "2024-01-01", "2024-01-31", "10").size());

        client("Ahmed", "0551234", "1", "2024-03-01");
        client("Mona", "0779876", "1", "2024-03-05");
        client("Ali", "0551999", "1", "2024-03-09");
        // Received dates 03-01 and 03-05 both fall inside the range, while 03-09 falls outside.
        assertEquals(2, db.getClientsByReceivedDate("2024-03-01", "2024-03-05").size());
    }
}
