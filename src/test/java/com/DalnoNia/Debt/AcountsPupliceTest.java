/*
 * Robolectric tests for the screen that lists the accounts of one account type. Each test starts
 * from three accounts set up in `open`. They check the list and its total, the toolbar arrow when
 * no type is passed, the subscription gate on adding an account, and the calculator dialog. `keys`
 * drives the calculator by pressing buttons, and `calculate` opens the dialog first, so an
 * expected result is traced key by key.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.account;
import static com.DalnoNia.Debt.HomeSupport.dialog;
import static com.DalnoNia.Debt.HomeSupport.idle;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AcountsPupliceTest {
    private AcountsPuplice screen;
    private Dialog calculator;

    @Before
    public void open() {
        // Sami's account has type 3, so opening the screen for type "6" must leave it out of the
        // list and the total.
        signIn(1);
        account("Ali", 6, "200", "-50");
        account("Omar", 6, "40");
        account("Sami", 3, "999");
        // The type travels as the string extra "typeAcount"; `theLaunchersScreenArrowOpensTheHome`
        // builds the screen without it.
        Intent intent = new Intent(HomeSupport.app(), AcountsPuplice.class).putExtra("typeAcount", "6");
        screen = Robolectric.buildActivity(AcountsPuplice.class, intent).setup().get();
        idle();
    }

    /**
     * Turns a key string into button presses in order. A digit indexes `ids` by its distance from
     * '0', so '7' selects `button7`. Any character not listed, such as '=', presses the equals
     * button, and '%' presses `button_para1`.
     */
    private void keys(String keys) {
        int[] ids = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
                R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (char key : keys.toCharArray()) {
            int id = Character.isDigit(key) ? ids[key - '0'] : key == '+' ? R.id.button_add : key == '-' ? R.id.button_sub
                    : key == '*' ? R.id.button_multi : key == '/' ? R.id.button_divide : key == '%' ? R.id.button_para1
                    : key == '.' ? R.id.button_dot : key == 'C' ? R.id.button_clear : R.id.button_equal;
            calculator.findViewById(id).performClick();
        }
    }

    /**
     * Each call opens a fresh calculator from the screen's button and keeps that dialog in
     * `calculator`, so later `keys` calls press buttons on the same dialog.
     */
    private String calculate(String keys) {
        screen.findViewById(R.id.open_calculator_puplice).performClick();
        calculator = dialog();
        keys(keys);
        return ((TextView) calculator.findViewById(R.id.output)).getText().toString();
    }

    @Test
    public void listsTheTypesAccountsWithTheirTotal() {
        RecyclerView list = screen.findViewById(R.id.recycler_acounts_puplice);
        // Two rows are expected because only Ali and Omar have type 6.
        assertEquals(2, list.getChildCount());
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += ((TextView) list.getChildAt(i).findViewById(R.id.name_acount_record)).getText() + "="
                    + ((TextView) list.getChildAt(i).findViewById(R.id.balance_acount_record)).getText() + ";";
        }
        // Each row shows the account's summed entries: Ali is 200 + (-50) = 150 and Omar 40. The
        // order is not checked, only that both pairs appear.
        assertTrue(rows, rows.contains("Ali=150;") && rows.contains("Omar=40;"));
        // The footer total adds the rows: 150 + 40 = 190.
        assertEquals("190", ((TextView) screen.findViewById(R.id.total_balance_puplice)).getText().toString());
    }

    @Test
    public void theLaunchersScreenArrowOpensTheHome() {
        AcountsPuplice first = Robolectric.buildActivity(AcountsPuplice.class, new Intent(HomeSupport.app(), AcountsPuplice.class)).setup().get();
        ViewGroup toolbar = first.findViewById(R.id.toolbar_acounts_puplice);
        // The toolbar's navigation arrow has no id of its own, so the loop clicks every
        // ImageButton child of the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(NavagationDrawerActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The home screen is started on top while this screen stays open.
        assertFalse(first.isFinishing());
    }

    @Test
    public void newAccountOnlyWithinTheStorageAllowance() {
        screen.findViewById(R.id.add_acount_puplice).performClick();
        // Under `signIn(1)` the add button shows the storage alert and starts nothing.
        assertEquals(screen.getString(R.string.space_storge), HomeSupport.alert().getContentText());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Raising the level to 4 lets the same button open the form. The form receives the
        // screen's type as "idTypeAcount".
        signIn(4);
        screen.findViewById(R.id.add_acount_puplice).performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterTailor.class.getName(), form.getComponent().getClassName());
        assertEquals("6", form.getStringExtra("idTypeAcount"));
    }

    @Test
    public void calculatorComputesLeftToRightAndFillsTheAmount() {
        // Operators apply left to right with no precedence: 12+5=17, 17−3=14, 14×2=28, 28 % 5=3.
        // The output shows "3", while the amount field gets the double text "3.0" and the dialog
        // closes.
        assertEquals("3", calculate("12+5-3*2%5="));
        assertEquals("3.0", ((EditText) screen.findViewById(R.id.amount_calculator_puplice)).getText().toString());
        assertFalse(calculator.isShowing());
        // a result with a fraction shows as it is
        assertEquals("2.5", calculate("5/2="));
    }

    @Test
    public void emptyInputShowsAnErrorThatADigitClears() {
        // Pressing equals with no input writes "Error" and keeps the dialog open. The next digit
        // then empties the output.
        assertEquals("Error", calculate("="));
        assertTrue(calculator.isShowing());
        keys("4");
        assertEquals("", ((TextView) calculator.findViewById(R.id.output)).getText().toString());
    }

    @Test
    public void clearErasesTheLastDigitThenEverything() {
        // The input view holds only the operand being typed, so C turns "34" into "3" and not
        // "12+3".
        calculate("12+34C");
        assertEquals("3", ((TextView) calculator.findViewById(R.id.input)).getText().toString());
        keys("CC");
        assertEquals("", ((TextView) calculator.findViewById(R.id.output)).getText().toString());
        keys("9=");
        assertEquals("9", ((TextView) calculator.findViewById(R.id.output)).getText().toString());
        // A long press on clear resets the screen's stored value to NaN, the empty state.
        calculator.findViewById(R.id.button_clear).performLongClick();
        assertTrue(Double.isNaN(screen.calcValue));
    }
}
