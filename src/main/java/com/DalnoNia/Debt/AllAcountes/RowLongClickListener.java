/*
 * Handles the long press on one account row: it always passes the adapter and holder it was built
 * with to the adapter's static toggleSelection.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Long press on a row selects it or clears its selection.
 */
public final class RowLongClickListener implements View.OnLongClickListener {
    public final AccountListAdapter adapter;
    public final AccountListAdapter.AccountViewHolder holder;

    public RowLongClickListener(AccountListAdapter adapter, AccountListAdapter.AccountViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        AccountListAdapter.toggleSelection(adapter, holder);
        // Returning true consumes the long press, so the row's click listener does not also fire
        // for it.
        return true;
    }
}
