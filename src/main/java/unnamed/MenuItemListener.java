/*
 * Acts on the popup menu choice for one currency row. It does so only when the boolean "idVoice"
 * in the "maxValueVoice" preferences is true; otherwise it shows a notice dialog whose buttons
 * just close it. Editing opens a dialog filled with the currency's name and equivalent and leaves
 * saving to SaveCurrencyClickListener, deleting asks for confirmation and leaves the work to
 * DeleteCurrencyListener, and the third item stores the currency id as the app's default. Every
 * path returns false.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MenuClickListener clickListener;

    public MenuItemListener(final MenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final MenuClickListener clickListener = this.clickListener;
        final CurrencyItem currency = clickListener.currency;
        if (clickListener.adapter.inflater.getContext().getSharedPreferences("maxValueVoice", 0).getBoolean("idVoice", false)) {
            switch (menuItem.getItemId()) {
                // Unknown item ids return false with no action.
                default: {
                    return false;
                }
                case R.id.edit_acountes_category:
                    // The map starts empty; SaveCurrencyClickListener fills it on each save tap
                    // and reuses it, so later taps overwrite the same keys.
                    final HashMap<String, String> values = new HashMap<String, String>();
                    final Dialog dialog = new Dialog(this.clickListener.adapter.inflater.getContext());
                    // The other three views are looked up in this dialog after
                    // AppUtils.inflateView has been given the add_curency layout, so that call has
                    // to come first.
                    final TextInputEditText nameInput = (TextInputEditText) AppUtils.inflateView(dialog, 1, true, R.layout.add_curency, R.id.name_cureny_add);
                    final TextInputEditText priceInput = dialog.findViewById(R.id.price_curen_add);
                    final MaterialButton saveButton = dialog.findViewById(R.id.save_curency);
                    final MaterialButton cancelButton = dialog.findViewById(R.id.canele_curency);
                    nameInput.setText(currency.name);
                    priceInput.setText(currency.equivalent);
                    cancelButton.setOnClickListener(new HideDialogClickListener(dialog));
                    // Cancel hides the dialog; save hides it only after a successful update.
                    saveButton.setOnClickListener(new SaveCurrencyClickListener(this, nameInput, priceInput, values, dialog));
                    dialog.show();
                    break;
                case R.id.delete_acountes_category:
                    final DebtDatabaseHelper clientDataLoader = new DebtDatabaseHelper(this.clickListener.adapter.inflater.getContext());
                    // A currency with id 0 cannot be deleted; a toast is shown and nothing else
                    // happens.
                    if (currency.id == 0) {
                        Toast.makeText(this.clickListener.adapter.inflater.getContext(), "\u0644\u0627 \u062a\u0633\u062a\u0637\u064a\u0639 \u062d\u0630\u0641 \u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u062d\u0631\u0643\u0629 \u0627\u0644\u064a\u0648\u0645\u064a\u0629", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // The prompt names the currency; confirming goes to DeleteCurrencyListener
                    // with the helper opened above, and cancelling only closes the dialog.
                    final SweetAlertDialog confirmDialog = new SweetAlertDialog(this.clickListener.adapter.inflater.getContext(), 0).setContentText(" " + this.clickListener.adapter.inflater.getContext().getResources().getString(R.string.are_you_sure_delete_cureny) + currency.name + " \u061f ").setConfirmText(this.clickListener.adapter.inflater.getContext().getResources().getString(R.string.yes)).setConfirmClickListener(new DeleteCurrencyListener(this, clientDataLoader));
                    confirmDialog.setCancelButton(this.clickListener.adapter.inflater.getContext().getResources().getString(R.string.cancel), new CancelDeleteListener());
                    confirmDialog.show();
                    break;
                case R.id.change_defalute_cruency_from_recycler:
                    final int id = currency.id;
                    // The preferences file is named by the app_name_secpmd string, and the key
                    // curencyTypeApp now holds this currency's id.
                    final SharedPreferences.Editor editor = this.clickListener.adapter.inflater.getContext().getSharedPreferences(this.clickListener.adapter.inflater.getContext().getString(R.string.app_name_secpmd), 0).edit();
                    editor.putInt("curencyTypeApp", id);
                    editor.apply();
                    Toast.makeText(this.clickListener.adapter.inflater.getContext(), this.clickListener.adapter.inflater.getContext().getResources().getString(R.string.change_curency_message), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        else {
            // Built with the space_storge message; both its okay and cancel buttons only dismiss
            // it.
            final SweetAlertDialog noticeDialog = new SweetAlertDialog(this.clickListener.adapter.inflater.getContext(), 3);
            noticeDialog.setContentText("" + this.clickListener.adapter.inflater.getContext().getResources().getString(R.string.space_storge)).setConfirmText(this.clickListener.adapter.inflater.getContext().getResources().getString(R.string.okay)).setConfirmClickListener(new ConfirmNoticeListener());
            noticeDialog.setCancelButton(this.clickListener.adapter.inflater.getContext().getResources().getString(R.string.cancel), new CancelNoticeListener());
            noticeDialog.show();
        }
        return false;
    }
}
