package com.DalnoNia.Debt.AllAcountes;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.DalnoNia.Debt.R;

/**
 * The row's options: edit reports action 1 and delete action 0 for the row to the adapter's
 * listener.
 */
public final class EditOptionClickListener implements View.OnClickListener {
    public final AccountListAdapter adapter;
    public final AccountListAdapter.AccountViewHolder holder;

    public EditOptionClickListener(AccountListAdapter adapter, AccountListAdapter.AccountViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        // The item id is the action reported for the row.
        popup.getMenu().add(Menu.NONE, 1, Menu.NONE, R.string.edit_process);
        popup.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.delete_process);
        popup.setOnMenuItemClickListener(item -> {
            if (adapter.listener != null) {
                adapter.listener.onItemAction(holder.getAdapterPosition(), item.getItemId());
            }
            return true;
        });
        popup.show();
    }
}
