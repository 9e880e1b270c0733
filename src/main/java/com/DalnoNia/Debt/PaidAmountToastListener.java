/*
 * Success callback for the client-row update started by PayClickListener; it toasts the paid
 * amount.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

   public final class PaidAmountToastListener implements OnSuccessListener<Void> {
        public final PayClickListener payClickListener;

        public PaidAmountToastListener(PayClickListener payClickListener) {
            this.payClickListener = payClickListener;
        }

        @Override
        public void onSuccess(Void unused) {          /// عند النجاح
            // The amount is read from amountField when the server confirms, so an edit made in the
            // meantime shows up in the toast.
            Toast.makeText( payClickListener.showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.context, " تم توصيل مبلغ " +

                    " (" + payClickListener.amountField.getText().toString()+ ") "+" بنجاح ",Toast.LENGTH_SHORT).show();

        }
    }
