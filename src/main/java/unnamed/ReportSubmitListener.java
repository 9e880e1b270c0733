/*
 * Builds an Intent for Dailay_acount from the dialog's current choices and starts it from the
 * Sandooqe activity. Account-specific extras are filled with zeros or an empty phone, while the
 * department id comes from the item list and the currency from Sandooqe's selected id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.DalnoNia.Debt.AllAcountes.Dailay_acount;
import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.Sandooqe;

import java.util.ArrayList;

/**
 * Report button of the cash-box dialog: opens the cash-box ledger (checkActivity "9") for the
 * chosen currency, department and dates.
 */
public final class ReportSubmitListener implements View.OnClickListener {
    public final Sandooqe sandooqe;
    public final ArrayList<SectionItem> items;
    public final Spinner spinner;
    public final TextView fromDate;
    public final TextView toDate;

    public ReportSubmitListener(Sandooqe sandooqe, ArrayList<SectionItem> items, Spinner spinner, TextView fromDate, TextView toDate) {
        this.sandooqe = sandooqe;
        this.items = items;
        this.spinner = spinner;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), Dailay_acount.class);
        intent.putExtra("totalBalence", 0);
        intent.putExtra("idAcount", 0);
        // Spinner positions index items directly, so the spinner must have a selection and its
        // entries must be in the same order as items.
        intent.putExtra("idTypeAcount", items.get(spinner.getSelectedItemPosition()).id);
        intent.putExtra("nameAcont", sandooqe.getString(R.string.sandoq) + "  " + sandooqe.currencyName);
        intent.putExtra("price_pice_tailor", 0);
        intent.putExtra("phoneP", "");
        // The dates are sent as the text shown in the two views, unparsed.
        intent.putExtra("dateStart", fromDate.getText().toString());
        intent.putExtra("secondDate", toDate.getText().toString());
        intent.putExtra("checkActivity", "9");
        intent.putExtra("currency_type", sandooqe.selectedCurrencyId);
        sandooqe.startActivity(intent);
    }
}
