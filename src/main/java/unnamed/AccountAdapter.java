/*
 * A RecyclerView adapter over an AccountRecord list that the caller owns. Each bound row shows the
 * account's name, phone and formatted balance, and a click starts RegisterTailor with the
 * account's fields as extras. The adapter reads items directly, so the caller must notify it after
 * changing the list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RegisterTailor;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of the account lists of one account type: name, phone and balance (red when the balance is
 * negative). A row opens its account in RegisterTailor's edit.
 */
public final class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountHolder> {
    public final Context context;
    public final ArrayList<AccountRecord> items;
    /**
     * A fixed US English locale, so 1234567.891 shows as 1,234,567.891 whatever the device locale
     * is; NumberFormat keeps up to three fraction digits by default.
     */
    public final NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));

    public AccountAdapter(Context context, ArrayList<AccountRecord> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new AccountHolder(LayoutInflater.from(context).inflate(R.layout.single_row_acount_record, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountHolder holder, int position) {
        AccountRecord account = items.get(position);
        holder.name.setText(account.name);
        holder.phone.setText(account.phone);
        holder.balance.setText(numberFormat.format(account.totalBalance));
        // Zero is not below zero, so a balance of 0 is shown in green.
        holder.balance.setTextColor(ContextCompat.getColor(context, account.totalBalance < 0 ? R.color.Red : R.color.colorgreen));
        // Numbers are turned into strings by prefixing "", so the receiver has to parse them back.
        // The listener is set again on every bind, so a recycled holder opens the account that is
        // bound to it now.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, RegisterTailor.class).putExtra("edit", "true")
                .putExtra("idTypeAcount", "" + account.typeId).putExtra("currency_type", "" + account.currencyType)
                .putExtra("acountClient", "" + account.id).putExtra("acount_name", account.name)
                .putExtra("total_balance", "" + account.totalBalance).putExtra("phone", account.phone)
                .putExtra("price_piece", "" + account.pricePiece).putExtra("count_pieces", "" + account.countPieces)
                .putExtra("coulmn1", account.column1)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class AccountHolder extends RecyclerView.ViewHolder {
        public final TextView name, phone, balance;

        public AccountHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name_acount_record);
            phone = view.findViewById(R.id.phone_acount_record);
            balance = view.findViewById(R.id.balance_acount_record);
        }
    }
}
