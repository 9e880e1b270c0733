/*
 * Confirms a partial payment for one client. It checks the amount in paymentInput against the
 * client's stored remaining amount. Only when the amount is present, not "0" and not larger does
 * it save the remaining and paid figures shown in the two other inputs to the client's local
 * record, and log the instalment in the local paymentReciveClient table. It also points the
 * adapter's Firebase reference at this client's payment node and keeps that node synced. The
 * screen then refreshes as after a delivery: StatusActivity is restarted and ClientsMain reloads
 * its list.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.DalnoNia.Debt.StatusActivity;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

public final class PaymentConfirmClickListener implements View.OnClickListener {
   public final ClientMenuItemListener menuItemListener;
   public final EditText paymentInput;
   public final ProgressBar progressBar;
   public final Dialog dialog;
   public final EditText remainingInput;
   public final EditText paidInput;

   @Override
   public final void onClick(View view) {
      ClientMenuItemListener menuListener;
      DebtDatabaseHelper db;
      menuListener = this.menuItemListener;
      boolean _val;
      try {
         // A null client or a null remaining amount throws here and ends the click silently, with
         // no toast and no error on the input.
         _val = menuListener.outer.client.getPrice_remaining().equals("");
      } catch (Exception e) {
         e.toString();
         return;
      }
      OptionsMenuClickListener optionsMenuClickListener = menuListener.outer;
      // An empty stored remaining counts as 0, so any positive payment is then refused as too
      // large. Only the exact text "0" is refused as empty, so "0.0" reaches the amount
      // comparison.
      try {
         // تحديد القيمة المتبقية
         double remainingAmount = _val ? 0 : Double.parseDouble(optionsMenuClickListener.client.getPrice_remaining() + "");

         // التحقق من إدخال المبلغ
         if (paymentInput.getText().toString() != "" && paymentInput.getText().toString().length() > 0 && !paymentInput.getText().toString().equals("0")) {

            // التحقق مما إذا كان المبلغ المدفوع أكبر من المبلغ المتبقي
            if (Double.parseDouble(paymentInput.getText().toString().trim()) > remainingAmount) {
               // The comparison is strict: with 100 remaining, 100 is accepted and 100.5 is
               // refused here with nothing saved. Text that is not a number throws and lands in
               // the outer catch.
               paymentInput.setError("المبلغ المدفوع اكبر من المبلغ المتبقي");
               return; // إيقاف التنفيذ إذا كان هناك خطأ
            } else {
               // إظهار شريط التقدم وإخفاء الحوار
               this.progressBar.setVisibility(View.VISIBLE);
               // hide keeps the dialog object. It is dismissed later only on the StatusActivity
               // path.
               this.dialog.hide();

               // تحديث البيانات في قاعدة البيانات
               HashMap<String, Object> newData = new HashMap<>();
               // The saved figures are the remainingInput and paidInput text as shown, not values
               // computed from the parsed payment. updateClient finds the row by the transaction
               // id added below.
               newData.put("price_remaining", this.remainingInput.getText().toString());
               newData.put("price_paid", this.paidInput.getText().toString());

               try {
                  newData.put("idtransactionData", optionsMenuClickListener.client.getIdtransactionData());
                  optionsMenuClickListener.adapter.databaseHelper.updateClient(newData);
               } catch (Exception e) {
                  Toast.makeText(optionsMenuClickListener.adapter.context, e + "", Toast.LENGTH_SHORT).show();
               }

               // مرجع سجلات الدفع في Firebase
               optionsMenuClickListener.adapter.databaseRef = FirebaseDatabase.getInstance().getReference().child("paymentReciveClient").child(optionsMenuClickListener.client.getUserId()).child(optionsMenuClickListener.client.getIdtransactionData());
               // keepSynced(true) makes the Firebase client keep a local copy of this node up to
               // date.
               optionsMenuClickListener.adapter.databaseRef.keepSynced(true);

               // حفظ سجل الدفع
               long timestamp = System.currentTimeMillis() / 1000;
               HashMap<String, Object> newPayment = new HashMap<>();
               newPayment.put("day_Payments", "" + timestamp);
               newPayment.put("name", "" + optionsMenuClickListener.client.getName());
               newPayment.put("total_after_tax", optionsMenuClickListener.client.getTotal_after_tax() + "");
               newPayment.put("tax", optionsMenuClickListener.client.getTax() + "");
               newPayment.put("price", optionsMenuClickListener.client.getPrice() + "");
               newPayment.put("price_remaining", this.remainingInput.getText().toString());
               // Logs only this instalment, as typed and untrimmed, next to the new remaining
               // total. The status fields below are copied from the client rather than set to
               // delivered.
               newPayment.put("price_paid", paymentInput.getText().toString() + "");
               newPayment.put("phone", optionsMenuClickListener.client.getPhone_number() + "");
               newPayment.put("idtransactionData", optionsMenuClickListener.client.getIdtransactionData() + "");
               newPayment.put("id", optionsMenuClickListener.client.getId());
               newPayment.put("userId", optionsMenuClickListener.adapter.userAddress + "");
               newPayment.put("tafolTypeUser", optionsMenuClickListener.client.getTafolTypeUser() + "");
               newPayment.put("status_recived", optionsMenuClickListener.client.getStatus_recived() + "");
               newPayment.put("status", optionsMenuClickListener.client.getStatus() + "");
               newPayment.put("typePaymentReciveClient", "2");

               try {
                  newPayment.put("idtransactionData", optionsMenuClickListener.client.getIdtransactionData());
                  // The insert's row id is narrowed to int and kept in the adapter counter.
                  optionsMenuClickListener.adapter.counter = (int) optionsMenuClickListener.adapter.databaseHelper.insertRecord("paymentReciveClient", newPayment);
               } catch (Exception e) {
                  Toast.makeText(optionsMenuClickListener.adapter.context, e + "", Toast.LENGTH_SHORT).show();
               }

               Toast.makeText(optionsMenuClickListener.adapter.context, "تم التوصيل بنجاح ", Toast.LENGTH_SHORT).show();

               // التحقق من نوع الشاشة الحالية لإعادة التوجيه بناءً عليها
               String contextName = optionsMenuClickListener.adapter.context.getClass().getName();
               if (contextName.contains("StatusActivity")) {
                  Intent intent = new Intent(optionsMenuClickListener.adapter.context, StatusActivity.class);
                  intent.putExtra("navigationOp", true);

                  // Same mapping as for delivery: new_m is 3 minus the status for statuses 0 to 3,
                  // so "2" gives "1".
                  if (optionsMenuClickListener.client.getStatus().equals("0")) {
                     intent.putExtra("new_m", "3");
                  }
                  if (optionsMenuClickListener.client.getStatus().equals("1")) {
                     intent.putExtra("new_m", "2");
                  }
                  if (optionsMenuClickListener.client.getStatus().equals("2")) {
                     intent.putExtra("new_m", "1");
                  }
                  if (optionsMenuClickListener.client.getStatus().equals("3")) {
                     intent.putExtra("new_m", "0");
                  }

                  this.dialog.dismiss();
                  optionsMenuClickListener.adapter.context.startActivity(intent);
                  ((Activity) optionsMenuClickListener.adapter.context).finish();
               }

               // إعادة تحميل البيانات إذا كانت في الشاشة الرئيسية
               if (contextName.contains("ClientsMain")) {
                  // The list is reloaded through a new helper, so it shows the update just
                  // written.
                  optionsMenuClickListener.adapter.clients.clear();
                  db = new DebtDatabaseHelper(optionsMenuClickListener.adapter.context);
                  optionsMenuClickListener.adapter.clients = db.getAllClients();
                  optionsMenuClickListener.adapter.notifyDataSetChanged();
               }
            }
         } else {
            // في حالة عدم إدخال المبلغ
            paymentInput.setError("ادخل المبلغ");
         }
      } catch (Exception e) {
         // Any other failure, such as amount text that is not a number, is shown in a toast and the
         // progress bar is hidden.
         this.progressBar.setVisibility(View.GONE);
         Toast.makeText(optionsMenuClickListener.adapter.context, e + "", Toast.LENGTH_SHORT).show();
      }
   }

   public PaymentConfirmClickListener(ClientMenuItemListener menuItemListener, EditText paymentInput, ProgressBar progressBar, Dialog dialog, EditText remainingInput, EditText paidInput) {
      this.menuItemListener = menuItemListener;
      this.paymentInput = paymentInput;
      this.progressBar = progressBar;
      this.dialog = dialog;
      this.remainingInput = remainingInput;
      this.paidInput = paidInput;
   }
}
