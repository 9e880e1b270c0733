/*
 * Handles the delivery item of a client's menu dialog in one of two ways, chosen by
 * adapter.loading. When loading is true, it dismisses the dialog and does the delivery at once.
 * That means marking the row delivered locally, inserting a paymentReciveClient record with
 * price_paid "0", and then restarting StatusActivity or reloading the ClientsMain list. When
 * loading is false, it shows a SweetAlertDialog warning instead. The warning's confirm button runs
 * ConfirmDeliveryDialogListener with this instance, and its cancel button only closes it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.Client;
import com.DalnoNia.Debt.StatusActivity;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MenuDeliveryClickListener implements View.OnClickListener {
    public final ClientMenuItemListener menuListener;
    public final Dialog dialog;
    /**
     * Text shown in the warning as the amount still unpaid. It is never parsed.
     */
    public final String remainingPrice;


    public MenuDeliveryClickListener(ClientMenuItemListener menuListener, Dialog dialog, String remainingPrice){
        this.menuListener = menuListener;
        this.dialog = dialog;
        this.remainingPrice = remainingPrice;
    }

    @Override
    public final void onClick(View v) {
        // Immediate path, used when the adapter's loading flag is true.
        if ((menuListener.outer.adapter.loading == true))
        {
            ClientsAdapter adapterRef = this.menuListener.outer.adapter;
            try {
                // The dialog is dismissed at once, whereas the confirm path first only hides it.
                dialog.dismiss();



                HashMap<String, Object> stringMap = new HashMap<>();
                stringMap.put("status_recived", "1");
                stringMap.put("status", "3");

                try {
                    stringMap.put("idtransactionData", menuListener.outer.client.getIdtransactionData());
                    adapterRef.databaseHelper.updateClient(stringMap);
                    // This restart sits inside the update's try, so it runs only when updateClient
                    // returned normally. The insert and toast below still execute afterwards.
                    if((adapterRef.context.getClass().getName().contains("StatusActivity"))) {
                        Intent usersActivity = new Intent(adapterRef.context, StatusActivity.class);
                        usersActivity.putExtra("navigationOp", true);
                        // new_m is 3 minus the old status for "0" through "3"; for example, status
                        // "2" sends "1". Any other value sends no new_m extra.
                        if (menuListener.outer.client.getStatus().equals("0"))
                            usersActivity.putExtra("new_m", "3");
                        if (menuListener.outer.client.getStatus().equals("1"))
                            usersActivity.putExtra("new_m", "2");
                        if (menuListener.outer.client.getStatus().equals("2"))
                            usersActivity.putExtra("new_m", "1");
                        if (menuListener.outer.client.getStatus().equals("3"))
                            usersActivity.putExtra("new_m", "0");
                        adapterRef.context.startActivity(usersActivity);
                        ((Activity) adapterRef.context).finish();
                    }

                } catch (Exception e) {

                    Toast.makeText(adapterRef.context, "" + e, Toast.LENGTH_SHORT).show();

                }

                // Sets and syncs the adapter's Firebase reference for
                // paymentReciveClient/userId/idtransactionData. The record below goes only to the
                // local database.
                adapterRef.databaseRef = FirebaseDatabase.getInstance().getReference().child("paymentReciveClient").child(menuListener.outer.client.getUserId()).child(menuListener.outer.client.getIdtransactionData());
                adapterRef.databaseRef.keepSynced(true);
                // This is whole seconds since the epoch. For example, 98765 ms gives "98".
                long unixTime = System.currentTimeMillis()/1000;

                HashMap<String, Object> map = new HashMap<>();
                map.put("day_Payments", "" + unixTime);
                map.put("name", "" + menuListener.outer.client.getName());



                map.put("price", "" + menuListener.outer.client.getPrice());
                map.put("price_remaining", (menuListener.outer.client.getPrice_remaining()));
                map.put("total_after_tax", (menuListener.outer.client.getTotal_after_tax()));
                map.put("tax", (menuListener.outer.client.getTax()));

                // No money is taken on this path, so price_paid is the constant "0" and
                // price_remaining is copied from the client unchanged.
                map.put("price_paid", "0");

                map.put("phone", (menuListener.outer.client.getPhone_number()));
                map.put("idtransactionData", (menuListener.outer.client.getIdtransactionData()));
                map.put("id", (menuListener.outer.client.getId()));
                map.put("userId", ""+adapterRef.userAddress);
                map.put("tafolTypeUser", ""+(menuListener.outer.client.getTafolTypeUser()));
                map.put("status_recived", "1");
                map.put("typePaymentReciveClient", "2");

                map.put("status", "3");

                try {
                    map.put("idtransactionData", menuListener.outer.client.getIdtransactionData());
                    // The value returned by insertRecord is narrowed to int and stored in
                    // adapter.counter.
                    adapterRef.counter = (int) adapterRef.databaseHelper.insertRecord("paymentReciveClient",map);
                    int out = adapterRef.counter;
                } catch (Exception e) {
                    Toast.makeText(adapterRef.context, "" + e, Toast.LENGTH_SHORT).show();
                }

                // This long toast appears even when the update or insert above failed and already
                // showed its own error toast.
                Toast.makeText(adapterRef.context, "لقد تم تسليم العمل ( " + menuListener.outer.client.getName() + " ) بنجاح  ", Toast.LENGTH_LONG).show();

                String comparison = adapterRef.context.getClass().getName();
                // Once the earlier restart has called finish(), isFinishing() returns true. So
                // this second restart runs only when the first one did not, for example when
                // updateClient threw.
                if ((comparison.contains("StatusActivity")) && !((Activity) adapterRef.context).isFinishing()) {
                    Intent usersActivity = new Intent(adapterRef.context, StatusActivity.class);
                    usersActivity.putExtra("navigationOp", true);
                    if (menuListener.outer.client.getStatus().equals("0"))
                        usersActivity.putExtra("new_m", "3");
                    if (menuListener.outer.client.getStatus().equals("1"))
                        usersActivity.putExtra("new_m", "2");
                    if (menuListener.outer.client.getStatus().equals("2"))
                        usersActivity.putExtra("new_m", "1");
                    if (menuListener.outer.client.getStatus().equals("3"))
                        usersActivity.putExtra("new_m", "0");
                    adapterRef.context.startActivity(usersActivity);
                    ((Activity) adapterRef.context).finish();
                }
                // On ClientsMain the adapter is refreshed in place from a fresh DebtDatabaseHelper
                // list instead of restarting the screen.
                if ((comparison.contains("ClientsMain"))) {
                    // The list is emptied and then swapped for a fresh one from the database
                    // before notifyDataSetChanged redraws the rows.
                    adapterRef.clients.clear();

                    DebtDatabaseHelper loader = new DebtDatabaseHelper(adapterRef.context);
                    ArrayList<Client> newClients = loader.getAllClients();
                    adapterRef.clients = newClients;
                    adapterRef.notifyDataSetChanged();

                }


            }catch (Exception e)
            {
                // Any other exception, such as a null status or id, ends this branch and shows
                // the exception text.
                Toast.makeText(adapterRef.context, "" + e, Toast.LENGTH_SHORT).show();
            }
        }
        OptionsMenuClickListener parent1 = this.menuListener.outer;

        // Warning path for when loading is false. Nothing is changed until the user confirms.
        if ((parent1.adapter.loading == false ))
        {



            SweetAlertDialog warning = new SweetAlertDialog(parent1.adapter.context, SweetAlertDialog.NORMAL_TYPE);
            // The warning names the client and shows remainingPrice exactly as it was passed to
            // the constructor.
            warning.setContentText("هل تريد تسليم العمل  للعميل " + parent1.client.getName() + " بدون التوصيل من حساب المبلغ المتبقي ( " + remainingPrice + " )" + "  ؟");
            warning.setConfirmText("نعم");
            // The confirm listener receives this instance, so it reuses the same dialog and menu
            // listener.
            warning.setConfirmClickListener(new ConfirmDeliveryDialogListener(this));

            warning.setCancelButton("الغاء", new DismissDialogListener());
            warning.show();

        }
    }

}
