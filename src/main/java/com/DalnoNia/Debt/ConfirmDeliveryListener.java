/*
 * Positive-button handler of the delivery confirmation dialog: it writes the delivered fields for
 * the tapped client and reports the outcome through DeliverySuccessListener or
 * DeliveryFailureListener. It reaches the client and adapter by walking the owner chain
 * StatusUpdateClickListener, MenuItemListener, ItemClickListener, myadapterStatus.
 */
package com.DalnoNia.Debt;

import android.content.DialogInterface;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public final class ConfirmDeliveryListener implements DialogInterface.OnClickListener {

    public final StatusUpdateClickListener owner;

    public ConfirmDeliveryListener(StatusUpdateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The paid amount becomes the full price and the remaining amount is cleared, so a price
        // of "150" ends as paid "150", remaining "0".
        Map updateDeliverry = new HashMap();
        updateDeliverry.put("status_recived", "1");
        updateDeliverry.put("status", "3");
        updateDeliverry.put("price_remaining", "0");
        updateDeliverry.put("price_paid", this.owner.owner.owner.client.getPrice());
        // The key comes from the holder's adapter position at click time, under Client/userId.
        DatabaseReference orders = FirebaseDatabase.getInstance().getReference()
                .child("Client").child(this.owner.owner.owner.owner.userId).child(owner.owner.owner.owner.getRef(this.owner.owner.owner.holder.getAdapterPosition()).getKey());

        orders.updateChildren(updateDeliverry).addOnSuccessListener(new DeliverySuccessListener(this))
                .addOnFailureListener(new DeliveryFailureListener(owner.owner.owner.owner.mContext));
    }

}
