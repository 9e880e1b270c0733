/*
 * Shows the options popup for one row of the account-category list. The popup is anchored to that
 * row's menu view, and its item clicks go to PopupMenuItemListener. That listener reaches the
 * context, the row and the category through this object's fields.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.DalnoNia.Debt.R;

public final class AccountMenuClickListener implements View.OnClickListener {
    public final AccountsAdapter adapter;
    public final AccountsAdapter.AccountViewHolder viewHolder;
    public final AccountItem category;

    @Override
    public final void onClick(View view) {
        new DebtDatabaseHelper(this.adapter.parent.getContext());
        // The popup is anchored to the holder's menuAnchor view, so it appears beside the clicked
        // row.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), this.viewHolder.menuAnchor);
        popupMenu.inflate(R.menu.option_menu_acountes_level);
        popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(this));
        popupMenu.show();
    }

    public AccountMenuClickListener(AccountsAdapter adapter, AccountsAdapter.AccountViewHolder viewHolder, AccountItem category) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.category = category;
    }
}
