/*
 * View click handler for a cancel button: a click dismisses the Dialog given at construction and
 * does nothing else.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ReceiveDialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public ReceiveDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }
}
