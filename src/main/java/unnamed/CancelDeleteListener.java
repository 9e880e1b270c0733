/*
 * Dismisses the delete confirmation dialog with its animation when its cancel button is pressed;
 * nothing else changes.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CancelDeleteListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(final SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
