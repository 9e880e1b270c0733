/*
 * After a successful item update, shows a short success toast on the AddClient activity. The
 * activity is reached through the ItemUpdateListener that registered this callback and its
 * ShapeSaveClickListener.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UpdateSuccessListener implements OnSuccessListener<Void> {

    public final ItemUpdateListener itemUpdateListener;

    public UpdateSuccessListener(ItemUpdateListener itemUpdateListener) {
        this.itemUpdateListener = itemUpdateListener;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Toast.makeText(itemUpdateListener.shapeSaveClickListener.outer.addClient, "تم الاضافة  بنجاح", Toast.LENGTH_SHORT).show();

    }
}
