/*
 * Positive-button handler of the status list. It checks the picked index against the user type and
 * builds the fields to change. It then either writes them at once to the client's node or, when
 * user type "2" picks "3", first asks for a delivery confirmation.
 */
package com.DalnoNia.Debt;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public final class StatusUpdateClickListener implements DialogInterface.OnClickListener {

    public final MenuItemListener owner;

    public StatusUpdateClickListener(MenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        boolean blocked = owner.owner.userType.equals("3");

        ItemClickListener itemClick = owner.owner;
        myadapterStatus adapter = itemClick.owner;

        // User type "3" may not pick index "0"; that case only shows a toast and returns before
        // any write.
        if (blocked && adapter.itemSelectedIndex.equals("0")) {
            Toast.makeText(itemClick.owner.mContext, "عذراَ ، ليس لديك الصلاحية لنقل المقاس الى المقاسات الجديدة.", Toast.LENGTH_SHORT).show();
            return;
        }

        Map updateState = new HashMap();
        updateState.put("status", itemClick.owner.itemSelectedIndex);
        updateState.put("user_name", itemClick.userName);

        // Every pick except "3" also stores the index joined with the signed-in user's uid, so "1"
        // and uid "abc" give "1abc".
        if (!itemClick.owner.itemSelectedIndex.equals("3")) {
            updateState.put("userTailorStatus", itemClick.owner.itemSelectedIndex + itemClick.owner.fAuth.getCurrentUser().getUid());
        }

        // This branch does not write updateState; if the user confirms, ConfirmDeliveryListener
        // writes its own fields. Back presses and outside taps cannot dismiss the dialog.
        if ((itemClick.userType.equals("2")) && (itemClick.owner.itemSelectedIndex.equals("3"))) {
            AlertDialog.Builder dialog1 = new AlertDialog.Builder(itemClick.owner.mContext);
            String msg = "المبلغ المتبقي لدى العميل هو (" + itemClick.client.getPrice_remaining() + ") هل انت متأكد من تسليم العمل للزبون؟";
            dialog1.setMessage(msg).setCancelable(false).setPositiveButton("نعم", new ConfirmDeliveryListener(this)).setNegativeButton("الغاء", new DialogCancelListener(this));
            AlertDialog alert = dialog1.create();
            alert.show();
        } else {
            // updateChildren changes only the listed children of Client/userId/key and leaves the
            // client's other fields as they are.
            DatabaseReference orders = FirebaseDatabase.getInstance().getReference().child("Client").child(itemClick.owner.userId).child(itemClick.owner.getRef(itemClick.holder.getAdapterPosition()).getKey());

            StatusSuccessListener success = new StatusSuccessListener(this);
            StatusFailureListener failure = new StatusFailureListener();

            orders.updateChildren(updateState).addOnSuccessListener(success).addOnFailureListener(failure);
        }
    }

}
