/*
 * Receives the one-shot read of the user's userDynamicactivity node. For every child whose id
 * field equals activityid parsed as an integer, it writes the shared map into that child with
 * updateChildren and attaches success and failure listeners.
 */
package com.DalnoNia.Debt.settingesActivityes;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UpdateNameListener implements ValueEventListener {
	public final SaveNameClickListener saveClickListener;

	@Override
	public final void onDataChange(DataSnapshot dataSnapshot) {
		// Several matching children would each get the same update; with no match the database is
		// left unchanged and no toast appears.
		for (DataSnapshot ds : dataSnapshot.getChildren()) {
			if (Integer
					.parseInt(this.saveClickListener.connectionListener.activity.activityid) == ds
					.child("id").getValue(Integer.class).intValue()) {
				this.saveClickListener.connectionListener.activity.dynamicActivityRef.child(ds.getKey()).updateChildren(this.saveClickListener.connectionListener.map)
						.addOnSuccessListener(new UpdateSuccessListener(this))
						.addOnFailureListener(new UpdateFailureListener());
			}
		}
	}

	@Override
	public final void onCancelled(DatabaseError dataSnapshot) {
	}

	public UpdateNameListener(SaveNameClickListener saveNameClickListener) {
		this.saveClickListener = saveNameClickListener;
	}
}
