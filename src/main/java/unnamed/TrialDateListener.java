/*
 * Realtime Database listener that reads a boolean and keeps a timestamp in seconds under days1 in
 * the maxdays preferences. A true value, or a false value with no saved timestamp, stores the
 * current time. A false value with a saved timestamp checks it instead. A timestamp later than now
 * shows a toast, finishes the activity and signs out. One more than 15 days old signs out with a
 * toast. In the false case the timestamp is not rewritten.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.DalnoNia.Debt.AcountsPuplice;
import com.DalnoNia.Debt.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.io.PrintStream;

public final class TrialDateListener implements ValueEventListener {
    public final AcountsPuplice activity;

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(DatabaseError databaseError) {
        PrintStream printStream = System.err;
        // Cancellation is only reported on standard error, and no state changes.
        printStream.println("Listener was cancelled");
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(DataSnapshot dataSnapshot) {
        SharedPreferences sharedPreferences;
        // Unboxing throws NullPointerException if the snapshot holds no value.
        if (((Boolean) dataSnapshot.getValue(Boolean.class)).booleanValue()) {
            sharedPreferences = this.activity.getSharedPreferences("maxdays", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = this.activity.getSharedPreferences("maxdays", Context.MODE_PRIVATE);
            // Zero doubles as the missing marker, so a stored 0 counts as no timestamp.
            long j = sharedPreferences.getLong("days1", 0L);
            if (j != 0) {
                // After this branch runs, the age check below still runs. A timestamp in the
                // future gives a negative day count there and does not trigger it.
                if (j > System.currentTimeMillis() / 1000) {
                    Toast.makeText(this.activity, "" + this.activity.getResources().getString(R.string.date_is_ronge), Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                    FirebaseAuth.getInstance().signOut();
                }
                // Elapsed seconds divided by 86400 give whole days. A stamp 16 days and 1 hour old
                // gives 16, which exceeds 15. One 15 days and 23 hours old gives 15, which does
                // not.
                if (((int) ((System.currentTimeMillis() / 1000) - j)) / 86400 > 15) {
                    FirebaseAuth.getInstance().signOut();
                    Toast.makeText(this.activity, "" + this.activity.getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();
                }
                // Returns without updating days1, so the saved timestamp keeps ageing.
                return;
            }
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Stored as seconds since the epoch, the same unit used when the value is compared later.
        edit.putLong("days1", System.currentTimeMillis() / 1000);
        edit.apply();
    }


    public TrialDateListener(AcountsPuplice acountsPuplice) {
        this.activity = acountsPuplice;
    }
}
