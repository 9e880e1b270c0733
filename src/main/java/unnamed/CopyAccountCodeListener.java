/*
 * Copies the serial number the profile screen reports to the clipboard as plain text, then closes
 * the alert.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.UserActivity;

/**
 * Copies the device code shown in the profile to the clipboard.
 */
public final class CopyAccountCodeListener implements SweetAlertDialog.OnSweetClickListener {
    public final UserActivity activity;

    public CopyAccountCodeListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "label" is only a description for the system; the serial number is the text that gets
        // pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", activity.getSerialNumber()));
        sDialog.dismissWithAnimation();
    }
}
