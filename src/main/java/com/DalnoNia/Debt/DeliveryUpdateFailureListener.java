/*
 * Failure callback for a Firebase update task. It keeps only the context it needs to show the
 * error in a long toast.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Tells the user when the delivery status update fails.
 */
public final class DeliveryUpdateFailureListener implements OnFailureListener {
    public final Context context;

    public DeliveryUpdateFailureListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onFailure(Exception e) {
        // Concatenation turns a null message into the text "null" instead of throwing.
        Toast.makeText(context, "فشل تحديث حالة العميل: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
