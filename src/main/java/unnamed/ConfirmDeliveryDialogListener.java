/*
 * Runs when the user confirms the delivery warning. It closes both dialogs, marks the client's row
 * delivered in the local database and inserts a paymentReciveClient record built from the client's
 * fields. It then either restarts StatusActivity or reloads the ClientsMain list, depending on the
 * hosting context's class name. State comes through the MenuDeliveryClickListener it was built
 * with, whose dialog and ClientMenuItemListener lead to the adapter and client. The adapter's
 * databaseRef and counter fields are overwritten as side effects.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.Client;
import com.DalnoNia.Debt.StatusActivity;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Confirm handler for the delivery warning. It performs the same local update and
 * paymentReciveClient record as the immediate path in MenuDeliveryClickListener, with price_paid "0".
 */
public final class ConfirmDeliveryDialogListener implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Supplies the dialog to hide and the menu listener that reaches the adapter and client.
     */
    public final MenuDeliveryClickListener deliveryListener;

    public ConfirmDeliveryDialogListener(MenuDeliveryClickListener deliveryListener){
        this.deliveryListener = deliveryListener;
    }
    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        try {
            sweetAlertDialog.dismissWithAnimation();

            // The dialog is only hidden here. It is dismissed later, and only on the
            // StatusActivity path.
            this.deliveryListener.dialog.hide();
            ClientMenuItemListener parentListener = this.deliveryListener.menuListener;



            // The row key is added inside the try below, so a failure there is reported by toast
            // and the record insert still runs.
            HashMap<String, Object> stringMap = new HashMap<>();
            stringMap.put("status_recived", "1");
            stringMap.put("status", "3");

            try {
                stringMap.put("idtransactionData", parentListener.outer.client.getIdtransactionData());
                parentListener.outer.adapter.databaseHelper.updateClient(stringMap);

            } catch (Exception e) {

                Toast.makeText(parentListener.outer.adapter.context, "" + e, Toast.LENGTH_SHORT).show();

            }

            // Points the adapter's databaseRef at paymentReciveClient/userId/idtransactionData and
            // keeps it synced. In this method the record itself is written only to the local
            // database.
            parentListener.outer.adapter.databaseRef = FirebaseDatabase.getInstance().getReference().child("paymentReciveClient").child(parentListener.outer.client.getUserId()).child(parentListener.outer.client.getIdtransactionData());
            parentListener.outer.adapter.databaseRef.keepSynced(true);
            // This is whole seconds since the epoch. For example, 12345678 ms is stored as the
            // string "12345".
            long unixTime = System.currentTimeMillis()/1000;

            HashMap<String, Object> map = new HashMap<>();
            map.put("day_Payments", "" + unixTime);
            map.put("name", "" + parentListener.outer.client.getName());



            map.put("price", "" + parentListener.outer.client.getPrice());
            // price_remaining is copied from the client unchanged, because no amount is deducted
            // on this path.
            map.put("price_remaining", (parentListener.outer.client.getPrice_remaining()));
            map.put("total_after_tax", (parentListener.outer.client.getTotal_after_tax()));
            map.put("tax", (parentListener.outer.client.getTax()));

            map.put("price_paid", "0");

            map.put("phone", (parentListener.outer.client.getPhone_number()));
            map.put("idtransactionData", (parentListener.outer.client.getIdtransactionData()));
            map.put("id", (parentListener.outer.client.getId()));
            map.put("userId", ""+parentListener.outer.adapter.userAddress);
            map.put("tafolTypeUser", ""+(parentListener.outer.client.getTafolTypeUser()));
            map.put("status_recived", "1");
            map.put("status", "3");
            map.put("typePaymentReciveClient", "2");

            try {
                map.put("idtransactionData", parentListener.outer.client.getIdtransactionData());
                // The value returned by insertRecord is narrowed to int and kept on the adapter.
                parentListener.outer.adapter.counter = (int) parentListener.outer.adapter.databaseHelper.insertRecord("paymentReciveClient",map);
                int out = parentListener.outer.adapter.counter;
            } catch (Exception e) {
                Toast.makeText(parentListener.outer.adapter.context, "" + e, Toast.LENGTH_SHORT).show();
            }
            if (!(ClientsAdapter.isOnline(parentListener.outer.adapter.context)))
            {
                Toast.makeText(parentListener.outer.adapter.context, "لقد تم تسليم العمل للعميل ( " + parentListener.outer.client.getName() + " )بنجاح  ", Toast.LENGTH_SHORT).show();
            }else
            {
                Toast.makeText(parentListener.outer.adapter.context, "لقد تم تسليم العمل للعميل ( " + parentListener.outer.client.getName() + " )بنجاح  ", Toast.LENGTH_SHORT).show();
            }


            // The hosting context's class name selects the follow-up. A name containing neither
            // StatusActivity nor ClientsMain leaves the screen as it is.
            String comparison = parentListener.outer.adapter.context.getClass().getName();
            if ((comparison.contains("StatusActivity"))) {
                Intent usersActivity = new Intent(parentListener.outer.adapter.context, StatusActivity.class);
                usersActivity.putExtra("navigationOp", true);
                // new_m is 3 minus the client's in-memory status for "0" to "3"; for example,
                // status "1" sends "2". Any other status adds no new_m extra, and a null status
                // throws into the outer catch.
                if (parentListener.outer.client.getStatus().equals("0"))
                    usersActivity.putExtra("new_m", "3");
                if (parentListener.outer.client.getStatus().equals("1"))
                    usersActivity.putExtra("new_m", "2");
                if (parentListener.outer.client.getStatus().equals("2"))
                    usersActivity.putExtra("new_m", "1");
                if (parentListener.outer.client.getStatus().equals("3"))
                    usersActivity.putExtra("new_m", "0");
                this.deliveryListener.dialog.dismiss();
                // The new StatusActivity starts before this one finishes, so the user lands on a
                // fresh copy of the same screen.
                parentListener.outer.adapter.context.startActivity(usersActivity);
                ((Activity) parentListener.outer.adapter.context).finish();
            }
            if ((comparison.contains("ClientsMain"))) {
                // The old list is emptied and then replaced by a new list from a fresh
                // DebtDatabaseHelper, so notifyDataSetChanged shows the rows as now stored.
                parentListener.outer.adapter.clients.clear();

                DebtDatabaseHelper loader = new DebtDatabaseHelper(parentListener.outer.adapter.context);
                ArrayList<Client> newClients = loader.getAllClients();
                parentListener.outer.adapter.clients = newClients;
                parentListener.outer.adapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            // Any exception, including a null client field, ends the handler after the
            // dialogs are already closed and shows the exception text.
            Toast.makeText(sweetAlertDialog.getContext(), "" + e, Toast.LENGTH_SHORT).show();
        }
    }
}
