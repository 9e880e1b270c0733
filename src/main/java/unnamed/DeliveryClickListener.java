/*
 * Marks one client's work as delivered. When the adapter's loading flag is set, it does the work
 * at once: it sets the client's record to received with status "3", logs a zero-amount entry in
 * the local paymentReciveClient table, and refreshes the screen. Otherwise it first asks for
 * confirmation in a SweetAlertDialog and leaves the same work to SweetConfirmDeliveryListener,
 * which reads this listener's dialog and item listener. The refresh depends on the current screen:
 * StatusActivity is restarted, while ClientsMain reloads its client list in place.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.StatusActivity;

import java.util.HashMap;

public final class DeliveryClickListener implements View.OnClickListener {
   public final DeliveryItemListener deliveryItemListener;
   public final Dialog dialog;
   public final String remaining;

   @Override
   public final void onClick(View view) {
      DeliveryItemListener deliveryItem;
      deliveryItem = this.deliveryItemListener;

      // Each database step has its own try, so a failed update still lets the insert, toast and
      // refresh run. The outer try turns errors in the other steps into a toast.
      if (deliveryItem.menuListener.outer.adapter.loading) {
         try {
            this.dialog.hide();
            // The update map carries only the changed columns plus the transaction id.
            // updateClient gets that id inside the map.
            HashMap<String, Object> newData = new HashMap<>();

            newData.put("status_recived", "1");
            newData.put("status", "3");
            try {

               newData.put("idtransactionData", deliveryItem.menuListener.outer.client.getIdtransactionData());
               deliveryItem.menuListener.outer.adapter.databaseHelper.updateClient(newData);
            } catch (Exception e) {
               Toast.makeText(deliveryItem.menuListener.outer.adapter.context, e + "", Toast.LENGTH_SHORT).show();
            }
            // Whole seconds since the epoch, stored as text; the integer division drops the
            // milliseconds.
            long day_Payments = System.currentTimeMillis() / 1000;
            HashMap<String, Object> newMap = new HashMap<>();
            newMap.put("day_Payments", "" + day_Payments);
            newMap.put("name", "" + deliveryItem.menuListener.outer.client.getName());
            newMap.put("price", "" + deliveryItem.menuListener.outer.client.getPrice());
            newMap.put("total_after_tax", "" + deliveryItem.menuListener.outer.client.getTotal_after_tax());
            newMap.put("tax", "" + deliveryItem.menuListener.outer.client.getTax());
            newMap.put("price_remaining", deliveryItem.menuListener.outer.client.getPrice_remaining());
            // A delivery with no payment is logged with a paid amount of "0", and the client's
            // remaining amount is copied unchanged.
            newMap.put("price_paid", "0");
            newMap.put("phone", deliveryItem.menuListener.outer.client.getPhone_number());
            newMap.put("idtransactionData", deliveryItem.menuListener.outer.client.getIdtransactionData());
            newMap.put("id", deliveryItem.menuListener.outer.client.getId());
            newMap.put("userId", deliveryItem.menuListener.outer.adapter.userAddress + "");
            newMap.put("tafolTypeUser", deliveryItem.menuListener.outer.client.getTafolTypeUser() + "");
            newMap.put("status_recived", "1");
            newMap.put("status", "3");
            newMap.put("typePaymentReciveClient", "2");
            try {
               newMap.put("idtransactionData", deliveryItem.menuListener.outer.client.getIdtransactionData());
               // The insert's returned row id is narrowed to int and kept in the adapter counter.
               deliveryItem.menuListener.outer.adapter.counter = (int) deliveryItem.menuListener.outer.adapter.databaseHelper.insertRecord("paymentReciveClient", newMap);
               int count = deliveryItem.menuListener.outer.adapter.counter;
            } catch (Exception e) {
               Toast.makeText(deliveryItem.menuListener.outer.adapter.context, e + "", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(deliveryItem.menuListener.outer.adapter.context, "لقد تم تسليم العمل للعميل ( " + deliveryItem.menuListener.outer.client.getName() + " ) بنجاح  ", Toast.LENGTH_LONG).show();
            // The match is a substring check on the fully qualified class name of the adapter's
            // context.
            String contectName = deliveryItem.menuListener.outer.adapter.context.getClass().getName();
            if (contectName.contains("StatusActivity")) {
               Intent intent = new Intent(deliveryItem.menuListener.outer.adapter.context, StatusActivity.class);
               intent.putExtra("navigationOp", true);
               // new_m is 3 minus the client's status as read here: "1" gives "2" and "3" gives
               // "0". A status outside 0 to 3 leaves new_m unset.
               if (deliveryItem.menuListener.outer.client.getStatus().equals("0")) {
                  intent.putExtra("new_m", "3");
               }
               if (deliveryItem.menuListener.outer.client.getStatus().equals("1")) {
                  intent.putExtra("new_m", "2");
               }
               if (deliveryItem.menuListener.outer.client.getStatus().equals("2")) {
                  intent.putExtra("new_m", "1");
               }
               if (deliveryItem.menuListener.outer.client.getStatus().equals("3")) {
                  intent.putExtra("new_m", "0");
               }
               // The dialog is dismissed before the new activity starts and the current one
               // finishes.
               this.dialog.dismiss();
               deliveryItem.menuListener.outer.adapter.context.startActivity(intent);
               ((Activity) deliveryItem.menuListener.outer.adapter.context).finish();
            }
            if (contectName.contains("ClientsMain")) {
               // The list is cleared, then replaced by a fresh query result, and
               // notifyDataSetChanged redraws the rows from the new list.
               deliveryItem.menuListener.outer.adapter.clients.clear();
               DebtDatabaseHelper mSqLiteHelper;
               mSqLiteHelper = new DebtDatabaseHelper(deliveryItem.menuListener.outer.adapter.context);
               deliveryItem.menuListener.outer.adapter.clients = mSqLiteHelper.getAllClients();
               deliveryItem.menuListener.outer.adapter.notifyDataSetChanged();
            }
         } catch (Exception e) {
            // Any other failure shows a toast.
            Toast.makeText(deliveryItem.menuListener.outer.adapter.context, e + "", Toast.LENGTH_SHORT).show();
         }
      }
      if (!deliveryItem.menuListener.outer.adapter.loading) {
         // The alert shows the client name and the remaining text passed to the constructor.
         // Confirming hands this listener to SweetConfirmDeliveryListener, and cancelling only
         // closes the alert.
         new SweetAlertDialog(deliveryItem.menuListener.outer.adapter.context, SweetAlertDialog.NORMAL_TYPE)
                 .setContentText("هل تريد تسليم العمل "
                         + " للعميل "
                         + deliveryItem.menuListener.outer.client.getName() + " بدون التوصيل من حساب المبلغ المتبقي ( " + this.remaining + " ) " + " ؟")
                 .setConfirmText("نعم").setConfirmClickListener(new SweetConfirmDeliveryListener(this))
                 .setCancelButton("الغاء", new SweetCancelListener()).show();
      }
   }
   public DeliveryClickListener(DeliveryItemListener deliveryItemListener, Dialog dialog, String remaining) {
      this.deliveryItemListener = deliveryItemListener;
      this.dialog = dialog;
      this.remaining = remaining;
   }
}
