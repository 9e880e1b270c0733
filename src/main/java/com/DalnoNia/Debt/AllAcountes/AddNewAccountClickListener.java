/*
 * Closes the account search dialog and opens the add-account dialog. The text typed in the search
 * box is passed as the first argument, and an empty string as the second.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;
import android.widget.EditText;

/**
 * Click listener for the "Add new account" button inside the searchable spinner.
 */
public final class AddNewAccountClickListener implements View.OnClickListener {
    public final SearchableSpinnerClickListener owner;
    public final EditText searchText;

    public AddNewAccountClickListener(SearchableSpinnerClickListener searchableSpinnerClickListener,
                                      EditText searchEditText) {
        this.owner = searchableSpinnerClickListener;
        this.searchText = searchEditText;
    }
    @Override
    public void onClick(View view) {
        // This hides the dialog rather than dismissing it; the spinner click builds a new search
        // dialog each time anyway.
        owner.activity.searchDialog.hide();
        owner.activity.showAddAccountDialog(searchText.getText().toString(), "");
    }
}
