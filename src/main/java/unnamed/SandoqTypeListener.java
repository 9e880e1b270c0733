/*
 * Stores the cash-box choice on the activity's shared totalBlolce field instead of returning it,
 * so the activity picks it up on its next save. The label then shows the localized name and the
 * picker dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.DalnoNia.Debt.AllAcountes.Dailay_acount;
import com.DalnoNia.Debt.R;

/**
 * "Cash box" choice of the entry dialog: the entry is saved with total_balance "00".
 */
public final class SandoqTypeListener implements View.OnClickListener {
    public final Dailay_acount activity;
    public final TextView label;
    public final Dialog dialog;

    public SandoqTypeListener(Dailay_acount activity, TextView label, Dialog dialog) {
        this.activity = activity;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.totalBlolce = "00";
        label.setText(activity.getResources().getString(R.string.sandoq));
        dialog.dismiss();
    }
}
