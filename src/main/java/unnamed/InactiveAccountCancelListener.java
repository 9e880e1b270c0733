/*
 * Sweet-alert button handler that only dismisses its dialog with the dismissal animation and takes
 * no other action.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class InactiveAccountCancelListener implements SweetAlertDialog.OnSweetClickListener {

    public InactiveAccountCancelListener() {}

    @Override
    public final void onClick(final SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
