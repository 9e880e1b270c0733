package com.DalnoNia.Debt;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

    /**
     * Failure callback for the confirmed client status update; tells the user it failed.
     */
    public final class ConfirmFailureListener implements OnFailureListener {
        public final Context context;

        public ConfirmFailureListener(Context context) {
            this.context = context;
        }

        @Override
        public void onFailure(Exception e) { /// عند الفشل
            Toast.makeText(context, "فشل تحديث حالة العميل: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
