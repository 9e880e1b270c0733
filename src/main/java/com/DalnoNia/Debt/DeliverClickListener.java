/*
 * Handles the deliver button of a status dialog for one client row. When adapter.connectionWarned
 * is set, it writes at once: it hides the dialog, updates status_recived and status on the
 * client's row under Client with inline toast listeners, and pushes a record under
 * paymentReciveClient through the adapter's backupReference field. When the flag is clear, it
 * opens a SweetAlert prompt showing remainingPrice and leaves the same work to
 * ConfirmClickListener. The adapter, holder and client come from the statusChangeDialogListener
 * chain and are read at click time.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

 public final class DeliverClickListener implements View.OnClickListener {
    /**
     * Used in this class only as text in the confirmation prompt; the record written here takes
     * price_remaining from the client object instead.
     */
    public  final String remainingPrice;
    /**
     * The status dialog the button belongs to; the direct path hides it here, and the confirm path
     * hides it in ConfirmClickListener.
     */
    public  final Dialog dialog;
    public  final StatusChangeDialogListener statusChangeDialogListener;

    public DeliverClickListener(StatusChangeDialogListener statusChangeDialogListener, Dialog dialog, String remainingPrice) {
        this.statusChangeDialogListener = statusChangeDialogListener;
        this.dialog = dialog;
        this.remainingPrice = remainingPrice;
    }

    @Override
    public void onClick(View view) {

        // Both blocks test the same flag and the first block never changes it, so exactly one of
        // them runs per click.
        if (statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.connectionWarned)
        {
            try {
                dialog.hide();  /// الاغلاق لاغرض في الشكل

                HashMap<String,Object> hashMap=new HashMap<>();
                hashMap.put("status_recived","1");    // تحديث عمود
                hashMap.put("status","3");   // تحديث عمود

                /// تحديث دين العميل
                DatabaseReference  databaseReference  =FirebaseDatabase.getInstance().getReference().child("Client").child(statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.address);
                // The row key is that of the adapter item at holder.getPosition(), under
                // Client/<adapter.address>.
                databaseReference.child(statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.getRef(statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.holder.getPosition()).getKey())
                        .updateChildren(hashMap)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {          /// عند النجاح
                                // Runs only once the server has accepted the update, naming the
                                // client taken from the listener chain.
                                Toast.makeText(statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.context, " تم تسليم العمل للعميل ( "+
                                        statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getName()+" ) بنجاح ",Toast.LENGTH_SHORT).show();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) { /// عند الفشل
                        Toast.makeText(statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.context, "فشل تحديث حالة العميل: "+e.getMessage(),Toast.LENGTH_LONG).show();
                    }
                });

                // مرجع سجل مدفوعات العميل
                statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.backupReference = FirebaseDatabase.getInstance().getReference()
                        .child("paymentReciveClient")
                        .child(statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getUserId())
                        .child(statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getIdtransactionData());
                // backupReference is the adapter's field, so this replaces the reference any other
                // listener of that adapter reads; it now points at paymentReciveClient/<client
                // userId>/<client idtransactionData>.
                statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.backupReference.keepSynced(true);                // نقوم  بضمان انتقال وتبيق المعلومات دوما
                // Seconds since the epoch, found by dividing milliseconds by 1000 and dropping the
                // rest; 61,999 ms gives 61.
                long currentDay = System.currentTimeMillis()/1000 ;              //نقوم بالحصول علي الوقت المطلوب
                HashMap <String,Object> hashMap2=new HashMap<>();    // نقوم بانشاء  متغير جدول من اجل تخزين فيه معلومات العميل
                hashMap2.put("day_Payments",currentDay+"");    //  نقوم بتخزين قيمة الوقت الحالي
                // Adding "" turns each value into text and turns a null getter result into the
                // text null, while price_remaining, phone, idtransactionData and id keep whatever
                // type their getters return.
                hashMap2.put("name",statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getName()+"");    //  نقوم بتخزين قيمة اسم العميل
                hashMap2.put("price",statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getPrice()+"");    //  نقوم بتخزين قيمة السعر للدين المطلوب
                hashMap2.put("total_after_tax",statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getTotal_after_tax()+"");    // نقوم بتخزين قيمة السعر بعد الضريبة
                hashMap2.put("tax",statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getTax()+"");    //  نقوم بتخزين قيمة الضريبة
                hashMap2.put("price_remaining",statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining());    //  نقوم بتخزين قيمة  المبلغ المتبقي
                // The direct path records no payment, so price_paid is the fixed text "0".
                hashMap2.put("price_paid","0");    //  نقوم بتخزين قيمة المبلغ المدفوع
                hashMap2.put("phone",statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getPhone_number());    //  نقوم بتخزين قيمة رقم الجوال للعميل
                hashMap2.put("idtransactionData",statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getIdtransactionData());    // نقوم بتخزين قيمة رقم الدين المطلوب
                hashMap2.put("id",statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getId());    //  نقوم بتخزين المعرف
                hashMap2.put("userId",statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.address+"");   ///  رقم  التاجر
                hashMap2.put("tafolTypeUser",statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getTafolTypeUser()+"");
                hashMap2.put("status_recived","1");
                hashMap2.put("status","3");
                hashMap2.put("typePaymentReciveClient","2");

                // push() stores the record under a freshly generated key, adding one record per
                // delivery; it starts without waiting for the row update, and its listeners take
                // no action.
                statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter. backupReference.push()
                        .setValue(hashMap2)
                        .addOnSuccessListener(new ReceiveSuccessListener()).addOnFailureListener(new ReceiveFailureListener());
                // Firebase success callbacks wait for the server, so when myadapter.isOnline
                // reports no connection the user gets this toast at once instead.
                if (!myadapter.isOnline(statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.context))

                    Toast.makeText(statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.context, "لقد تم تسليم العمل للعميل ( "+statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getName()+" ) بنجاح  ",Toast.LENGTH_LONG).show();
            }
            catch (Exception e)
            {
                // An exception anywhere above lands here after some writes may already have
                // started; nothing is rolled back, and the user only sees the message.
                Toast.makeText(statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.context, "فشل تسليم العمل للعميل: "+e.getMessage(),Toast.LENGTH_LONG).show();
            }

        }

        if (!statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.connectionWarned) {
            // The prompt text includes the client name and remainingPrice; the confirm button runs
            // ConfirmClickListener with this listener, and the cancel button gets a
            // DismissClickListener.
            new SweetAlertDialog(statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.context, SweetAlertDialog.NORMAL_TYPE)
                    .setContentText("هل تريد تسليم العمل  للعميل "+statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getName()+" بدون التوصيل من حساب المبلغ المتبقي ( "+remainingPrice+" )  ؟").
                    setConfirmText("نعم").
                    setConfirmClickListener(new ConfirmClickListener(this)).
                    setCancelButton("الغاء", new DismissClickListener()).show();
        }
    }




}
