/*
 * Confirms a client deletion. It first writes the given record into the ClientDeleteTransaction
 * table. Only if that insert does not return -1 does it delete the client's rows from the local
 * client table by idtransactionData. It then refreshes the screen that owns the adapter's context:
 * a ClientsMain context reloads its list from the database, and a StatusActivity context is
 * restarted with a tab value derived from the client's status. All state is reached through
 * menuListener.outer, its adapter and its client.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.Toast;

import com.DalnoNia.Debt.StatusActivity;

import java.util.HashMap;

public final class DeleteClientConfirmListener implements DialogInterface.OnClickListener {

    public final ClientMenuItemListener menuListener;
    public final HashMap record;

    public DeleteClientConfirmListener(ClientMenuItemListener menuListener, HashMap record) {
        this.menuListener = menuListener;
        this.record = record;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // to get a new instance of the database helper
        menuListener.outer.adapter.databaseHelper = new DebtDatabaseHelper(menuListener.outer.adapter.context);
        // insertRecord's long result is narrowed to int, and only -1 counts as failure. On failure
        // nothing is deleted and no message is shown.
        int response = (int) menuListener.outer.adapter.databaseHelper.insertRecord("ClientDeleteTransaction", record);
        if (response != -1) {
            DebtDatabaseHelper db = new DebtDatabaseHelper(this.menuListener.outer.adapter.context);
            // delete the client's rows from the local database
            String id = ""+this.menuListener.outer.client.getIdtransactionData();
            SQLiteDatabase db2 = db.getWritableDatabase();
            // Every client row whose idtransactionData matches is removed. The id is built with ""
            // + value, so a null id becomes the text "null".
            db2.delete("client", "idtransactionData=?", new String[]{id });
            // The writable database is closed straight after the single delete.
            db2.close();
            Toast.makeText(this.menuListener.outer.adapter.context, " تم الحذف بنجاح", Toast.LENGTH_LONG).show();

            // reload the list in ClientsMain, or reopen StatusActivity
            String className = this.menuListener.outer.adapter.context.getClass().getName();
            if (!TextUtils.isEmpty(className)) {
                // The list is cleared and then replaced by a fresh getAllClients() read, so the
                // deleted client is gone once notifyDataSetChanged runs.
                if (className.contains("ClientsMain")) {
                    this.menuListener.outer.adapter.clients.clear();
                    DebtDatabaseHelper db1 = new DebtDatabaseHelper(this.menuListener.outer.adapter.context);
                    this.menuListener.outer.adapter.clients = db1.getAllClients();
                    this.menuListener.outer.adapter.notifyDataSetChanged();
                }
                if (className.contains("StatusActivity")) {
                    Intent send_ilta_mail = new Intent(this.menuListener.outer.adapter.context, StatusActivity.class);
                    send_ilta_mail.putExtra("navigationOp", true);
                    // new_m is 3 minus the deleted client's status, e.g. status "0" gives "3". A
                    // status outside "0" to "3" leaves new_m unset.
                    if (this.menuListener.outer.client.getStatus().equals("0")) {
                        send_ilta_mail.putExtra("new_m", "3");
                    }
                    if (this.menuListener.outer.client.getStatus().equals("1")) {
                        send_ilta_mail.putExtra("new_m", "2");
                    }
                    if (this.menuListener.outer.client.getStatus().equals("2")) {
                        send_ilta_mail.putExtra("new_m", "1");
                    }
                    if (this.menuListener.outer.client.getStatus().equals("3")) {
                        send_ilta_mail.putExtra("new_m", "0");
                    }
                    // StatusActivity is launched again and the current one is finished, so the
                    // screen reloads instead of stacking a second copy.
                    this.menuListener.outer.adapter.context.startActivity(send_ilta_mail);
                    ((Activity) this.menuListener.outer.adapter.context).finish();

                }
            }


        }

    }
}
