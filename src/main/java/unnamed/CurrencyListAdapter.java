/*
 * Rows are bound from the list passed to the constructor, which the adapter keeps as its own
 * reference, so changes the screen makes to it show after a notify call. Each bind gives the row's
 * options area a new MenuClickListener holding the adapter, the holder and the currency, and that
 * listener handles the menu actions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.CurencyActivity;
import com.DalnoNia.Debt.R;

import java.util.ArrayList;

/**
 * The active currencies of the currencies screen, each row with its name, its exchange value and a
 * menu to make it the default, edit or delete it.
 */
public final class CurrencyListAdapter extends RecyclerView.Adapter<CurrencyListAdapter.ViewHolder> {
    public final LayoutInflater inflater;
    public final ArrayList<CurrencyItem> currencies;
    /**
     * The constructor does not set this; it stays null until assigned from outside.
     */
    public DebtDatabaseHelper dataLoader;

    public CurrencyListAdapter(CurencyActivity activity, ArrayList<CurrencyItem> currencies) {
        this.inflater = LayoutInflater.from(activity);
        this.currencies = currencies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.single_row_curency, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CurrencyItem currency = currencies.get(position);
        holder.nameText.setText(currency.name);
        holder.equivalentText.setText(currency.equivalent);
        // A new listener on every bind, since a recycled holder shows a different currency at each
        // position.
        holder.optionsContainer.setOnClickListener(new MenuClickListener(this, holder, currency));
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView equivalentText;
        public final View optionsContainer;

        public ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name_curency_row);
            equivalentText = view.findViewById(R.id.equivalent_curency_row);
            optionsContainer = view.findViewById(R.id.menu_curency_row);
        }
    }
}
