/*
 * Each tap on the report's currency label opens a fresh untitled dialog of three radio buttons,
 * the first labelled with the local currency name from the settings helper. Picking one writes its
 * position-based id (1 to 3) and its label text into the shared Sandooqe fields, shows that text
 * in the label, and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.Sandooqe;

/**
 * Currency chooser of the cash-box report dialog: 1 the local currency named in the settings, 2 the
 * dollar, 3 the Saudi riyal. The choice is kept in the activity and shown in the label.
 */
public final class CurrencyFilterClickListener implements View.OnClickListener {
    public final Sandooqe sandooqe;
    public final TextView currencyText;

    public CurrencyFilterClickListener(Sandooqe sandooqe, TextView currencyText) {
        this.sandooqe = sandooqe;
        this.currencyText = currencyText;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(view.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.cureny_change);
        RadioButton[] choices = {dialog.findViewById(R.id.curen_local), dialog.findViewById(R.id.curen_dolor), dialog.findViewById(R.id.curen_sudi)};
        choices[0].setText(sandooqe.settingsHelper.getCurrencyName());
        // Any stored id other than 2 or 3, such as 0 before a first choice, falls back to 1, so
        // index checked - 1 always lands in 0..2.
        int checked = sandooqe.selectedCurrencyId == 2 || sandooqe.selectedCurrencyId == 3 ? sandooqe.selectedCurrencyId : 1;
        choices[checked - 1].setChecked(true);
        for (int i = 0; i < choices.length; i++) {
            // Copied into a final local so each lambda captures its own row's id: i = 2 gives id
            // 3.
            final int currencyId = i + 1;
            final RadioButton choice = choices[i];
            choice.setOnClickListener(v -> {
                choice.setChecked(true);
                sandooqe.selectedCurrencyId = currencyId;
                sandooqe.currencyName = choice.getText().toString();
                currencyText.setText(sandooqe.currencyName);
                dialog.dismiss();
            });
        }
        dialog.show();
    }
}
