/*
 * Reacts to a boolean read from the Firebase database in one of two ways. It either records the
 * current time in private preferences, in whole seconds since the epoch, or checks the time
 * recorded there. When the check finds that time in the future or too old, it signs the user out
 * and shows a toast on the given activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.DalnoNia.Debt.NavagationDrawerActivity;
import com.DalnoNia.Debt.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class DaysLimitListener implements ValueEventListener {
    public final NavagationDrawerActivity activity;

    public DaysLimitListener(final NavagationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelled(final DatabaseError databaseError) {
        System.err.println("Listener was cancelled");
    }

    /*
     * Stores the current time when the value is true; otherwise checks the stored time
     * and signs out when it lies in the future or more than 29 days in the past.
     */
    @Override
    public final void onDataChange(final DataSnapshot dataSnapshot) {
        final boolean value = dataSnapshot.getValue(Boolean.class).booleanValue();
        SharedPreferences preferences;
        if (value) {
            preferences = this.activity.getSharedPreferences("maxdays", Context.MODE_PRIVATE);
        } else {
            preferences = this.activity.getSharedPreferences("maxdays", Context.MODE_PRIVATE);
            final long long1 = preferences.getLong("days1", 0L);
            // A stored value of 0 means no time was recorded yet, so execution falls through to
            // the store below instead of checking.
            if (long1 != 0L) {
                if (long1 > System.currentTimeMillis() / 1000L) {
                    Toast.makeText(this.activity, "" + this.activity.getResources().getString(R.string.date_is_ronge), Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                    FirebaseAuth.getInstance().signOut();
                }
                // Counts whole days elapsed, truncated. A time 30 days ago gives 30 > 29 and signs
                // out, while 29 days and 23 hours gives 29 and does not. A future time makes the
                // difference negative, so this check never fires after the one above.
                if ((int) (System.currentTimeMillis() / 1000L - long1) / 86400 > 29) {
                    FirebaseAuth.getInstance().signOut();
                    Toast.makeText(this.activity, "" + this.activity.getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
        final SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("days1", System.currentTimeMillis() / 1000L);
        edit.apply();
    }
}
