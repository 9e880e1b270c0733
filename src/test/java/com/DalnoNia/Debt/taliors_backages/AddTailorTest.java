/*
 * Checks the form validation of AddTailor for a signed-in user. save_acount_talior is called again
 * after each field is filled in turn, and each call flags only the first empty field among name,
 * phone and password. After the password error the activity is still open, its progress bar is
 * hidden and nothing exists under the Tailor node.
 */
package com.DalnoNia.Debt.taliors_backages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.DalnoNia.Debt.R;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddTailorTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asksForNamePhoneAndPasswordInTurnAndStoresNothingUntilAllAreGiven() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("owner@example.com", "secret1");
        idle();
        AddTailor add = Robolectric.buildActivity(AddTailor.class).setup().get();
        EditText name = add.findViewById(R.id.name_talior);
        EditText phone = add.findViewById(R.id.phone_talior);
        EditText password = add.findViewById(R.id.password_talior);

        // Called directly with a null view argument rather than through a button click.
        add.save_acount_talior(null);
        assertEquals("يرجى ادخال اسم المخيط", name.getError());
        // Only the first missing field gets an error, so phone stays unflagged while the name is
        // empty.
        assertNull(phone.getError());

        name.setText("سالم");
        add.save_acount_talior(null);
        assertEquals("رقم هاتفه", phone.getError());
        assertNull(password.getError());

        phone.setText("777123456");
        add.save_acount_talior(null);
        assertEquals("كلمة السر", password.getError());
        // Lets any write the call might have queued finish before the database is read.
        idle();

        assertFalse(add.isFinishing());
        assertEquals(View.GONE, add.findViewById(R.id.progressBar_add_talior).getVisibility());
        // Starts as true so that the final assertion fails if the listener never runs;
        // snapshot.exists() sets it false when Tailor holds no data.
        final boolean[] stored = {true};
        FirebaseDatabase.getInstance().getReference().child("Tailor")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        stored[0] = snapshot.exists();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        idle();
        assertFalse(stored[0]);
    }
}
