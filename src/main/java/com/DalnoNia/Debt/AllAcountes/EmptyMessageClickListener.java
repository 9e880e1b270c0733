/*
 * Tapping the no-results area of the account search closes the search dialog and opens the
 * add-account dialog. It passes the typed search text as the first argument, the same action as
 * the add-new-account button.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.EditText;

/**
 * Click listener for the empty message layout inside the searchable spinner.
 */
public final class EmptyMessageClickListener implements View.OnClickListener {
    public final SearchableSpinnerClickListener owner;
    public final EditText searchText;

    public EmptyMessageClickListener(SearchableSpinnerClickListener searchableSpinnerClickListener,
                                     EditText searchEditText) {
        this.owner = searchableSpinnerClickListener;
        this.searchText = searchEditText;
    }

    @Override
    public void onClick(View view) {
        // Hides the dialog only; the spinner builds a new one on its next click.
        owner.activity.searchDialog.hide();
        owner.activity.showAddAccountDialog(searchText.getText().toString(), "");
    }
}
