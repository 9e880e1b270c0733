/*
 * Applies the status held in the adapter's shareName to the client in the tapped row. The current
 * role and target are checked first, then the target is compared with the client's stored status,
 * so work only moves forward. A forward move writes status, user name and, for targets other than
 * 3, a tailor tag through updateChildren; a role 2 user moving to 3 instead gets a delivery dialog
 * whose buttons hand off to payment, delivery or dismissal listeners.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;

public final class StatusChangeDialogListener implements DialogInterface.OnClickListener
{
    public final ClientMenuClickListener clientMenuClickListener;

    public StatusChangeDialogListener(ClientMenuClickListener clientMenuClickListener)
    {
        this.clientMenuClickListener = clientMenuClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // role "3" is not allowed to move a record back to status "0"
        if (clientMenuClickListener.popupMenuClickListener.currentUserId.equals("3") && clientMenuClickListener.popupMenuClickListener.adapter.shareName.equals("0"))
        {
            Toast.makeText(clientMenuClickListener.popupMenuClickListener.adapter.context, "عذرا\u064e ، ليس لديك الصلاحية لنقل المقاس الى المقاسات الجديدة.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both values must be integer strings, otherwise parseInt throws here. For example, a
        // client at status 1 with target 2 is updated, target 1 gets the already-moved toast and
        // target 0 the cannot-go-back toast.
        int i = Integer.parseInt(clientMenuClickListener.popupMenuClickListener.adapter.shareName);
        int y = Integer.parseInt(clientMenuClickListener.popupMenuClickListener.client.getStatus());
        if (y > i)
        {
            Toast.makeText(clientMenuClickListener.popupMenuClickListener.adapter.context, "لا يمكن اعادة العمل الى مرحلة سابقة", Toast.LENGTH_SHORT).show();
        } else if (y == i)
        {
            Toast.makeText(clientMenuClickListener.popupMenuClickListener.adapter.context, "لقد تم نقل العمل مسبقا\u064e", Toast.LENGTH_SHORT).show();
        } else
        {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("status", clientMenuClickListener.popupMenuClickListener.adapter.shareName + "");
            map.put("user_name", clientMenuClickListener.popupMenuClickListener.note + "");
            if (!clientMenuClickListener.popupMenuClickListener.adapter.shareName.equals("3"))
                map.put("userTailorStatus", clientMenuClickListener.popupMenuClickListener.adapter.shareName + clientMenuClickListener.popupMenuClickListener.adapter.auth.getCurrentUser().getUid());
            // role "2" moving to status "3" delivers the work to the client
            if (clientMenuClickListener.popupMenuClickListener.currentUserId.equals("2") && clientMenuClickListener.popupMenuClickListener.adapter.shareName.equals("3"))
            {
                // A status_recived of 1 marks a client as already delivered, so only a warning
                // toast is shown.
                if (clientMenuClickListener.popupMenuClickListener.client.getStatus_recived().equals("1"))
                {
                    Toast.makeText(clientMenuClickListener.popupMenuClickListener.adapter.context, "لقد تم تسليم العميل مسبقا", Toast.LENGTH_SHORT).show();
                } else
                {
                    final Dialog dialog1 = new Dialog(clientMenuClickListener.popupMenuClickListener.adapter.context);
                    TextView recive_text_dialog = AppUtils.setupDialog(dialog1, Window.FEATURE_NO_TITLE, true, R.layout.recive_maqas_dialog, R.id.mesage_for_recive_maqas);
                    TextView recive_price_dialog = dialog1.findViewById(R.id.recive_price_dialog);
                    Button save_recive_dialog = dialog1.findViewById(R.id.save_recive_);
                    Button cancel_revice_dialog = dialog1.findViewById(R.id.cancel_revice);
                    // connectionWarned serves here as a flag for nothing left to pay: reset first,
                    // then set when the remaining price is the string 0.0 or empty, which also
                    // hides the pay-remaining button.
                    clientMenuClickListener.popupMenuClickListener.adapter.connectionWarned = false;
                    if (clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining().equals("0.0") || clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining().equals(""))
                    {
                        recive_price_dialog.setVisibility(View.GONE);
                        clientMenuClickListener.popupMenuClickListener.adapter.connectionWarned = true;
                    }
                    //  تحديد الرصيد الحالي وتحديث الواجهة
                    String priceRemaining = clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining() + "";
                    // The flag picks the question: with nothing left it asks to confirm delivery,
                    // otherwise it asks to deliver without collecting the remaining amount.
                    if (clientMenuClickListener.popupMenuClickListener.adapter.connectionWarned)
                        recive_text_dialog.setText("المبلغ المتبقي لدى " + clientMenuClickListener.popupMenuClickListener.client.getName() + " هو ( " + priceRemaining + " ) هل انت متأكد من تسليم العمل للعميل ؟      ");
                    else
                        recive_text_dialog.setText("المبلغ المتبقي لدى " + clientMenuClickListener.popupMenuClickListener.client.getName() + " هو ( " + priceRemaining + " ) هل انت متأكد من تسليم العمل للعميل بدون توصيل باقي المبلغ ؟        ");
                    cancel_revice_dialog.setOnClickListener(new DialogDismissClickListener(dialog1));
                    // Delivery gets the remaining price as text; the pay button hides this dialog
                    // and opens the payment dialog instead.
                    save_recive_dialog.setOnClickListener(new DeliverClickListener(this, dialog1, priceRemaining));
                    recive_price_dialog.setOnClickListener(new ShowPaymentDialogListener(this, dialog1));
                    dialog1.show();
                }
            } else
            {
                // The path is Client/<address>/<key of this row>. updateChildren changes only the
                // fields in the map and leaves the rest of the record as is.
                DatabaseReference ref = AppUtils.getReference("Client").child(clientMenuClickListener.popupMenuClickListener.adapter.address).child(clientMenuClickListener.popupMenuClickListener.adapter.getRef(clientMenuClickListener.popupMenuClickListener.holder.getAdapterPosition()).getKey());
                // A success shows the transfer toast; a failure is dropped, so the user gets no
                // message.
                ref.updateChildren(map).addOnSuccessListener(new TransferSuccessToastListener(this))
                        .addOnFailureListener(new NoOpFailureListener());
            }
        }
    }
}
