/*
 * Looks through a snapshot's children for those whose id field equals AddClient.selectedTab. It
 * applies the stored field map to each match under dbRef with updateChildren and reports success
 * by toast through UpdateSuccessListener. Failures and cancellation are ignored.
 */
package com.DalnoNia.Debt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

public final class ItemUpdateListener implements ValueEventListener {

    public final ShapeSaveClickListener shapeSaveClickListener;
    public final Map values;

    public ItemUpdateListener(ShapeSaveClickListener shapeSaveClickListener,HashMap map) {
        this.shapeSaveClickListener = shapeSaveClickListener;
        this.values = map;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
            // Every matching child is updated, not only the first, so children sharing an id each
            // get the same values.
            if (shapeSaveClickListener.outer.addClient.selectedTab == dataSnapshot.child("id").getValue(Integer.class).intValue()) {
                shapeSaveClickListener.outer.addClient.dbRef.child(dataSnapshot.getKey()).updateChildren(values)
                        .addOnSuccessListener(new UpdateSuccessListener(ItemUpdateListener.this))
                        .addOnFailureListener(new UpdateFailureListener());
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
