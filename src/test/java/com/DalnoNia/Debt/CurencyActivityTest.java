/*
 * Tests of the currency screen. A level-1 user is refused when adding. A level-4 user adds a
 * currency, makes it the default through the spinner, and disables currencies from each row's
 * popup menu; a currency that an acount_details row uses stays active. The helpers fill the add
 * dialog, find a row by its name and fire a popup item, and each one idles the looper before the
 * checks query SQLite through HomeSupport.text.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.alert;
import static com.DalnoNia.Debt.HomeSupport.confirm;
import static com.DalnoNia.Debt.HomeSupport.dialog;
import static com.DalnoNia.Debt.HomeSupport.idle;
import static com.DalnoNia.Debt.HomeSupport.insert;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static com.DalnoNia.Debt.HomeSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.PreferencesHelper;

/** Currencies: add (paid only), choose the default, disable one no entry uses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurencyActivityTest {
    private CurencyActivity screen() {
        // Each call builds a new activity, so calling it a second time reloads the list from the
        // database.
        CurencyActivity screen = Robolectric.buildActivity(CurencyActivity.class).setup().get();
        idle();
        return screen;
    }

    private void add(CurencyActivity screen, String name, String price) {
        screen.findViewById(R.id.add_new_curency).performClick();
        // The latest dialog is the add form that the button just opened.
        Dialog form = dialog();
        ((EditText) form.findViewById(R.id.name_cureny_add)).setText(name);
        ((EditText) form.findViewById(R.id.price_curen_add)).setText(price);
        form.findViewById(R.id.save_curency).performClick();
        idle();
    }

    private void menu(CurencyActivity screen, String name, int item) {
        RecyclerView list = screen.findViewById(R.id.recyer_curency);
        // Only rows currently attached to the RecyclerView are searched. If none matches,
        // getLatestPopupMenu returns whatever popup was shown last, or null if none was.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.name_curency_row)).getText().toString().equals(name)) {
                list.getChildAt(i).findViewById(R.id.menu_curency_row).performClick();
            }
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu listener is called directly with the item, so no popup view has to be laid out
        // or clicked.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    @Test
    public void unpaidUserCannotAddACurrency() {
        signIn(1);
        add(screen(), "Dollar", "530");
        // At level 1 the screen shows a SweetAlert with this string, and no row is written.
        assertEquals(HomeSupport.app().getString(R.string.mslkjfgdfsdfhSld), alert().getContentText());
        assertNull(text("select id from curency where name = 'Dollar'"));
    }

    @Test
    public void addChooseDefaultAndDisable() {
        signIn(4);
        CurencyActivity screen = screen();
        add(screen, "Dollar", "530");
        // Filtering on status '1' picks the active row, and the id it returns is then used to bind
        // the next queries.
        String dollar = text("select id from curency where name = 'Dollar' and status = '1'");
        assertEquals("530", text("select equivalent from curency where id = ?", dollar));
        // There are two rows: the added currency and the one already present with id 1, which is
        // shown under R.string.local.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyer_curency)).getChildCount());

        screen = screen();
        ((Spinner) screen.findViewById(R.id.spiner_cureny_defaulte)).setSelection(1);
        idle();
        assertEquals(Integer.parseInt(dollar), new PreferencesHelper(screen).getCurrencyType());
        assertEquals(CurencyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // a currency that entries use stays; a free one is disabled and leaves the list
        insert("acount_details", "idAcount", 1, "balence", "5", "currency_type", 1, "status", "1");
        menu(screen, HomeSupport.app().getString(R.string.local), R.id.delete_acountes_category);
        confirm();
        assertEquals("1", text("select status from curency where id = 1"));
        menu(screen, "Dollar", R.id.delete_acountes_category);
        confirm();
        // The unused currency is set to status "0" and leaves the list, which drops to one row.
        assertEquals("0", text("select status from curency where id = ?", dollar));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyer_curency)).getChildCount());
    }
}
