/*
 * Click handler for a SweetAlert dialog button that closes the dialog it belongs to with the
 * dialog's dismiss animation.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissOnClickListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    public DismissOnClickListener() {
    }

    @Override
    public final void onClick(final cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
