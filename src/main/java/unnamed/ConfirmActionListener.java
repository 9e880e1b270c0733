package unnamed;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.Sualkszbscripalksjdlztions;
import com.DalnoNia.Debt.settingesActivityes.SpinerActivityD;

/**
 * Subscribe button of the departments screen's limit alert: closes it and opens the subscription
 * screen.
 */
public final class ConfirmActionListener implements SweetAlertDialog.OnSweetClickListener {
    public final SpinerActivityD activity;

    public ConfirmActionListener(SpinerActivityD activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        activity.startActivity(new Intent(activity, Sualkszbscripalksjdlztions.class));
    }
}
