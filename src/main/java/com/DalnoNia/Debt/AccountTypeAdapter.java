/*
 * Shows account groups in a RecyclerView, one row per AccountItem, with a name, an unsigned
 * balance colored by its sign and an icon picked from the item's icon id. onBindViewHolder fills
 * each row from the items list, and each row's holder handles its own taps. A tap passes control
 * to the HomeFragment assigned as clickListener: type 8 opens the daily account screen with fixed
 * extras, and any other type opens the account list for that type. While clickListener is null,
 * taps are ignored.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.AllAcountes.Dailay_acount;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.AccountItem;
import androidx.core.content.ContextCompat;

public final class AccountTypeAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    /**
     * The list is kept as passed, not copied. getItemCount and binding read it directly, so
     * changes to it need the matching notify call on this adapter before they show.
     */
    public final ArrayList<AccountItem> items;
    /**
     * Assigned from outside. The row click handler casts it to HomeFragment, so any other
     * implementation would fail at the cast.
     */
    public AccountTypeCallback clickListener;

    public AccountTypeAdapter(androidx.fragment.app.FragmentActivity context, ArrayList<AccountItem> data) {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = inflater.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name_secpmd), Context.MODE_PRIVATE);
        sharedPreferences.edit();
        sharedPreferences.getInt("curencyTypeApp", 1);
        // Each row is inflated from single_row_main without being attached to the parent, because
        // RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.single_row_main, parent, false);
        NumberFormat.getInstance(new Locale("en", "US"));
        return new AccountTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountTypeViewHolder viewHolder = (AccountTypeViewHolder) holder;
        // The position comes from RecyclerView and must be inside items, or get throws.
        AccountItem item = items.get(position);

        // Type 8 is the daily account
        if (item.type == 8) {
            viewHolder.nameText.setText("" + inflater.getContext().getResources().getString(R.string.daley_acaountes));
        } else {
            viewHolder.nameText.setText(item.name + "");
        }

        // The sign is read from the text, not parsed, so a minus anywhere marks the balance as
        // negative. For example, "-250" shows as "250" in red, and "250" shows as "250" in green.
        if (item.balance.contains("-")) {
            viewHolder.balanceText.setText("" + item.balance.replace("-", ""));
            viewHolder.balanceText.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.Red));
        } else {
            viewHolder.balanceText.setText("" + item.balance.replace("-", ""));
            viewHolder.balanceText.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.colorgreen));
        }

        int imageResource;
        // "0", "8" and unknown icon ids fall back to the day icon
        switch (item.icon) {
            case "1": imageResource = R.drawable.clients; break;
            case "2": imageResource = R.drawable.mored; break;
            case "3": imageResource = R.drawable.customers; break;
            case "4": imageResource = R.drawable.work_pices; break;
            case "5": imageResource = R.drawable.sijalday; break;
            case "6": imageResource = R.drawable.cominmoney; break;
            case "7": imageResource = R.drawable.depte; break;
            case "9": imageResource = R.drawable.icon9; break;
            case "10": imageResource = R.drawable.icon10; break;
            case "11": imageResource = R.drawable.icon11; break;
            case "12": imageResource = R.drawable.icon12; break;
            case "13": imageResource = R.drawable.icon13; break;
            case "14": imageResource = R.drawable.icon14; break;
            case "15": imageResource = R.drawable.icon15; break;
            case "16": imageResource = R.drawable.icon16; break;
            case "17": imageResource = R.drawable.icon17; break;
            case "18": imageResource = R.drawable.icon18; break;
            case "19": imageResource = R.drawable.icon19; break;
            case "20": imageResource = R.drawable.icon20; break;
            case "21": imageResource = R.drawable.icon21; break;
            case "22": imageResource = R.drawable.icon22; break;
            case "23": imageResource = R.drawable.icon23; break;
            case "24": imageResource = R.drawable.icon24; break;
            case "25": imageResource = R.drawable.icon25; break;
            case "26": imageResource = R.drawable.icon26; break;
            case "27": imageResource = R.drawable.icon27; break;
            default: imageResource = R.drawable.day; break;
        }
        viewHolder.imageView.setImageResource(imageResource);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface AccountTypeCallback {
    }

    /**
     * Holds one row's views and acts as its own click listener, so the tap handler can read the
     * position of the row it belongs to.
     */
    public final class AccountTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageView;
        public final TextView nameText;
        public final TextView balanceText;

        public AccountTypeViewHolder(View view) {
            super(view);
            LinearLayout mainButton = view.findViewById(R.id.linear_main_buttom);
            imageView = view.findViewById(R.id.image_type_acaount);
            nameText = view.findViewById(R.id.name_type_acaount);
            balanceText = view.findViewById(R.id.balence_type_acaount);
            // The click listener is set on the whole row view, not on a child view.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The position is read at tap time, because rows are reused and the position from
                // bind time can be stale.
                int position = getAdapterPosition();
                HomeFragment homeFragment = (HomeFragment) clickListener;

                // The item is looked up through the fragment's adapter, so that adapter must be
                // this one or share its list.
                if (homeFragment.adapter.items.get(position).type == 8) {
                    Intent intent = new Intent(homeFragment.getActivity(), Dailay_acount.class);
                    // The daily screen gets zeros and empty strings for the account fields, its
                    // localized name, checkActivity "6" and the fragment's current currency type.
                    intent.putExtra("totalBalence", 0);
                    intent.putExtra("idAcount", 0);
                    intent.putExtra("idTypeAcount", 0);
                    intent.putExtra("nameAcont", "" + homeFragment.getResources().getString(R.string.dial_acounte));
                    intent.putExtra("price_pice_tailor", 0);
                    intent.putExtra("phoneP", "");
                    intent.putExtra("dateStart", "");
                    intent.putExtra("checkActivity", "6");
                    intent.putExtra("currency_type", homeFragment.currencyType);
                    homeFragment.getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(homeFragment.getActivity(), AcountsPuplice.class);
                    // The type is passed as a String extra, so type 3 becomes "3".
                    intent.putExtra("typeAcount", "" + homeFragment.adapter.items.get(position).type);
                    homeFragment.startActivity(intent);
                }
            }
        }
    }
}
