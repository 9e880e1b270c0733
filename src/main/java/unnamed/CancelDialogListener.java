/*
 * Click handler that hides the dialog, keeping it for later reuse rather than dismissing it, and
 * clears any error left on the input field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText input;

    public CancelDialogListener(Dialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        dialog.hide();
        input.setError(null);
    }
}
