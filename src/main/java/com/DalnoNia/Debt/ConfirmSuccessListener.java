/*
 * Success callback for the client-row update started by ConfirmClickListener; it shows a short
 * toast naming the delivered client.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

 public final class ConfirmSuccessListener implements OnSuccessListener<Void> {
    public  final ConfirmClickListener confirmClickListener;

    public ConfirmSuccessListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    public void onSuccess(Void unused) {          /// عند النجاح
        // Context and client are read through the stored ConfirmClickListener when the callback
        // fires, not copied when it was created.
        Toast.makeText( confirmClickListener.deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.context, " تم تسليم العمل للعميل ( "+
                confirmClickListener.deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getName()+" ) بنجاح ",Toast.LENGTH_SHORT).show();
    }
}
