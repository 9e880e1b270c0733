/*
 * Puts the launcher screen's serial number on the clipboard, then dismisses the alert that showed
 * it.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.DalnoNia.Debt.RslkjifalfjeeoilkkasjffjfhhsJossskr;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Copies this device's id, shown in the launcher's alert, to the clipboard.
 */
public final class CopyCodeListener implements SweetAlertDialog.OnSweetClickListener {
    public final RslkjifalfjeeoilkkasjffjfhhsJossskr activity;

    public CopyCodeListener(RslkjifalfjeeoilkkasjffjfhhsJossskr activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        // The clipboard service comes from the activity, and setting the primary clip replaces
        // whatever was copied before.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", activity.getSerialNumber()));
        sDialog.dismissWithAnimation();
    }
}
