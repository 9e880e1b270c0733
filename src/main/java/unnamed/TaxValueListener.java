package unnamed;

import com.DalnoNia.Debt.TaxActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows the stored tax values in the form. Once values are stored the save button stops taking
 * focus, which save_tax reads as "already added: delete first".
 */
public final class TaxValueListener implements ValueEventListener {
    public final TaxActivity activity;

    public TaxValueListener(TaxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) {
            return;
        }
        activity.shopNameInput.setText(dataSnapshot.child("name").getValue(String.class));
        activity.taxNumberInput.setText(dataSnapshot.child("number_tax_add").getValue(String.class));
        activity.ratioInput.setText(dataSnapshot.child("ratio_tax").getValue(String.class));
        activity.saveButton.setFocusable(false);
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
    }
}
