package com.DalnoNia.Debt;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Checks whether a client with the entered name already exists, and saves the client if not.
 */
final class DuplicateNameListener implements ValueEventListener
{
    private final SaveClientClickListener listener;
    private final View view;

    DuplicateNameListener(SaveClientClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {

        for (DataSnapshot ds : dataSnapshot.getChildren()) {
            // Every stored client needs a name, because equals is called on it.
            String clientName = ds.child("name").getValue(String.class);

            // Compares with the untrimmed field text, while SaveClientClickListener checks the trimmed
            // name. Names that differ only in outer spaces count as different.
            if (clientName.equals(listener.client.clientName.getText().toString())) {
                // isLoaded marks a duplicate. SaveClientClickListener resets it to false before this
                // read.
                listener.client.isLoaded = true;
                break;
            }
        }

        String childCount = String.valueOf(dataSnapshot.getChildrenCount());
        if (listener.client.isLoaded) {
            // Hides the progress bar that SaveClientClickListener showed before the warning appears.
            listener.client.progressBar.setVisibility(View.GONE);
            //--------------------------------------------------------------------//
            new SweetAlertDialog(listener.client, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(" يوجد مقاس لعميل بنفس هذا الاسم ، قم ب تغير اسم العميل. ")
                    .setConfirmText("موافق")
                    .setConfirmClickListener(new DismissClickListener())
                    .show();
            //--------------------------------------------------------------------//
        } else {
            listener.client.saveClient();
        }
    }

    /**
     * A cancelled read does not save; it hides the progress bar and shows the error.
     */
    @Override
    public final void onCancelled(DatabaseError databaseError) {
        listener.client.progressBar.setVisibility(View.GONE);
        new SweetAlertDialog(listener.client, SweetAlertDialog.ERROR_TYPE)
                .setContentText(databaseError.toException().getMessage())
                .setConfirmText("موافق")
                .setConfirmClickListener(new DismissClickListener())
                .show();
    }
}
