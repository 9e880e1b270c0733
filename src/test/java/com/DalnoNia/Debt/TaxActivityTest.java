/*
 * Drives the tax screen through a save, reload and delete cycle, and checks each step against the
 * realtime database record under usertTax and the signed-in user's id. stored() reads that record
 * once after the screen has acted, and screen() builds and settles a fresh activity. The main test
 * signs in first, because the record path depends on the current uid. A second test starts the
 * screen with nobody signed in and expects it to hand over to RslkjifalfjeeoilkkasjffjfhhsJossskr
 * and finish.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.alert;
import static com.DalnoNia.Debt.HomeSupport.confirm;
import static com.DalnoNia.Debt.HomeSupport.idle;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Taxes: save the shop's tax values, see them again, delete them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaxActivityTest {
    /**
     * Reads the tax record once. found[0] is set only inside the callback, so idle() has to run
     * before it is returned, and a cancelled read leaves it null.
     */
    private DataSnapshot stored() {
        DataSnapshot[] found = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child("usertTax").child(FirebaseAuth.getInstance().getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        found[0] = snapshot;
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        idle();
        return found[0];
    }

    private TaxActivity screen() {
        TaxActivity screen = Robolectric.buildActivity(TaxActivity.class).setup().get();
        idle();
        return screen;
    }

    @Test
    public void saveShowAndDeleteTheTaxValues() {
        signIn(1);
        TaxActivity screen = screen();
        // Only the ratio is filled, so the save is refused: nothing is stored and the tax number
        // field carries the error.
        screen.ratioInput.setText("15");
        screen.findViewById(R.id.save_data_tax).performClick();
        idle();
        assertFalse(stored().exists());
        assertEquals("الرقم او الاسم الضريبي", screen.taxNumberInput.getError());

        screen.shopNameInput.setText("Shop");
        // With the shop name and the number filled, the save writes both the number and the ratio
        // under the user's record and closes the screen.
        screen.taxNumberInput.setText("300123");
        screen.findViewById(R.id.save_data_tax).performClick();
        idle();
        assertEquals("300123", stored().child("number_tax_add").getValue(String.class));
        assertEquals("15", stored().child("ratio_tax").getValue(String.class));
        assertTrue(screen.isFinishing());

        // A new activity is built so the values checked are the ones loaded back from the stored
        // record.
        screen = screen();
        assertEquals("Shop", screen.shopNameInput.getText().toString());
        assertEquals("15", ((EditText) screen.findViewById(R.id.ratio_tax)).getText().toString());
        // With a record already present, pressing save brings up an alert, which is recognised by
        // a fragment of its text.
        screen.findViewById(R.id.save_data_tax).performClick();
        assertTrue(alert().getContentText().contains("بحذف البيانات السابقة"));

        // The record is removed only after the dialog's confirm button is pressed. The read that
        // follows then finds nothing.
        screen.delete_tax(null);
        confirm();
        assertFalse(stored().exists());
    }

    @Test
    public void withNoSignedInUserItOpensTheStartScreen() {
        TaxActivity screen = screen();
        assertEquals(RslkjifalfjeeoilkkasjffjfhhsJossskr.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
