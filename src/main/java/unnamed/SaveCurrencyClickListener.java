/*
 * Saves the edits made in the currency dialog. An empty name sets an error on the field and saves
 * nothing, while an empty price is replaced by "0" before use. The name, equivalent and status "1"
 * go into the shared map and are written with adapter.dataLoader.updateRecord for the currency id
 * in table "curency". On success CurencyActivity is started, a toast shown and the dialog hidden;
 * on failure only a toast appears and the dialog stays open for another try.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.CurencyActivity;
import com.DalnoNia.Debt.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

public final class SaveCurrencyClickListener implements View.OnClickListener {
    public final MenuItemListener menuItemListener;
    public final TextInputEditText priceInput;
    public final TextInputEditText nameInput;
    public final HashMap values;
    public final Dialog dialog;

    public SaveCurrencyClickListener(final MenuItemListener menuItemListener, final TextInputEditText nameInput, final TextInputEditText priceInput, final HashMap values, final Dialog dialog) {
        this.menuItemListener = menuItemListener;
        this.nameInput = nameInput;
        this.priceInput = priceInput;
        this.values = values;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        if (AppUtils.getTextLength(this.nameInput) <= 0) {
            this.nameInput.setError("" + this.menuItemListener.clickListener.adapter.inflater.getContext().getResources().getString(R.string.name_curency_required));
            return;
        }
        if (AppUtils.getTextLength(this.priceInput) <= 0) {
            // Writing "0" into the field means the equivalent built below reads a value instead of
            // an empty string; a blank price ends up as "0" at the end of equivalent.
            this.priceInput.setText("0");
        }
        final String s = "" + this.nameInput.getText().toString();
        // The helper also stores the name under "name" before the price is appended.
        this.values.put("equivalent", AppUtils.putAndCreateBuilder(this.values, "name", s).append(this.priceInput.getText().toString()).append("").toString());
        // Status "1" is sent with every edit.
        this.values.put("status", "1");
        // dataLoader was set on the adapter by MenuClickListener when the menu was opened.
        if (this.menuItemListener.clickListener.adapter.dataLoader.updateRecord(this.menuItemListener.clickListener.currency.id, "curency", this.values)) {
            this.menuItemListener.clickListener.adapter.inflater.getContext().startActivity(new Intent(this.menuItemListener.clickListener.adapter.inflater.getContext(), CurencyActivity.class));
            Toast.makeText(this.menuItemListener.clickListener.adapter.inflater.getContext(), "" + this.menuItemListener.clickListener.adapter.inflater.getContext().getResources().getString(R.string.edit_sucsess), Toast.LENGTH_SHORT).show();
            this.dialog.hide();
        }
        else {
            Toast.makeText(this.menuItemListener.clickListener.adapter.inflater.getContext(), this.menuItemListener.clickListener.adapter.inflater.getContext().getResources().getString(R.string.no_edit), Toast.LENGTH_SHORT).show();
        }
    }
}
