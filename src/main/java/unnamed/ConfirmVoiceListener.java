package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.AllAcountes.Dailay_acount;

/**
 * Confirm button of the paid-feature alert: closes it and opens the subscription screen.
 */
public final class ConfirmVoiceListener implements SweetAlertDialog.OnSweetClickListener {
    public final Dailay_acount activity;

    public ConfirmVoiceListener(Dailay_acount activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        Dailay_acount.openUpgrade(activity);
    }
}
