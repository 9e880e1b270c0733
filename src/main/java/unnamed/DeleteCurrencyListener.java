/*
 * Runs when the delete prompt for a currency is confirmed. It reads every acount_details row and
 * counts those with status "1" whose currency_type equals the currency id; any match blocks the
 * delete with a long toast. With no match it sends status "0" for that currency through
 * loader.updateRecord on table "curency" and, on success, removes the row from the adapter list.
 * Any exception is passed to AppUtils.showError.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeleteCurrencyListener implements SweetAlertDialog.OnSweetClickListener {
    public final MenuItemListener menuItemListener;
    public final DebtDatabaseHelper loader;

    public DeleteCurrencyListener(final MenuItemListener menuItemListener, final DebtDatabaseHelper loader) {
        this.menuItemListener = menuItemListener;
        this.loader = loader;
    }

    @Override
    public final void onClick(final SweetAlertDialog sweetAlertDialog) {
        try {
            final SQLiteOpenHelper helper = new DebtDatabaseHelper(menuItemListener.clickListener.adapter.inflater.getContext());
            new ArrayList<>();
            // All rows are fetched and then filtered here in Java rather than in the SQL query.
            final Cursor cursor = helper.getReadableDatabase().rawQuery("select * from  acount_details ", null);
            // Counts active account entries that still use this currency.
            int count = 0;
            if (cursor.moveToFirst()) {
                do {
                    // status is compared as text and currency_type is parsed as an int, so a
                    // non-numeric value throws and ends in the catch below. Example: currency id 3
                    // with two status-"1" rows of type 3 gives count 2, which blocks the delete.
                    if (cursor.getString(cursor.getColumnIndexOrThrow("status")).equals("1") && Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("currency_type"))) == menuItemListener.clickListener.currency.id) {
                        ++count;
                    }
                } while (cursor.moveToNext());
            }
            if (count > 0) {
                // The dialog is closed in both outcomes before the toast is shown.
                sweetAlertDialog.dismissWithAnimation();
                Toast.makeText(menuItemListener.clickListener.adapter.inflater.getContext(), " " + menuItemListener.clickListener.adapter.inflater.getContext().getResources().getString(R.string.curency_not_null), Toast.LENGTH_LONG).show();
                cursor.close();
                return;
            }
            sweetAlertDialog.dismissWithAnimation();
            final HashMap<String, String> values = new HashMap<String, String>();
            values.put("status", "0");
            if (this.loader.updateRecord(menuItemListener.clickListener.currency.id, "curency", values)) {
                Toast.makeText(menuItemListener.clickListener.adapter.inflater.getContext(), "  " + menuItemListener.clickListener.adapter.inflater.getContext().getResources().getString(R.string.delet_suce) + " ", Toast.LENGTH_SHORT).show();
                // The item is removed from the list before notifyItemRemoved is called at the same
                // holder position, so adapter data and the view stay in step.
                menuItemListener.clickListener.adapter.currencies.remove(menuItemListener.clickListener.holder.getPosition());
                menuItemListener.clickListener.adapter.notifyItemRemoved(menuItemListener.clickListener.holder.getPosition());
            }
            else {
                Toast.makeText(menuItemListener.clickListener.adapter.inflater.getContext(), "  " + menuItemListener.clickListener.adapter.inflater.getContext().getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
            }
            cursor.close();
        }
        catch (Exception ex) {
            AppUtils.showError("", ex, this.menuItemListener.clickListener.adapter.inflater.getContext(), 0);
        }
    }
}
