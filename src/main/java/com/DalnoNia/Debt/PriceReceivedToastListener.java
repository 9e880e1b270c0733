/*
 * Shows a short toast with the payment field's text once the write started by
 * ReceivePriceClickListener succeeds. The text is read when the callback runs, so later edits to
 * the field appear in the message.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class PriceReceivedToastListener implements OnSuccessListener<Void> {
    public final ReceivePriceClickListener receiveListener;

    public PriceReceivedToastListener(ReceivePriceClickListener receiveListener) {
        super();
        this.receiveListener = receiveListener;
    }

    @Override
    public void onSuccess(Void aVoid) {

        Toast.makeText(receiveListener.owner.owner.popupMenuClickListener.adapter.context,
                " تم توصيل مبلغ  (" + receiveListener.paymentField.getText().toString() +
                        ") وتسليم العمل  للعميل بنجاح", Toast.LENGTH_SHORT).show();
    }
}
