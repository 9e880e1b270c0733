/*
 * Reports a failed status write to the user as a long toast that carries the exception's message;
 * the only state it keeps is the context the toast needs.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Tells the user when the confirmed status update fails.
 */
public final class StatusUpdateFailureListener implements OnFailureListener {
    public final Context context;

    public StatusUpdateFailureListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onFailure(Exception e) {
        // If getMessage() returns null, string concatenation shows the word null after the prefix.
        Toast.makeText(context, "فشل تحديث حالة العميل: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
