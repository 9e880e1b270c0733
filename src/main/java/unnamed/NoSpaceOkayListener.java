/*
 * Confirm button of the storage warning dialog; like the cancel button, it only dismisses the
 * dialog.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class NoSpaceOkayListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();

    }
}
