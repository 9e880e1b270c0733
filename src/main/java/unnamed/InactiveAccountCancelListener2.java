/*
 * Sweet-alert cancel handler: a click dismisses the dialog with its animation and does nothing
 * more.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class InactiveAccountCancelListener2 implements SweetAlertDialog.OnSweetClickListener {

    public InactiveAccountCancelListener2() {}

    @Override
    public final void onClick(final SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
