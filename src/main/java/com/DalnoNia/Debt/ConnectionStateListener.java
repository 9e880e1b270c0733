/*
 * Reacts to the Firebase Realtime Database connection flag for one reward-dialog click. When
 * connected, it plays the activity's loaded rewarded ad. When not, it closes the progress dialog
 * and shows a toast. It reaches the dialog and activity through the RewardDialogClickListener it
 * was built with, and passes itself on to RewardEarnedListener.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ConnectionStateListener implements ValueEventListener {
    /**
     * Holds the progress dialog, the owning Reportes activity and the event key for this click.
     */
    public final RewardDialogClickListener parent;

    public ConnectionStateListener(RewardDialogClickListener rewardDialogClickListener) {
        this.parent = rewardDialogClickListener;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(DatabaseError databaseError) {
        System.err.println("Listener was cancelled");
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // The ".info/connected" value is a Boolean, and true means the client is connected to the
        // database.
        if (dataSnapshot.getValue(Boolean.class).booleanValue()) {
            RewardedAd rewardedAd = this.parent.owner.rewardedAd;
            if (rewardedAd != null) {
                // On this path the reward callback, not this method, opens the report and closes
                // the progress dialog.
                rewardedAd.show(this.parent.owner, new RewardEarnedListener(this));
                return;
            }
            // When connected but no ad is loaded, the progress dialog closes and the user is asked
            // to retry later.
            this.parent.dialog.dismiss();
            Toast.makeText(this.parent.owner, "الإعلان غير متوفر حاليا ، حاول مرة أخرى لاحقا", Toast.LENGTH_SHORT).show();
            return;
        }
        this.parent.dialog.dismiss();
        Toast.makeText(this.parent.owner, "قم ب الاتصال ب الانترنت ، ثم حاول مرة أخرى", Toast.LENGTH_SHORT).show();
    }
}
