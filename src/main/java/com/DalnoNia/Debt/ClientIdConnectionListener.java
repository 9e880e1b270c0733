/*
 * Waits for a connection-state snapshot, then detaches itself and numbers the row in two steps.
 * First a transaction increments the shared counter under ClientId/<address>/id. Only when that
 * commits is the counter's value written as the id field of the client's record. The row key and
 * address are read once, on connecting, and reused in the transaction callback.
 */
package com.DalnoNia.Debt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Numbers a client row that still has id 0 once the database connection is up: it takes the next
 * value of ClientId/<address>/id and writes it into the row's record, as myadapterStatus does.
 */
public final class ClientIdConnectionListener implements ValueEventListener {
    public final myadapter adapter;
    public final myadapter.ClientViewHolder holder;
    public final Client model;

    public ClientIdConnectionListener(myadapter adapter, myadapter.ClientViewHolder holder, Client model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A null or false value means there is no connection yet. The listener stays attached and
        // waits for the next change.
        Boolean connected = snapshot.getValue(Boolean.class);
        if (connected == null || !connected) {
            return;
        }
        // One number per row: the listener leaves once it has been connected.
        snapshot.getRef().removeEventListener(this);
        // Captured before the transaction starts, so onComplete writes to the row that held this
        // position when the connection came up.
        final String key = adapter.getRef(holder.getAdapterPosition()).getKey();
        final String address = myadapter.getAddress(adapter);
        // The transaction gives concurrent devices distinct numbers. Firebase may call
        // doTransaction more than once, retrying with fresh data when another client changed the
        // counter.
        FirebaseDatabase.getInstance().getReference().child("ClientId").child(address).child("id").runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // Null when the counter is missing or not yet cached, so numbering starts at 1.
                // For example, a stored 41 becomes 42.
                Integer value = currentData.getValue(Integer.class);
                currentData.setValue(value == null ? 1 : value + 1);
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError error, boolean committed, @Nullable DataSnapshot currentData) {
                // When the transaction is aborted or fails, the client record is not touched and
                // its id stays 0.
                if (!committed || currentData == null) {
                    return;
                }
                Map<String, Object> update = new HashMap<>();
                // The committed counter value is the number just reserved, and it becomes the
                // row's id.
                update.put("id", currentData.getValue(Integer.class));
                DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("Client").child(address).child(key);
                ref.updateChildren(update)
                        .addOnSuccessListener(new SilentUpdateSuccessListener())
                        .addOnFailureListener(new UpdateFailureListener());
            }
        });
    }

    /**
     * Cancellation is ignored, so a row that never got a number keeps id 0.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
