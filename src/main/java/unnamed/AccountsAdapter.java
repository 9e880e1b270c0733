/*
 * A RecyclerView adapter over a caller-owned list of AccountItem. Each row shows the type's name,
 * or a fixed string resource for type 8. Each row's menu button gets an AccountMenuClickListener
 * bound to this adapter, the holder and the item. The last parent the adapter inflated into is
 * kept in a public field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.R;

import java.util.ArrayList;

/**
 * The departments (account types) of the departments screen, each row with its name and a menu to
 * edit or delete it.
 */
public final class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.AccountViewHolder> {
    public final LayoutInflater inflater;
    public final ArrayList<AccountItem> items;
    public ViewGroup parent;

    public AccountsAdapter(Context context, ArrayList<AccountItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten each time a row is created, so the field holds the most recent parent.
        this.parent = parent;
        return new AccountViewHolder(inflater.inflate(R.layout.single_row_departement, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        AccountItem item = items.get(position);
        // Type 8 shows the localized resource string instead of its stored name, so renaming that
        // type in the table does not change its label.
        holder.nameText.setText(item.type == 8 ? inflater.getContext().getResources().getString(R.string.daley_acaountes) : item.name);
        holder.menuAnchor.setOnClickListener(new AccountMenuClickListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Not static, so each holder keeps a reference to the adapter that created it.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final View menuAnchor;

        public AccountViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name_departement_row);
            menuAnchor = view.findViewById(R.id.menu_departement_row);
        }
    }
}
