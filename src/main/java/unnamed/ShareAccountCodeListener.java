/*
 * Closes the alert, then hands the device code through a send intent to any app that accepts plain
 * text.
 */
package unnamed;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.UserActivity;

/**
 * Shares the device code shown in the profile as text.
 */
public final class ShareAccountCodeListener implements SweetAlertDialog.OnSweetClickListener {
    public final UserActivity activity;

    public ShareAccountCodeListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getSerialNumber());
        // Wrapped in a chooser titled with the share string, so the user picks the target app each
        // time.
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share)));
    }
}
