/*
 * Cancel handler that only closes its SweetAlertDialog with the dismiss animation.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissDialogListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
