/*
 * Copies the id and name of the selected spinner entry into the Sandooqe fields the report reads.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.DalnoNia.Debt.Sandooqe;

/**
 * Keeps the currency picked in the cash-box report dialog: its id and its name.
 */
public final class CurrencySelectListener implements AdapterView.OnItemSelectedListener {
    public final Sandooqe sandooqe;
    public final Spinner spinner;

    public CurrencySelectListener(Sandooqe sandooqe, Spinner spinner) {
        this.sandooqe = sandooqe;
        this.spinner = spinner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the position from the spinner rather than from the callback argument. Both index
        // sandooqe.currencies, so the spinner has to be filled from that same list in the same
        // order.
        CurrencyItem currency = sandooqe.currencies.get(spinner.getSelectedItemPosition());
        sandooqe.selectedCurrencyId = currency.id;
        sandooqe.currencyName = currency.name;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
