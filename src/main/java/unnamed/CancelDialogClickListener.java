/*
 * On click, hides the dialog without dismissing it and removes any error mark from the input, so
 * no old error is left showing on it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class CancelDialogClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final EditText input;

   @Override
   public final void onClick(View v) {
      this.dialog.hide();
      this.input.setError(null);
   }
   public CancelDialogClickListener(Dialog dialog, EditText input) {
      this.dialog = dialog;
      this.input = input;
   }
}
