package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

     /**
      * Failure callback for the payment status update; takes no action.
      */
     public final class UpdateFailureListener implements OnFailureListener {
        @Override
        public void onFailure(Exception e) { /// عند الفشل

        }
    }
