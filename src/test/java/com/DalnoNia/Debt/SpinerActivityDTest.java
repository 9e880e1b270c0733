/*
 * Tests the departments screen, whose rows live in the typeAcount table. In that table status '1'
 * marks a live row and '0' a deleted one. The HomeSupport helpers sign in at a given level, add
 * accounts, read single values through SQL with text, and answer the alert with confirm. screen()
 * builds and idles a new list screen, save() fills and submits the AddNewDepartement form from
 * whatever intent it is given, and menu() finds a row by its shown name and fires one of its popup
 * items. Level 1 meets the subscription prompt. Level 4 reaches the form, where add, rename,
 * refused delete and soft delete are traced through the table.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.account;
import static com.DalnoNia.Debt.HomeSupport.alert;
import static com.DalnoNia.Debt.HomeSupport.confirm;
import static com.DalnoNia.Debt.HomeSupport.idle;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static com.DalnoNia.Debt.HomeSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.settingesActivityes.SpinerActivityD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/** Departments (account types): the list, add and edit through AddNewDepartement, delete, the free-tier gate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpinerActivityDTest {
    private SpinerActivityD screen() {
        // Each call builds a new screen, so the list reflects every change made since the last
        // one.
        SpinerActivityD screen = Robolectric.buildActivity(SpinerActivityD.class).setup().get();
        idle();
        return screen;
    }

    private void save(Intent intent, String name, String order) {
        // The form is built from the given intent, so the same helper serves both the add intent
        // and the edit intent that carries "nameDep" and "id".
        AddNewDepartement form = Robolectric.buildActivity(AddNewDepartement.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.name_dep)).setText(name);
        ((EditText) form.findViewById(R.id.number_db)).setText(order);
        form.findViewById(R.id.save_deb).performClick();
        // The form finishing is the sign that the save was accepted.
        assertTrue(form.isFinishing());
    }

    /** Opens the row's menu and picks the item. */
    private void menu(SpinerActivityD screen, String rowName, int item) {
        // Only rows currently laid out are children, so the row sought must be on screen.
        RecyclerView list = screen.findViewById(R.id.dy_sp);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by exact shown text. If no row matches, no menu opens and the popup
            // read below is an earlier one or none.
            if (((TextView) list.getChildAt(i).findViewById(R.id.name_departement_row)).getText().toString().equals(rowName)) {
                list.getChildAt(i).findViewById(R.id.menu_departement_row).performClick();
            }
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item, looked up by id in the popup's menu, is handed straight to the listener the
        // screen registered.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        // Lets the work posted by the picked item run, such as a started screen or a shown
        // confirmation.
        idle();
    }

    @Test
    public void unpaidUserMeetsTheSubscriptionPromptInsteadOfTheForm() {
        // At level 1 the add button must show the prompt and start nothing.
        signIn(1);
        SpinerActivityD screen = screen();
        screen.findViewById(R.id.add_new_dep).performClick();
        assertEquals(screen.getString(R.string.mslkjfgdfsdfhSld), alert().getContentText());
        // Nothing is started until the prompt is confirmed.
        assertNull(shadowOf(screen).getNextStartedActivity());
        confirm();
        // Confirming the prompt opens the subscription screen.
        assertEquals(Sualkszbscripalksjdlztions.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addEditAndDeleteADepartment() {
        // At level 4 the add button opens the form directly.
        signIn(4);
        SpinerActivityD screen = screen();
        screen.findViewById(R.id.add_new_dep).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddNewDepartement.class.getName(), add.getComponent().getClassName());
        save(add, "Workers", "9");
        // The new department is found among live rows (status '1') by its name and keeps the order
        // value "9".
        assertEquals("9", text("select orderItem from typeAcount where category_name = ? and status = '1'", "Workers"));

        // A new screen is needed so that "Workers" is in the list.
        screen = screen();
        menu(screen, "Workers", R.id.edit_acountes_category);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // The edit intent carries the current name and the row id; the id is used below to check
        // that the rename changed that same row.
        assertEquals("Workers", edit.getStringExtra("nameDep"));
        save(edit, "Staff", "9");
        assertEquals("Staff", text("select category_name from typeAcount where id = ?", edit.getStringExtra("id")));

        // a department that still has an active account stays
        String suppliers = text("select category_name from typeAcount where id = 3");
        // Gives department 3 an active account, which must block its deletion.
        account("Sami", 3, "10");
        screen = screen();
        menu(screen, suppliers, R.id.delete_acountes_category);
        confirm();
        // Status stays "1", so the refused delete left the row live.
        assertEquals("1", text("select status from typeAcount where id = 3"));

        // Rows are counted first so that the removal can be seen on this same screen without a
        // relaunch.
        int rows = ((RecyclerView) screen.findViewById(R.id.dy_sp)).getChildCount();
        menu(screen, "Staff", R.id.delete_acountes_category);
        confirm();
        // Deletion is soft: the row stays in the table with status "0".
        assertEquals("0", text("select status from typeAcount where id = ?", edit.getStringExtra("id")));
        assertEquals(rows - 1, ((RecyclerView) screen.findViewById(R.id.dy_sp)).getChildCount());
    }
}
