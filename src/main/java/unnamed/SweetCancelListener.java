/*
 * Closes the alert with its exit animation when its button is pressed.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SweetCancelListener implements SweetAlertDialog.OnSweetClickListener {
   @Override
   public final void onClick(SweetAlertDialog awesomeSad) {
      awesomeSad.dismissWithAnimation();
   }
}
