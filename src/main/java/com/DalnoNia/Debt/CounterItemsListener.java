/*
 * Reads the counterItems field of each existing child in a snapshot into
 * AddClient.currentSpinnerA. Each child overwrites the previous value, so the last child's value
 * is the one left. Cancellation is ignored.
 */
package com.DalnoNia.Debt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class CounterItemsListener implements ValueEventListener {

    public final ShapeDialogListener shapeDialogListener;

    public CounterItemsListener(ShapeDialogListener shapeDialogListener) {
        this.shapeDialogListener = shapeDialogListener;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        for (DataSnapshot ds : snapshot.getChildren()) {
            if (ds.exists()) {
                // The activity is reached through the ShapeDialogListener passed to the
                // constructor.
                shapeDialogListener.addClient.currentSpinnerA = ds.child("counterItems").getValue(Integer.class);
            }
        }
    }
}
