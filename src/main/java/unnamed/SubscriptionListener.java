/*
 * Firestore snapshot listener that compares a document's start_date in seconds with an end value
 * given at construction. When the start is before the end, it computes the whole days left and
 * clears the activity's three-day or five-day notice flag on the matching count. When the end is
 * zero or less, it sets the expiry handler level to 1 and shows a toast. Otherwise it logs the
 * payment out. A snapshot for a missing document changes nothing.
 */
package unnamed;

import android.widget.Toast;

import com.DalnoNia.Debt.NavagationDrawerActivity;
import com.DalnoNia.Debt.R;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class SubscriptionListener implements EventListener {
    public final NavagationDrawerActivity activity;
    public final long endDate;

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        if (documentSnapshot.exists()) {
            long seconds = documentSnapshot.getTimestamp("start_date").getSeconds();
            NavagationDrawerActivity navagationDrawerActivity = this.activity;
            long j = this.endDate;
            if (seconds < j) {
                long j2 = j - seconds;
                navagationDrawerActivity.getClass();
                // Integer division by 86400 seconds per day drops the remainder. A gap of 259300
                // seconds is 3 days and 100 seconds, which gives 3.
                int i = (int) (j2 / 86400);
                // A flag is cleared only when the day count is exactly 3 or exactly 5 and that
                // flag is still true.
                if (i != 3) {
                    if (i == 5 && navagationDrawerActivity.showFiveDayNotice) {
                        navagationDrawerActivity.showFiveDayNotice = false;
                    }
                } else if (navagationDrawerActivity.showThreeDayNotice) {
                    navagationDrawerActivity.showThreeDayNotice = false;
                }
                long j3 = j2 % 86400;
                long j4 = j3 / 3600;
                long j5 = j3 % 3600;
                long j6 = j5 / 60;
                long j7 = j5 % 60;
                return;
            }
            // Reached only when the start is not before the end. An end of zero or less is handled
            // apart from a positive end that has already passed.
            if (j <= 0) {
                navagationDrawerActivity.expiryHandler.setLevel(1);
                Toast.makeText(navagationDrawerActivity, "" + navagationDrawerActivity.getResources().getString(R.string.date_is_ronge), Toast.LENGTH_SHORT).show();
                return;
            }
            // A positive end at or before the start date leads here.
            navagationDrawerActivity.logOutPayment();
        }
    }

    public SubscriptionListener(NavagationDrawerActivity navagationDrawerActivity, long j) {
        this.activity = navagationDrawerActivity;
        this.endDate = j;
    }
}
