/*
 * Handles the payment dialog's cancel button by hiding the dialog and clearing any error that
 * validation left on the paid-amount field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final  class DialogDismissListener implements View.OnClickListener {
    public final  Dialog dialog;
    public final  EditText paidField;

    @Override
    public final void onClick(View view) {
        dialog.hide();
        paidField.setError(null);
    }



    public DialogDismissListener(Dialog dialog1, EditText editText) {
        dialog = dialog1;
        paidField = editText;
    }
}
