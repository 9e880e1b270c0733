/*
 * For each child in the received snapshot, merges the owner's pending updates into the matching
 * entry under paymentTrnsaction. The entry is keyed by account id, then transaction id, then the
 * child's key.
 */
package com.DalnoNia.Debt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import unnamed.AppUtils;

public final class PaymentTransactionListener implements ValueEventListener {
    public final PaymentSyncHost owner;

    public PaymentTransactionListener(PaymentSyncHost owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // An empty snapshot writes nothing, and every child gets the same updates map.
        for (DataSnapshot child : snapshot.getChildren()) {

            DatabaseReference paymentsRef = AppUtils.reference("paymentTrnsaction");
            // updateChildren changes only the keys in owner.updates and leaves the entry's other
            // fields as they are.
            paymentsRef.child(owner.outerTask.outer.account.id).child(owner.outerTask.outer.transactionData.getIdtransactionData()).child(child.getKey() + "").updateChildren(owner.updates);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
