/*
 * Handles a sort-option click. It closes the dialog first, then asks the client list to re-sort by
 * a date-descending ORDER BY clause, newest first.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.DalnoNia.Debt.AllAcountes.AllAcountesCliente;

public final class SortOrderClickListener implements View.OnClickListener {
    public final AllAcountesCliente client;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        client.sortBy("ORDER BY date DESC");
    }

    public SortOrderClickListener(AllAcountesCliente client, Dialog dialog) {
        this.client = client;
        this.dialog = dialog;
    }
}
