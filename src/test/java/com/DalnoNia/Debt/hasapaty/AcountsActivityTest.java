/*
 * Checks the accounts ledger screen: the totals for the accounts of one type, the list rows, and
 * search. setUp() creates a Firebase user and sets subscription level 1. Through account(), it
 * then writes three accounts, each with one balance row, straight into the local database. The
 * test builds LedgerAcountsActivity, sets its theme before setup, and runs the main looper. It
 * then reads the totals, the list, and the list after two searches from the options menu.
 */
package com.DalnoNia.Debt.hasapaty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.DalnoNia.Debt.CheckedPackage;
import com.DalnoNia.Debt.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import androidx.recyclerview.widget.RecyclerView;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AcountsActivityTest {
    /** Answers the package name the screen's check expects. */
    public static class LedgerAcountsActivity extends AcountsActivity {
        @Override
        public String getPackageName() {
            // Answers the package name the ledger screen's check compares against.
            return CheckedPackage.of(AcountsActivity.class);
        }
    }

    private DebtDatabaseHelper db;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("owner@example.com", "secret1");
        new SessionManager(app).setSubscriptionLevel(1);
        db = new DebtDatabaseHelper(app);
        // There are two type-1 accounts, with balances 100 and -40, and one type-3 account with
        // 500. Only the type-1 pair appears on the screen opened here.
        account(1, "أحمد علي", "777111222", "100");
        account(1, "سالم", "733444555", "-40");
        account(3, "مورد القماش", "700000000", "500");
    }

    /**
     * Each account needs a row in acountClient and a matching acount_details row. The details row
     * links back through the new row id, carries the balance as a string, and uses currency 1.
     */
    private void account(int type, String name, String phone, String balance) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("idTypeAcount", type);
        values.put("acount_name", name);
        values.put("phone", phone);
        values.put("status", "1");
        // The id returned by insertRecord is narrowed to int and becomes idAcount of the details
        // row.
        int id = (int) db.insertRecord("acountClient", values);
        HashMap<String, Object> entry = new HashMap<>();
        entry.put("idTypeAcount", type);
        entry.put("idAcount", id);
        entry.put("currency_type", 1);
        entry.put("balence", balance);
        entry.put("status", "1");
        db.insertRecord("acount_details", entry);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTypesAccountsWithBalancesAndSearches() {
        ActivityController<LedgerAcountsActivity> controller = Robolectric.buildActivity(LedgerAcountsActivity.class);
        // The theme the manifest gives AcountsActivity.
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        AcountsActivity activity = controller.setup().get();
        shadowOf(activity.getMainLooper()).idle();
        // The totals come from the two type-1 balances. 100 is shown in one field and -40 as 40 in
        // the other, and the label shows their sum, 100 - 40 = 60. The type-3 account's 500 counts
        // in none of them.
        assertEquals("الرصيد له : 60", text(activity.getWindow().getDecorView(), R.id.text_totol_balence_dailiay_mored));
        assertEquals("100", text(activity.getWindow().getDecorView(), R.id.text_balence_not_for_hime_dailiay_mored));
        assertEquals("40", text(activity.getWindow().getDecorView(), R.id.text_balence_for_hime_dailiay_mored));
        RecyclerView list = activity.findViewById(R.id.recycler_view_acountes);
        assertEquals(2, list.getChildCount());
        assertEquals("أحمد علي", text(list.getChildAt(0), R.id.name_acount_record));
        assertEquals("777111222", text(list.getChildAt(0), R.id.phone_acount_record));

        // The search box is the action view of the options menu's search item, so the menu has to
        // exist before the query is set.
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.search).getActionView();
        // A query matching one account name leaves a single row, which shows its signed balance of
        // -40.
        search.setQuery("سالم", false);
        assertEquals(1, list.getChildCount());
        assertEquals("سالم", text(list.getChildAt(0), R.id.name_acount_record));
        assertEquals("-40", text(list.getChildAt(0), R.id.balance_acount_record));

        // A query that matches nothing hides the list and shows the empty message instead.
        search.setQuery("لا أحد", false);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.messgae_show_when_rec_null_Acounts).getVisibility());
    }
}
