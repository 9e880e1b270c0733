/*
 * Opens the options menu for one currency row, anchored at the row's optionsContainer, and hands
 * item picks to a MenuItemListener that reads this listener's adapter, holder and currency.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.DalnoNia.Debt.R;

public final class MenuClickListener implements View.OnClickListener {
    public final CurrencyListAdapter adapter;
    public final CurrencyListAdapter.ViewHolder holder;
    public final CurrencyItem currency;

    public MenuClickListener(final CurrencyListAdapter adapter, final CurrencyListAdapter.ViewHolder holder, final CurrencyItem currency) {
        this.adapter = adapter;
        this.holder = holder;
        this.currency = currency;
    }

    @Override
    public final void onClick(final View view) {
        // A new helper is put on the adapter on each click; SaveCurrencyClickListener later saves
        // edits through adapter.dataLoader.
        this.adapter.dataLoader = new DebtDatabaseHelper(this.adapter.inflater.getContext());
        final PopupMenu popupMenu = new PopupMenu(view.getContext(), this.holder.optionsContainer);
        popupMenu.inflate(R.menu.option_menu_acountes_level_curency);
        popupMenu.setOnMenuItemClickListener(new MenuItemListener(this));
        popupMenu.show();
    }
}
