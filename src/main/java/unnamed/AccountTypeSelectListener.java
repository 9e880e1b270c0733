/*
 * Spinner listener for the cash-box report dialog. Each selection copies the chosen SectionItem's
 * id into Sandooqe.selectedAccountType, where the report picks it up. The items list must have the
 * same order as the spinner's rows, because a row's index is used directly as the list index.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.DalnoNia.Debt.Sandooqe;

import java.util.ArrayList;

/**
 * Keeps the department picked in the cash-box report dialog (0 for all departments).
 */
public final class AccountTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final Sandooqe sandooqe;
    public final ArrayList<SectionItem> items;
    public final Spinner spinner;

    public AccountTypeSelectListener(Sandooqe sandooqe, ArrayList<SectionItem> items, Spinner spinner) {
        this.sandooqe = sandooqe;
        this.items = items;
        this.spinner = spinner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Indexes items by the spinner's selected position, so a spinner row with no matching list
        // entry would go out of range.
        sandooqe.selectedAccountType = items.get(spinner.getSelectedItemPosition()).id;
    }

    /**
     * When the selection is cleared, the previously stored department stays in place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
