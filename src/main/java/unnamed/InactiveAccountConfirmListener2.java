/*
 * Sweet-alert confirm handler: it closes the dialog with its animation first, then calls
 * showContactDialog on the adapter found through menuListener.outer.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class InactiveAccountConfirmListener2 implements SweetAlertDialog.OnSweetClickListener {

    public final ClientMenuItemListener menuListener;

    public InactiveAccountConfirmListener2(ClientMenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(final SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        menuListener.outer.adapter.showContactDialog();
    }
}
