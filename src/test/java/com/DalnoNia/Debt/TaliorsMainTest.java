/*
 * Tests the tailors list screen against the Realtime Database node Tailor/<uid> of the signed-in
 * owner. signIn creates and signs in that owner and keeps its uid. stored() reads the node once
 * into a map keyed by child key. One test adds a tailor through AddTailor and sees it appear both
 * in the list and in the node. The other writes a record directly, then edits and deletes it
 * through the row popup menu. Each step is checked on the screen that is still running and in the
 * stored data.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.taliors_backages.AddTailor;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaliorsMainTest {
    /**
     * Keys the Tailor node and is expected as userId in each stored record.
     */
    private String uid;

    @Before
    public void signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("owner@example.com", "secret1");
        // The sign-in is let finish before the current user is read.
        idle();
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DatabaseReference tailors() {
        // Every record for this owner sits under Tailor/<uid>.
        return FirebaseDatabase.getInstance().getReference().child("Tailor").child(uid);
    }

    /**
     * Returns child key to record value; records read back as maps. It stays empty when the node
     * has no children or the read did not run.
     */
    private Map<String, Object> stored() {
        final Map<String, Object> result = new HashMap<>();
        tailors().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    result.put(child.getKey(), child.getValue(Object.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener only fills result once the looper is idled, so the read must finish before
        // the map is returned.
        idle();
        return result;
    }

    private static String rowName(RecyclerView list, int row) {
        // Reads the name shown on the given row.
        return ((TextView) list.getChildAt(row).findViewById(R.id.name_talior_circle)).getText().toString();
    }

    @Test
    public void addsATailorFromTheListAndShowsIt() {
        TaliorsMain main = Robolectric.buildActivity(TaliorsMain.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.recview_taliors);
        // No records exist yet, so the list starts empty.
        assertEquals(0, list.getChildCount());

        main.findViewById(R.id.add_new_talior).performClick();
        // The add button starts AddTailor, and its intent is used to build that screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddTailor.class.getName(), next.getComponent().getClassName());

        AddTailor add = Robolectric.buildActivity(AddTailor.class, next).setup().get();
        ((EditText) add.findViewById(R.id.name_talior)).setText("سالم");
        ((EditText) add.findViewById(R.id.phone_talior)).setText("777123456");
        ((EditText) add.findViewById(R.id.password_talior)).setText("1234");
        // The save handler is called directly with a null view.
        add.save_acount_talior(null);
        idle();

        assertTrue(add.isFinishing());
        // The list on the main screen, which is still running, shows the new row without a
        // relaunch.
        assertEquals(1, list.getChildCount());
        assertEquals("سالم", rowName(list, 0));
        assertEquals("777123456", ((TextView) list.getChildAt(0).findViewById(R.id.phone_talior_cirle)).getText().toString());
        // Only one record exists, so the first value is the new tailor.
        Map<?, ?> tailor = (Map<?, ?>) stored().values().iterator().next();
        assertEquals(uid, tailor.get("userId"));
        // Status is stored as the string "true", bound to the owner's uid.
        assertEquals("true", tailor.get("status"));
    }

    @Test
    public void editsAndDeletesATailorFromItsRowMenu() {
        Map<String, Object> tailor = new HashMap<>();
        tailor.put("name", "سالم");
        tailor.put("phone", "777123456");
        tailor.put("password", "1234");
        tailor.put("userId", uid);
        tailor.put("status", "true");
        // The record is written under a push key before the screen starts, so it is listed when
        // the screen starts.
        tailors().push().setValue(tailor);
        idle();
        TaliorsMain main = Robolectric.buildActivity(TaliorsMain.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.recview_taliors);

        list.getChildAt(0).findViewById(R.id.talior_option_menue).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The edit item is handed straight to the menu listener; the dialog it opens is then read.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_edit_talior));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.name_talior_update);
        // The dialog opens filled with the record's current name and phone.
        assertEquals("سالم", name.getText().toString());
        assertEquals("777123456", ((EditText) dialog.findViewById(R.id.phone_talior_update)).getText().toString());
        name.setText("سالم علي");
        ((EditText) dialog.findViewById(R.id.password_talior_edit)).setText("4321");
        dialog.findViewById(R.id.save_udpate_edit).performClick();
        idle();

        // Saving closes the dialog and renames the row in place.
        assertFalse(dialog.isShowing());
        assertEquals("سالم علي", rowName(list, 0));
        // The edit changes the password and keeps userId and status.
        Map<?, ?> edited = (Map<?, ?>) stored().values().iterator().next();
        assertEquals("4321", edited.get("password"));
        assertEquals(uid, edited.get("userId"));
        assertEquals("true", edited.get("status"));

        list.getChildAt(0).findViewById(R.id.talior_option_menue).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete_talior));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The delete only runs after the confirmation's positive button.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The record is removed from the node, not flagged, and the list empties.
        assertTrue(stored().isEmpty());
        assertEquals(0, list.getChildCount());
    }
}
