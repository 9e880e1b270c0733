/*
 * Click handler that dismisses its dialog, then has the accounts client reorder its entries by
 * balance from highest to lowest.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.DalnoNia.Debt.AllAcountes.AllAcountesCliente;

public final class BalanceSortClickListener implements View.OnClickListener {
    public final AllAcountesCliente client;
    public final Dialog dialog;

    public BalanceSortClickListener(AllAcountesCliente client, Dialog dialog) {
        this.client = client;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Casting to INTEGER sorts numerically, so 100 ranks above 99 instead of after it as text
        // would.
        this.client.sortBy("ORDER BY CAST(balence AS INTEGER) DESC");
    }
}
