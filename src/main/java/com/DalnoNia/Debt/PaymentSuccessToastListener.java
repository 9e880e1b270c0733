/*
 * Success callback for the client update written by SavePaymentClickListener: shows a toast
 * quoting the owner's payment field, read when the write completes rather than when it started.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class PaymentSuccessToastListener implements OnSuccessListener {
    public final SavePaymentClickListener owner;

    public PaymentSuccessToastListener(SavePaymentClickListener owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Toast.makeText(this.owner.owner.popupMenuClickListener.adapter.context, " تم توصيل مبلغ  (" + this.owner.paymentField.getText().toString() + ")  بنجاح ", Toast.LENGTH_SHORT).show();
    }
}
