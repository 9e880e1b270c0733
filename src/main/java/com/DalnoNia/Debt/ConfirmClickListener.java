/*
 * Finishes a delivery once the user confirms the SweetAlert prompt that DeliverClickListener opens
 * when adapter.connectionWarned is false. onClick closes both dialogs and then starts two separate
 * Firebase writes. The first is an updateChildren on the client's row under Client, reported by
 * ConfirmSuccessListener and ConfirmFailureListener. The second is a push of a record under
 * paymentReciveClient through the adapter's shared backupReference field. The adapter, holder and
 * client are all read through the deliverClickListener chain when the user confirms.
 */
package com.DalnoNia.Debt;

import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

public final class ConfirmClickListener implements SweetAlertDialog.OnSweetClickListener  {
    public final DeliverClickListener deliverClickListener;

    public ConfirmClickListener(DeliverClickListener deliverClickListener) {
        this.deliverClickListener = deliverClickListener;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        try {
            // Dismissing first means the prompt is gone even if a later step throws, and the catch
            // block still uses this dialog's context for its toast.
            sweetAlertDialog.dismissWithAnimation();
        deliverClickListener.dialog.hide();  /// الاغلاق لاغرض في الشكل

        // updateChildren changes only these two keys on the client's row and leaves its other
        // children, such as the amounts, as they are.
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("status_recived","1");    // تحديث عمود
        hashMap.put("status","3");   // تحديث عمود

        /// تحديث دين العميل
        DatabaseReference databaseReference  =FirebaseDatabase.getInstance().getReference().child("Client").child(deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.address);
        // The row is Client/<adapter.address>/<key of the adapter item at holder.getPosition()>,
        // and the position is read at the moment the user confirms.
        databaseReference.child(deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.getRef(deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.holder.getPosition()).getKey())
                .updateChildren(hashMap)
                .addOnSuccessListener(new ConfirmSuccessListener(this)).addOnFailureListener(new ConfirmFailureListener(deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.context));

        // مرجع سجل مدفوعات العميل
        deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.backupReference = FirebaseDatabase.getInstance().getReference()
                .child("paymentReciveClient")
                .child(deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getUserId())
                .child(deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getIdtransactionData());
        // backupReference is a field of the adapter, not a local, so each confirm replaces the
        // reference that other listeners of that adapter read; it now points at
        // paymentReciveClient/<client userId>/<client idtransactionData>.
        deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.backupReference.keepSynced(true);                // نقوم  بضمان انتقال وتبيق المعلومات دوما
        // Whole seconds since the epoch: integer division drops the milliseconds, so 5,500 ms
        // becomes 5, and the value is stored as text.
        long currentDay = System.currentTimeMillis()/1000 ;              //نقوم بالحصول علي الوقت المطلوب
        HashMap<String,Object> hashMap2=new HashMap<>();    // نقوم بانشاء  متغير جدول من اجل تخزين فيه معلومات العميل
        hashMap2.put("day_Payments",currentDay+"");    //  نقوم بتخزين قيمة الوقت الحالي
        hashMap2.put("name",deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getName()+"");    //  نقوم بتخزين قيمة اسم العميل
        hashMap2.put("price",deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getPrice()+"");    //  نقوم بتخزين قيمة السعر للدين المطلوب
        hashMap2.put("price_remaining",deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining());    //  نقوم بتخزين قيمة  المبلغ المتبقي
        hashMap2.put("total_after_tax",deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getTotal_after_tax()+"");    //  نقوم بتخزين قيمة السعر بعد الضريبة
        hashMap2.put("tax",deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getTax()+"");    //  نقوم بتخزين قيمة  المبلغ الضريبة
        // The delivery record always carries a paid amount of "0", while PayClickListener puts the
        // entered amount in this key.
        hashMap2.put("price_paid","0");    //  نقوم بتخزين قيمة المبلغ المدفوع
        hashMap2.put("phone",deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getPhone_number());    //  نقوم بتخزين قيمة رقم الجوال للعميل
        hashMap2.put("idtransactionData",deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getIdtransactionData());    // نقوم بتخزين قيمة رقم الدين المطلوب
        hashMap2.put("id",deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getId());    //  نقوم بتخزين المعرف
        hashMap2.put("userId",deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.address+"");   ///  رقم  التاجر
        hashMap2.put("tafolTypeUser",deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getTafolTypeUser()+"");
        hashMap2.put("status_recived","1");
        hashMap2.put("status","3");
        hashMap2.put("typePaymentReciveClient","2");

        // push() adds a child under a newly generated key, so each confirm adds a record rather
        // than replacing one; it starts without waiting for the row update.
        deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter. backupReference.push()
                .setValue(hashMap2)
                .addOnSuccessListener(new PushSuccessListener()).addOnFailureListener(new PushFailureListener());
        // Firebase success callbacks run only after the server accepts the write, so when
        // myadapter.isOnline reports no connection a toast naming the client is shown at once.
        if (!myadapter.isOnline(deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.context))

            Toast.makeText( deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.adapter.context, "لقد تم تسليم العمل( "+deliverClickListener.statusChangeDialogListener.clientMenuClickListener.popupMenuClickListener.client.getName()+" ) بنجاح  ",Toast.LENGTH_SHORT).show();
    }
    catch (Exception e)
    {
        // Any exception above, such as a null along the listener chain, ends here as a toast of
        // its toString text; writes already started are not undone.
        Toast.makeText(sweetAlertDialog.getContext(), e.toString(), Toast.LENGTH_SHORT).show();
    }
}
}
