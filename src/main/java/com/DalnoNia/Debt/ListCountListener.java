/*
 * Reads every child of a snapshot and copies its spinerCountItems value into the activity's
 * currentSpinnerB, so the list count restarts from the stored value; when several children exist,
 * the last one read wins.
 */
package com.DalnoNia.Debt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ListCountListener implements ValueEventListener {
  public final ListDialogListener outer;

  public ListCountListener(ListDialogListener outer) {
    this.outer = outer;
  }

  @Override
  public final void onDataChange(DataSnapshot snapshot) {
    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
      if (dataSnapshot.exists()) {
        outer.addClient.currentSpinnerB =
            dataSnapshot.child("spinerCountItems").getValue(Integer.class);
      }
    }
  }

  /**
   * Cancellation is ignored, so currentSpinnerB keeps the value it already had.
   */
  @Override
  public final void onCancelled(DatabaseError databaseError) {}
}
