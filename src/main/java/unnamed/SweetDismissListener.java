/*
 * Closes whichever SweetAlertDialog it is attached to on click, using the dialog's animated
 * dismissal.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SweetDismissListener implements SweetAlertDialog.OnSweetClickListener {
   @Override
   public final void onClick(SweetAlertDialog awesomeSad) {
      awesomeSad.dismissWithAnimation();
   }
}
