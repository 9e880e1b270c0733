package com.DalnoNia.Debt.AllAcountes;

import android.view.View;

/**
 * Tap on a row: while rows are selected it adds or removes this row, otherwise it reports action 1
 * (edit) for the row to the adapter's listener.
 */
public final class RowClickListener implements View.OnClickListener {
    public final AccountListAdapter adapter;
    public final AccountListAdapter.AccountViewHolder holder;

    public RowClickListener(AccountListAdapter adapter, AccountListAdapter.AccountViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!adapter.selectedItems.isEmpty()) {
            AccountListAdapter.toggleSelection(adapter, holder);
        } else if (adapter.listener != null) {
            adapter.listener.onItemAction(holder.getAdapterPosition(), 1);
        }
    }
}
