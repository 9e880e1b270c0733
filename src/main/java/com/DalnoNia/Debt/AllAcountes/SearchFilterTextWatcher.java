/*
 * Filters the account list as the user types in the search box. It switches between the list and
 * the empty-results layout according to the adapter's item count.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

public final class SearchFilterTextWatcher implements TextWatcher {
    public final ArrayAdapter adaptr;
    public final ListView list;
    public final LinearLayout emptyLayout;

    public SearchFilterTextWatcher(ArrayAdapter accountsAdapter, ListView accountsListView, LinearLayout emptyMessageLayout) {
        this.adaptr = accountsAdapter;
        this.list = accountsListView;
        this.emptyLayout = emptyMessageLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        // Visibility is decided from the count before the new text is filtered, and ArrayAdapter
        // filters asynchronously, so the count reflects the filter from an earlier keystroke.
        if (adaptr.getCount() <= 0) {
            list.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            list.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Hands the whole current text to the adapter's filter, which replaces the shown items
        // when it finishes.
        adaptr.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
