package unnamed;

import android.widget.ArrayAdapter;

import com.DalnoNia.Debt.settingesActivityes.SettingesActivites;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Appends the name of each measurement set the user created after the five built-in ones, then
 * selects the set stored as the last one used.
 */
public final class DynamicActivityListener implements ValueEventListener {

    public final SettingesActivites activity;

    public DynamicActivityListener(SettingesActivites activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        for (DataSnapshot ds : snapshot.getChildren()) {
            if (ds.exists()) {
                activity.spesList.add(ds.child("name").getValue(String.class));
            }
        }
        ((ArrayAdapter) activity.send_person.getAdapter()).notifyDataSetChanged();
        if (activity.Saveid < activity.spesList.size()) {
            activity.send_person.setSelection(activity.Saveid);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
