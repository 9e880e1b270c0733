/*
 * Click handler that closes its dialog and then asks the client screen to re-sort by balence,
 * smallest first.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.DalnoNia.Debt.AllAcountes.AllAcountesCliente;

public final class SortClickListener implements View.OnClickListener {
    public final AllAcountesCliente client;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Casting to INTEGER sorts balances numerically, so 9 comes before 10, whereas a text sort
        // would put 10 first.
        this.client.sortBy("ORDER BY CAST(balence AS INTEGER) ASC");
    }

    public SortClickListener(AllAcountesCliente allAcountesCliente, Dialog dialog) {
        this.client = allAcountesCliente;
        this.dialog= dialog;
    }
}
