/*
 * Runs a one-time read over the user's node, finds each child whose id equals the activity's
 * selectedTab, and applies the prepared updates map to that child. Success is reported through
 * ListUpdateSuccessListener, and failure goes to ListUpdateFailureListener.
 */
package com.DalnoNia.Debt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

public final class ListItemUpdateListener implements ValueEventListener {
  public final ListSaveClickListener saveListener;
  public final Map updates;

  public ListItemUpdateListener(ListSaveClickListener saveListener, HashMap updates) {
    this.saveListener = saveListener;
    this.updates = updates;
  }

  @Override
  public final void onDataChange(DataSnapshot snapshot) {
    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
      // Each matching child gets its own updateChildren call, so two children with the same id are
      // both written; with no match, nothing is written and no toast appears.
      if (saveListener.outer.addClient.selectedTab
          == dataSnapshot.child("id").getValue(Integer.class)) {
        saveListener
            .outer
            .addClient
            .dbRef
            .child(dataSnapshot.getKey())
            .updateChildren(updates)
            .addOnSuccessListener(new ListUpdateSuccessListener(ListItemUpdateListener.this))
            .addOnFailureListener(new ListUpdateFailureListener());
      }
    }
  }

  @Override
  public final void onCancelled(DatabaseError databaseError) {}
}
