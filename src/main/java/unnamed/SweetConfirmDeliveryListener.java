/*
 * Carries out a delivery once the user confirms the alert raised by DeliveryClickListener. It
 * closes the alert and hides that listener's dialog. It then sets the client's record to received
 * with status "3", logs a zero-amount entry in the local paymentReciveClient table, and refreshes
 * the current screen. It keeps no state of its own: client, adapter and dialog are all reached
 * through the stored DeliveryClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.StatusActivity;

import java.util.HashMap;

public final class SweetConfirmDeliveryListener implements SweetAlertDialog.OnSweetClickListener {
   public final DeliveryClickListener deliveryClickListener;

   @Override
   public final void onClick(SweetAlertDialog awesomeSad) {
      // The outer catch swallows failures outside the inner block, such as from closing the alert,
      // without any message. Failures inside the inner block show a toast.
      try {
         awesomeSad.dismissWithAnimation();
         DeliveryItemListener itemListener = this.deliveryClickListener.deliveryItemListener;
         try {
            // The delivery dialog stays hidden, not dismissed, unless the StatusActivity branch
            // below runs.
            this.deliveryClickListener.dialog.hide();
            HashMap<String, Object> newData = new HashMap<>();
            newData.put("status_recived", "1");
            newData.put("status", "3");
            // A failed status update shows a toast but does not stop the record insert or the
            // refresh.
            try {
               newData.put("idtransactionData", itemListener.menuListener.outer.client.getIdtransactionData());
               itemListener.menuListener.outer.adapter.databaseHelper.updateClient(newData);
            } catch (Exception e) {
               Toast.makeText(itemListener.menuListener.outer.adapter.context, e + "", Toast.LENGTH_SHORT).show();
            }
            // Whole seconds since the epoch, via integer division, stored as text.
            long day_Payments = System.currentTimeMillis() / 1000;
            HashMap<String, Object> newMap = new HashMap<>();
            newMap.put("day_Payments", "" + day_Payments);
            newMap.put("name", "" + itemListener.menuListener.outer.client.getName());
            newMap.put("price", "" + itemListener.menuListener.outer.client.getPrice());
            newMap.put("price_remaining", itemListener.menuListener.outer.client.getPrice_remaining());
            // A delivery with no payment: zero paid, and the remaining amount copied from the
            // client.
            newMap.put("price_paid", "0");
            newMap.put("phone", itemListener.menuListener.outer.client.getPhone_number());
            newMap.put("idtransactionData", itemListener.menuListener.outer.client.getIdtransactionData());
            newMap.put("id", itemListener.menuListener.outer.client.getId());
            newMap.put("userId", itemListener.menuListener.outer.adapter.userAddress + "");
            newMap.put("total_after_tax", "" + itemListener.menuListener.outer.client.getTotal_after_tax());
            newMap.put("tax", "" + itemListener.menuListener.outer.client.getTax());
            newMap.put("tafolTypeUser", itemListener.menuListener.outer.client.getTafolTypeUser() + "");
            newMap.put("status_recived", "1");
            newMap.put("status", "3");
            newMap.put("typePaymentReciveClient", "2");
            try {
               newMap.put("idtransactionData", itemListener.menuListener.outer.client.getIdtransactionData());
               // The insert's row id is narrowed to int and stored in the adapter counter.
               itemListener.menuListener.outer.adapter.counter = (int) itemListener.menuListener.outer.adapter.databaseHelper.insertRecord("paymentReciveClient", newMap);
               int count = itemListener.menuListener.outer.adapter.counter;
            } catch (Exception e) {
               Toast.makeText(itemListener.menuListener.outer.adapter.context, e + "", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(itemListener.menuListener.outer.adapter.context, "لقد تم تسليم العمل( " + itemListener.menuListener.outer.client.getName() + " ) بنجاح  ", Toast.LENGTH_SHORT).show();
            // The class name of the adapter's context picks the refresh. A name that matches
            // neither check gets only the toast.
            String contectName = itemListener.menuListener.outer.adapter.context.getClass().getName();
            if (contectName.contains("StatusActivity")) {
               Intent intent = new Intent(itemListener.menuListener.outer.adapter.context, StatusActivity.class);
               intent.putExtra("navigationOp", true);
               // new_m is 3 minus the client's status, so "0" gives "3" and "2" gives "1". Other
               // statuses leave it unset.
               if (itemListener.menuListener.outer.client.getStatus().equals("0")) {
                  intent.putExtra("new_m", "3");
               }
               if (itemListener.menuListener.outer.client.getStatus().equals("1")) {
                  intent.putExtra("new_m", "2");
               }
               if (itemListener.menuListener.outer.client.getStatus().equals("2")) {
                  intent.putExtra("new_m", "1");
               }
               if (itemListener.menuListener.outer.client.getStatus().equals("3")) {
                  intent.putExtra("new_m", "0");
               }
               this.deliveryClickListener.dialog.dismiss();
               itemListener.menuListener.outer.adapter.context.startActivity(intent);
               ((Activity) itemListener.menuListener.outer.adapter.context).finish();
            }
            if (contectName.contains("ClientsMain")) {
               // Clear the list, reload it through a new helper, then notify so the rows redraw
               // from the new list.
               itemListener.menuListener.outer.adapter.clients.clear();
               DebtDatabaseHelper mSqLiteHelper;
               mSqLiteHelper = new DebtDatabaseHelper(itemListener.menuListener.outer.adapter.context);
               itemListener.menuListener.outer.adapter.clients = mSqLiteHelper.getAllClients();
               itemListener.menuListener.outer.adapter.notifyDataSetChanged();
            }
         } catch (Exception e) {
            // Failures after the alert closed show a toast.
            Toast.makeText(itemListener.menuListener.outer.adapter.context, e + "", Toast.LENGTH_SHORT).show();
         }
      } catch (Exception e) {
         e.toString();
      }
   }
   public SweetConfirmDeliveryListener(DeliveryClickListener deliveryClickListener) {
      this.deliveryClickListener = deliveryClickListener;
   }
}
