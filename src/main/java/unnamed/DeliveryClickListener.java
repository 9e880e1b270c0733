package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.StatusActivity;

import java.util.HashMap;

/**
 * Deliver button of the client dialog. When the adapter's loading flag is set, it writes the
 * delivery at once. Otherwise it asks first, showing the remaining amount.
 */
public final class DeliveryClickListener implements View.OnClickListener {
   public final DeliveryItemListener deliveryItemListener;
   public final Dialog dialog;
   /**
    * Text only used inside the confirmation message, and never parsed.
    */
   public final String remaining;

   @Override
   public final void onClick(View view) {
      DeliveryItemListener deliveryItem;
      deliveryItem = this.deliveryItemListener;

      // Two separate checks instead of if/else, so loading is read again after this branch runs.
      if (deliveryItem.menuItemListener.optionsMenuListener.adapter.loading) {
         try {
            // The dialog is hidden before writing, and it stays hidden even if a step below fails.
            this.dialog.hide();
            HashMap<String, String> newData = new HashMap<>();

            // Only the delivery flags and the key go to updateClient, so no money totals change.
            newData.put("status_recived", "1");
            newData.put("status", "3");
            try {

               newData.put("idtransactionData", deliveryItem.menuItemListener.optionsMenuListener.client.getIdtransactionData());
               deliveryItem.menuItemListener.optionsMenuListener.adapter.progressHelper.updateClient(newData);
            } catch (Exception e) {
               // A failed update shows a toast, and the delivery record is still inserted.
               Toast.makeText(deliveryItem.menuItemListener.optionsMenuListener.adapter.context, e + "", Toast.LENGTH_SHORT).show();
            }
            // Seconds since the epoch, e.g. 12,345,678 ms gives "12345".
            long day_Payments = System.currentTimeMillis() / 1000;
            HashMap<String, String> newMap = new HashMap<>();
            newMap.put("day_Payments", "" + day_Payments);
            newMap.put("name", "" + deliveryItem.menuItemListener.optionsMenuListener.client.getName());
            newMap.put("price", "" + deliveryItem.menuItemListener.optionsMenuListener.client.getPrice());
            newMap.put("otal_after_tax", "" + deliveryItem.menuItemListener.optionsMenuListener.client.getTotal_after_tax());
            newMap.put("tax", "" + deliveryItem.menuItemListener.optionsMenuListener.client.getTax());
            newMap.put("price_remaining", deliveryItem.menuItemListener.optionsMenuListener.client.getPrice_remaining());
            // A delivery records nothing paid, and the remaining amount is copied unchanged.
            newMap.put("price_paid", "0");
            newMap.put("phone", deliveryItem.menuItemListener.optionsMenuListener.client.getPhone_number());
            newMap.put("idtransactionData", deliveryItem.menuItemListener.optionsMenuListener.client.getIdtransactionData());
            newMap.put("id", deliveryItem.menuItemListener.optionsMenuListener.client.getId());
            newMap.put("userId", deliveryItem.menuItemListener.optionsMenuListener.adapter.userAddress + "");
            newMap.put("tafolTypeUser", deliveryItem.menuItemListener.optionsMenuListener.client.getTafolTypeUser() + "");
            newMap.put("status_recived", "1");
            newMap.put("status", "3");
            newMap.put("typePaymentReciveClient", "2");
            try {
               newMap.put("idtransactionData", deliveryItem.menuItemListener.optionsMenuListener.client.getIdtransactionData());
               // The value returned by insertRecord is narrowed to int and kept in the adapter's
               // counter.
               deliveryItem.menuItemListener.optionsMenuListener.adapter.counter = (int) deliveryItem.menuItemListener.optionsMenuListener.adapter.progressHelper.insertRecord("paymentReciveClient", newMap);
               int count = deliveryItem.menuItemListener.optionsMenuListener.adapter.counter;
            } catch (Exception e) {
               Toast.makeText(deliveryItem.menuItemListener.optionsMenuListener.adapter.context, e + "", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(deliveryItem.menuItemListener.optionsMenuListener.adapter.context, "لقد تم تسليم العمل للعميل ( " + deliveryItem.menuItemListener.optionsMenuListener.client.getName() + " ) بنجاح  ", Toast.LENGTH_LONG).show();
            String contectName = deliveryItem.menuItemListener.optionsMenuListener.adapter.context.getClass().getName();
            // Returns to StatusActivity with new_m mapped from the client's status: 0→3, 1→2, 2→1,
            // 3→0. Other statuses add no new_m.
            if (contectName.contains("StatusActivity")) {
               Intent intent = new Intent(deliveryItem.menuItemListener.optionsMenuListener.adapter.context, StatusActivity.class);
               intent.putExtra("navigationOp", true);
               if (deliveryItem.menuItemListener.optionsMenuListener.client.getStatus().equals("0")) {
                  intent.putExtra("new_m", "3");
               }
               if (deliveryItem.menuItemListener.optionsMenuListener.client.getStatus().equals("1")) {
                  intent.putExtra("new_m", "2");
               }
               if (deliveryItem.menuItemListener.optionsMenuListener.client.getStatus().equals("2")) {
                  intent.putExtra("new_m", "1");
               }
               if (deliveryItem.menuItemListener.optionsMenuListener.client.getStatus().equals("3")) {
                  intent.putExtra("new_m", "0");
               }
               deliveryItem.menuItemListener.optionsMenuListener.adapter.context.startActivity(intent);
               ((Activity) deliveryItem.menuItemListener.optionsMenuListener.adapter.context).finish();
            }
            // On the main screen, the list is cleared and reloaded from the database before the
            // redraw.
            if (contectName.contains("ClientsMain")) {
               deliveryItem.menuItemListener.optionsMenuListener.adapter.clients.clear();
               DebtDatabaseHelper mSqLiteHelper;
               mSqLiteHelper = new DebtDatabaseHelper(deliveryItem.menuItemListener.optionsMenuListener.adapter.context);
               deliveryItem.menuItemListener.optionsMenuListener.adapter.clients = mSqLiteHelper.getAllClients();
               deliveryItem.menuItemListener.optionsMenuListener.adapter.notifyDataSetChanged();
            }
         } catch (Exception e) {
            // Any other failure is swallowed, and no message is shown.
            e.toString();
         }
      }
      if (!deliveryItem.menuItemListener.optionsMenuListener.adapter.loading) {
         // Confirming runs the same writes through SweetConfirmDeliveryListener with this
         // listener's dialog. Cancel only closes the alert.
         new SweetAlertDialog(deliveryItem.menuItemListener.optionsMenuListener.adapter.context, SweetAlertDialog.NORMAL_TYPE)
                 .setContentText("هل تريد تسليم العمل "
                         + " للعميل "
                         + deliveryItem.menuItemListener.optionsMenuListener.client.getName() + " بدون التوصيل من حساب المبلغ المتبقي ( " + this.remaining + " ) " + " ؟")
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
