/*
 * Runs when the user confirms deleting a category. Deletion is refused while any active client
 * account still points at the category. Otherwise the category row is marked inactive and removed
 * from the list. The context, category and row come through the popup listener chain, and the
 * helper passed in performs the update.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeleteConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final PopupMenuItemListener popupListener;
    public final DebtDatabaseHelper dbHelper;

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        PopupMenuItemListener menuListener = this.popupListener;
        try {
            DebtDatabaseHelper readHelper = new DebtDatabaseHelper(menuListener.clickListener.adapter.parent.getContext());
            int count = 0;

            new ArrayList<>();
            SQLiteDatabase db = readHelper.getReadableDatabase();
            // Every client row is read here and filtered in Java rather than in the query.
            Cursor cursor = db.rawQuery("select * from  acountClient ", null);

            // Count active accounts that still belong to this category
            if (cursor.moveToFirst()) {
                do {
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));

                    // Only rows whose status is the string "1" are counted. A null status or a
                    // non-numeric idTypeAcount throws, and the catch block reports the error.
                    if (status.equals("1")) {
                        int idTypeAcount = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("idTypeAcount")));
                        if (idTypeAcount == menuListener.clickListener.category.id) {
                            ++count;
                        }
                    }
                } while (cursor.moveToNext());


            }
            // For example, two active clients with idTypeAcount 5 give a count of 2 for category
            // 5, so deletion is blocked with a toast and the dialog stays open.
            if (count > 0) {
                Toast.makeText(menuListener.clickListener.adapter.parent.getContext(), " " + menuListener.clickListener.adapter.parent.getContext().getResources().getString(R.string.messgae_delete_all_wehn_not_null), Toast.LENGTH_LONG).show();
            } else {
                sweetAlertDialog.dismissWithAnimation();
                HashMap<String, Object> valuesToUpdate = new HashMap<>();
                // This is a soft delete: the typeAcount row still exists, with its status set to
                // "0".
                valuesToUpdate.put("status", "0");
                boolean success = this.dbHelper.updateRecord(menuListener.clickListener.category.id, "typeAcount", valuesToUpdate);
                if (success) {
                    Context context = menuListener.clickListener.adapter.parent.getContext();
                    Toast.makeText(context, context.getResources().getString(R.string.delet_suce) + " ", Toast.LENGTH_SHORT).show();
                    // The item is dropped from the adapter's backing list, and the adapter is
                    // notified so the row disappears without a full rebind.
                    menuListener.clickListener.adapter.items.remove(menuListener.clickListener.viewHolder.getAdapterPosition());
                    menuListener.clickListener.adapter.notifyItemRemoved(menuListener.clickListener.viewHolder.getAdapterPosition());
                } else {
                    Context context = menuListener.clickListener.adapter.parent.getContext();
                    Toast.makeText(context, context.getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
                }
            }
            cursor.close();
        } catch (Exception e) {
            AppUtils.showError("", e, menuListener.clickListener.adapter.parent.getContext(), 0);
        }
    }

    public DeleteConfirmListener(PopupMenuItemListener popupListener, DebtDatabaseHelper dbHelper) {
        this.popupListener = popupListener;
        this.dbHelper = dbHelper;
    }
}
