/*
 * Dismisses the held dialog for good on each click, rather than just hiding it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
   public final Dialog dialog;

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
   public DismissDialogClickListener(Dialog dialog) {
      this.dialog = dialog;
   }
}
