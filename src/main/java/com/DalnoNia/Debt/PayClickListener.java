/*
 * Checks the amount typed into the payment dialog and records a payment. onClick compares the
 * amount with the client's price_remaining. A valid amount shows the progress bar, hides the
 * dialog, and updates the client's row under Client with the text of remainingField and paidField.
 * It then pushes a record under paymentReciveClient through the adapter's backupReference field. A
 * refused amount leaves the dialog open with an error, and any exception reopens it.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

 public final   class PayClickListener implements View.OnClickListener {
    public final EditText amountField;
    public final EditText remainingField;
    public final EditText paidField;
    public final Dialog dialog;
    public final ProgressBar progressBar;
    public final ShowPaymentDialogListener showPaymentDialogListener;

    public PayClickListener(ShowPaymentDialogListener showPaymentDialogListener, EditText amountField, ProgressBar progressBar, Dialog dialog, EditText remainingField, EditText paidField) {
        this.showPaymentDialogListener = showPaymentDialogListener;
        this.amountField = amountField;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.remainingField = remainingField;
        this.paidField = paidField;
    }

    @Override
    public void onClick(View view) {
        try {
            // An empty price_remaining counts as zero, so every positive amount is then refused as
            // too large; a null one throws here and ends in the catch block.
            boolean  isEmpty = showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining().equals("");


        double resultprice = 0;
        if (!isEmpty) {
            resultprice = Double.parseDouble("" + showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining());
        }

        // Refuses an empty amount and the exact text "0"; any other text goes on to parseDouble
        // after trim.
        if (amountField.getText().toString() != "" && amountField.getText().toString().length() > 0 && !amountField.getText().toString().equals("0")) {
            // The check uses the client's stored remaining amount, not remainingField. For
            // example, remaining 100 and amount 150 sets the error and returns with the dialog
            // still open, while amount 100 is allowed.
            if (Double.parseDouble(amountField.getText().toString().trim()) > resultprice) {
                amountField.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
                return;
            }

            // The progress bar and hiding come only after the checks, so a refused amount never
            // closes the dialog; in this class only the catch block sets the bar back to GONE.
            progressBar.setVisibility(View.VISIBLE);
            dialog.hide();  /// الاغلاق لاغرض في الشكل

             HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("status_recived", "1");    // تحديث عمود
            hashMap.put("status", "3");            // تحديث عمود
            // Remaining and paid come from the fields PaymentPriceTextWatcher filled, not recomputed
            // here. Example: remaining 100, paid 40, amount 30 saves "70.0" and "70.0".
            hashMap.put("price_remaining", remainingField.getText().toString());   // تحديث عمود المبلغ المتبقي
            hashMap.put("price_paid", paidField.getText().toString());   // تحديث عمود المبلغ المدفوع

            /// تحديث الدين العميل بعد الدفع وسحب القيمة
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("Client").child(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.address);
            // The row key is that of the adapter item at holder.getPosition(), under
            // Client/<adapter.address>; updateChildren changes only the four keys above.
            databaseReference.child(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.getRef(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.holder.getPosition()).getKey())
                    .updateChildren(hashMap)
                    .addOnSuccessListener(new PaidAmountToastListener(this)).addOnFailureListener(new UpdateFailureListener());

            // مرجع سجل مدفوعات العميل
            showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.backupReference = FirebaseDatabase.getInstance().getReference()
                    .child("paymentReciveClient")
                    .child(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getUserId())
                    .child(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getIdtransactionData());
            // backupReference belongs to the adapter, so this replaces the reference its other
            // listeners read; it points at paymentReciveClient/<client userId>/<client
            // idtransactionData>.
            showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.backupReference.keepSynced(true);                // نقوم  بضمان انتقال وتبيق المعلومات دوما
            long currentDay = System.currentTimeMillis() / 1000;              //نقوم بالحصول علي الوقت المطلوب
            HashMap<String, Object> hashMap2 = new HashMap<>();    // نقوم بانشاء  متغير جدول من اجل تخزين فيه معلومات العميل
            hashMap2.put("day_Payments", currentDay + "");    //  نقوم بتخزين قيمة الوقت الحالي
            hashMap2.put("name", showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getName() + "");    //  نقوم بتخزين قيمة اسم العميل
            hashMap2.put("price", showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice() + "");    //  نقوم بتخزين قيمة السعر للدين المطلوب
            // The record takes price_remaining from the client object, while the row update above
            // took remainingField's text.
            hashMap2.put("price_remaining", showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPrice_remaining());    //  نقوم بتخزين قيمة  المبلغ المتبقي
            hashMap2.put("total_after_tax", showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getTotal_after_tax());    //  نقوم بتخزين قيمة السعر بعد الضريبة
            hashMap2.put("tax", showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getTax());    //  نقوم بتخزين قيمة  المبلغ الضريبة
            // The row's price_paid came from paidField, but the record stores just this payment,
            // trimmed: an amount of " 30 " is saved as "30".
            hashMap2.put("price_paid", amountField.getText().toString().trim());    //  نقوم بتخزين قيمة المبلغ المدفوع
            hashMap2.put("phone", showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getPhone_number());    //  نقوم بتخزين قيمة رقم الجوال للعميل
            hashMap2.put("idtransactionData", showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getIdtransactionData());    // نقوم بتخزين قيمة رقم الدين المطلوب
            hashMap2.put("id", showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getId());    //  نقوم بتخزين المعرف
            hashMap2.put("userId", showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.address + "");   ///  رقم  التاجر
            hashMap2.put("tafolTypeUser", showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.client.getTafolTypeUser() + "");
            hashMap2.put("status_recived", "1");
            hashMap2.put("status", "3");
            hashMap2.put("typePaymentReciveClient", "2");

            // push() adds one record per payment under a generated key; it starts without waiting
            // for the row update.
            showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.backupReference.push()
                    .setValue(hashMap2)
                    .addOnSuccessListener(new PaymentSuccessListener()).addOnFailureListener(new PaymentFailureListener());
            // Firebase success callbacks wait for the server, so when myadapter.isOnline reports
            // no connection this toast is shown right away.
            if (!myadapter.isOnline(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.context))

                Toast.makeText(showPaymentDialogListener.statusChangeDialog.clientMenuClickListener.popupMenuClickListener.adapter.context, "تم التوصيل بنجاح ", Toast.LENGTH_SHORT).show();


        } else {
            amountField.setError("ادخل المبلغ");
            return;
        }

    }catch (Exception e)
    {
        // Any exception, including a non-numeric amount, hides the progress bar and shows the
        // dialog again so the amount can be corrected; writes already started are not undone.
        e.toString();
        progressBar.setVisibility(View.GONE);
        dialog.show();
        Toast.makeText(view.getContext(), "ادخل المبلغ", Toast.LENGTH_SHORT).show();
    }
}
}
