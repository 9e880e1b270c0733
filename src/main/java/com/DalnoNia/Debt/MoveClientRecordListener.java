/*
 * Copies a client record to another database location and then deletes the original. On a dialog
 * click the map given to the constructor is written under a new push key of the stored reference;
 * only once that write succeeds is the record under Client, the signed-in user's uid and the popup
 * listener's key removed, so a failed write leaves the original in place.
 */
package com.DalnoNia.Debt;

import android.content.DialogInterface;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public final class MoveClientRecordListener implements DialogInterface.OnClickListener
{
    public final ClientMenuClickListener clientMenuClickListener;
    public final DatabaseReference reference;
    public final Map map;

    public MoveClientRecordListener(ClientMenuClickListener clientMenuClickListener, DatabaseReference reference, HashMap map)
    {
        this.clientMenuClickListener = clientMenuClickListener;
        this.reference = reference;
        this.map = map;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The delete is issued only from the push's success callback. It
        // uses the current user's uid, not adapter.address.
        final DatabaseReference original = FirebaseDatabase.getInstance().getReference().child("Client").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).child(this.clientMenuClickListener.popupMenuClickListener.key);
        this.reference.push().setValue(this.map).addOnSuccessListener(new NoOpDatabaseSuccessListener())
                .addOnSuccessListener(new OnSuccessListener<Void>()
                {
                    @Override
                    public void onSuccess(Void unused)
                    {
                        original.removeValue();
                    }
                })
                .addOnFailureListener(new NoOpDatabaseFailureListener());
    }
}
