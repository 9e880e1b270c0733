package unnamed;

import com.DalnoNia.Debt.AllAcountes.Dailay_acount;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Keeps Dailay_acount.clientId equal to the user's ClientId/<uid>/id counter, which
 * syncClientId writes back.
 */
public final class ClientIdListener implements ValueEventListener {
    public final Dailay_acount activity;

    public ClientIdListener(Dailay_acount activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A counter that does not exist yet leaves clientId as it is.
        Integer id = snapshot.getValue(Integer.class);
        if (id != null) {
            activity.clientId = id;
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
