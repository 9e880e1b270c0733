/*
 * Failure callback for the delivery update started by ConfirmDeliveryListener; it shows a long
 * toast with a fixed text followed by the exception's message.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Tells the user when the delivery write fails.
 */
public final class DeliveryFailureListener implements OnFailureListener {
    public final Context context;

    public DeliveryFailureListener(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Toast.makeText(context, "فشل تحديث حالة العميل: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

}
