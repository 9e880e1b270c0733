/*
 * Drives the accounts reports menu under Robolectric. Each test seeds a signed-in user and ledger
 * rows through HomeSupport, opens the menu, clicks a row found by its exact label text, and then
 * checks the activity intent that the click queues or the dialog that it shows. Both helpers drain
 * the main looper, so posted loads and dialogs exist before any assertion runs. The gate tests
 * depend on how many acount_details rows exist and on the level given to signIn or SessionManager.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.account;
import static com.DalnoNia.Debt.HomeSupport.alert;
import static com.DalnoNia.Debt.HomeSupport.app;
import static com.DalnoNia.Debt.HomeSupport.confirm;
import static com.DalnoNia.Debt.HomeSupport.dialog;
import static com.DalnoNia.Debt.HomeSupport.idle;
import static com.DalnoNia.Debt.HomeSupport.insert;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static com.DalnoNia.Debt.ReportsSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.DalnoNia.Debt.AllAcountes.AllAcountesCliente;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RekldfoseDsporetsTest {
    /**
     * Builds the menu through create, start and resume, then idles so that anything the menu posts
     * during setup has already run.
     */
    private RekldfoseDsporets open() {
        RekldfoseDsporets menu = Robolectric.buildActivity(RekldfoseDsporets.class).setup().get();
        idle();
        return menu;
    }

    /**
     * Returns the intent the click started, or null when the click only opened a dialog or an
     * alert; every test relies on that null to tell a gated row from an open one.
     */
    private Intent click(RekldfoseDsporets menu, String label) {
        row(menu, label).performClick();
        idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Fails at once if the click opened some other screen, then launches the public accounts list
     * with the menu's own intent so that it sees the same extras.
     */
    private AcountsPuplice publicAccounts(Intent intent) {
        assertEquals(AcountsPuplice.class.getName(), intent.getComponent().getClassName());
        AcountsPuplice screen = Robolectric.buildActivity(AcountsPuplice.class, intent).setup().get();
        idle();
        return screen;
    }

    @Test
    public void allAccountsAndOneDepartmentOpenPublicAccountsWithTheirRowsAndTotal() {
        // Ali's entries net to 150 (200 − 50) and Sami's to 999, so the all-accounts total is
        // 1,149 with a thousands separator, and the department at spinner index 3 keeps only Ali's
        // 150.
        signIn(1);
        account("Ali", 6, "200", "-50");
        account("Sami", 3, "999");
        RekldfoseDsporets menu = open();
        AcountsPuplice all = publicAccounts(click(menu, "إجمالي أرصدة جميع الحسابات"));
        assertEquals(2, all.accounts.size());
        assertEquals("1,149", ((TextView) all.findViewById(R.id.total_balance_puplice)).getText().toString());
        click(menu, "إجمالي أرصدة حسابات قسم");
        Spinner departments = dialog().findViewById(R.id.spiner_type_acount_main_reporte);
        assertEquals(4, departments.getCount());
        // Choosing a spinner entry is what starts the report; no button is pressed after it.
        departments.setSelection(3);
        idle();
        AcountsPuplice screen = publicAccounts(shadowOf(menu).getNextStartedActivity());
        assertEquals(1, screen.accounts.size());
        assertEquals("150", ((TextView) screen.findViewById(R.id.total_balance_puplice)).getText().toString());
    }

    @Test
    public void statementOpensTheChosenAccountForTheRangeAndCurrency() {
        signIn(1);
        long ali = account("Ali", 6, "200");
        RekldfoseDsporets menu = open();
        click(menu, "كشف حساب لفترة محددة");
        Dialog statement = dialog();
        Spinner accounts = statement.findViewById(R.id.spiner_type_acount_main_reporte);
        // Pressing display while the spinner still shows its placeholder must start nothing, which
        // is checked by the two assertions that follow.
        statement.findViewById(R.id.display_custome_reportes_button).performClick();
        assertEquals(menu.getString(R.string.shose_name_acaounte), ((TextView) accounts.getSelectedView()).getText().toString());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Index 1 is the first real account; picking it fills both date fields.
        accounts.setSelection(1);
        idle();
        String from = ((TextView) statement.findViewById(R.id.firstDate_balence_custome_reporte)).getText().toString();
        String to = ((TextView) statement.findViewById(R.id.second_date_balence_custome_reporte)).getText().toString();
        // the range starts on the first of this month and ends today
        assertEquals(to.substring(0, 8) + "01", from);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()), to);
        statement.findViewById(R.id.display_custome_reportes_button).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(AllAcountesCliente.class.getName(), intent.getComponent().getClassName());
        // The account id is compared as an int because the helper returns a long while the extra
        // is stored as an int.
        assertEquals((int) ali, intent.getIntExtra("idAcount", 0));
        assertEquals(6, intent.getIntExtra("idTypeAcount", 0));
        assertEquals("Ali", intent.getStringExtra("nameAcont"));
        // The extras repeat the chosen account's id, type and name, pass the type as the string
        // "6", and send currency 1 with the dialog's range.
        assertEquals("6", intent.getStringExtra("checkActivity"));
        assertEquals(from, intent.getStringExtra("dateStart"));
        assertEquals(to, intent.getStringExtra("dateEnd"));
        assertEquals(1, intent.getIntExtra("currency_type", 0));
    }

    @Test
    public void freeUsersPastFiftyEntriesAreSentToTheSubscription() {
        signIn(1);
        // Fifty-one entries put this level-1 user over the fifty-entry limit for free users.
        for (int i = 0; i < 51; i++) insert("acount_details", "balence", "1", "status", "1");
        RekldfoseDsporets menu = open();
        // The cash box row stays hidden for this user.
        assertEquals(View.GONE, menu.findViewById(R.id.sandooqe_status).getVisibility());
        click(menu, "تقرير تفصيلي لجميع الحسابات");
        // The first click shows an alert instead of a report, and only confirming it opens the
        // subscription screen.
        assertEquals(menu.getString(R.string.mslkjfgdfsdfhSld), ((TextView) alert().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        confirm();
        assertEquals(Sualkszbscripalksjdlztions.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu, "إجمالي أرصدة حسابات قسم");
        ((Spinner) dialog().findViewById(R.id.spiner_type_acount_main_reporte)).setSelection(1);
        idle();
        // For the department report the gate runs after the selection, so an alert appears and
        // nothing is started until it is confirmed.
        assertNull(shadowOf(menu).getNextStartedActivity());
        confirm();
        assertEquals(Sualkszbscripalksjdlztions.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subscribersAndSmallLedgersPassTheGate() {
        signIn(4);
        for (int i = 0; i < 51; i++) insert("acount_details", "balence", "1", "status", "1");
        // Turns on the fund setting; with it on and the level at 4, the cash box row is shown.
        new unnamed.PreferencesHelper(app()).setFundEnabled("true");
        RekldfoseDsporets menu = open();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.sandooqe_status).getVisibility());
        click(menu, "تقرير تفصيلي لجميع الحسابات");
        // Past the gate, the detail report's dialog button opens the store page through a market:
        // URI.
        dialog().findViewById(R.id.send_message_by_whatsapp_for_maqas_play_stroe).performClick();
        assertEquals("market://details?id=com.example.reportsapp", shadowOf(menu).getNextStartedActivity().getDataString());
        // Drops the user to level 1 and deletes entry 51, leaving exactly fifty entries, so even a
        // free user passes the gate on the reopened menu.
        new unnamed.SessionManager(app()).setLevel(1);
        new unnamed.DebtDatabaseHelper(app()).getWritableDatabase().execSQL("delete from acount_details where id = 51");
        menu = open();
        click(menu, "تقرير قسم لفترة محددة");
        dialog().findViewById(R.id.display_custome_reportes_button).performClick();
        dialog().findViewById(R.id.send_message_by_whatsapp_for_maqas_play_stroe).performClick();
        assertEquals("market://details?id=com.example.reportsapp", shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
