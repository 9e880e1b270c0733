/*
 * Cancel button of the delete-confirmation dialog; it only dismisses the dialog and leaves the
 * category untouched.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DeleteCancelListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();

    }
}
